// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the personal information screen: an action bar, the avatar image, five text values and six
 * tappable rows. Each tappable row gets its own debouncing listener that calls the fragment's
 * onViewClicked with the row, so the handler has to branch on the view id. Five of the rows are
 * also stored on the fragment; the id row is kept only here. unbind nulls the fragment's twelve
 * fields, then removes all six listeners and drops the kept rows.
 */
public class PersonalInformationFragment_ViewBinding implements Unbinder {
  private PersonalInformationFragment target;

  /**
   * One field per clickable row. Each is set where its listener is attached and read back in
   * unbind to detach that listener.
   */
  private View view2131296601;

  private View view2131296609;

  private View view2131296607;

  private View view2131296599;

  private View view2131296605;

  private View view2131296603;

  @UiThread
  public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appPerHeadIv = Utils.findRequiredViewAsType(source, R.id.app_per_head_iv, "field 'appPerHeadIv'", ImageView.class);
    // The lookup and the cast are separate steps so the same view can be stored on the fragment
    // and also given a listener. castView throws if the row is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.app_per_nickname_ll, "field 'appPerNicknameLl' and method 'onViewClicked'");
    target.appPerNicknameLl = Utils.castView(view, R.id.app_per_nickname_ll, "field 'appPerNicknameLl'", LinearLayout.class);
    view2131296601 = view;
    // The debouncing listener ignores further clicks until the main thread has run its pending
    // reset, so a fast double tap usually reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five text views only display values: they get no listener and are only nulled on
    // unbind.
    target.appPerIdTv = Utils.findRequiredViewAsType(source, R.id.app_per_id_tv, "field 'appPerIdTv'", TextView.class);
    target.appPerLocationTv = Utils.findRequiredViewAsType(source, R.id.app_per_location_tv, "field 'appPerLocationTv'", TextView.class);
    target.appPerNameTv = Utils.findRequiredViewAsType(source, R.id.app_per_name_tv, "field 'appPerNameTv'", TextView.class);
    target.appPerAlipayAccountTv = Utils.findRequiredViewAsType(source, R.id.app_per_alipay_account_tv, "field 'appPerAlipayAccountTv'", TextView.class);
    target.appPerRealNameTv = Utils.findRequiredViewAsType(source, R.id.app_per_real_name_tv, "field 'appPerRealNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_per_alipay_account_ll, "field 'appPerAlipayAccountLl' and method 'onViewClicked'");
    target.appPerAlipayAccountLl = Utils.castView(view, R.id.app_per_alipay_account_ll, "field 'appPerAlipayAccountLl'", LinearLayout.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_per_real_name_ll, "field 'appPerRealNameLl' and method 'onViewClicked'");
    target.appPerRealNameLl = Utils.castView(view, R.id.app_per_real_name_ll, "field 'appPerRealNameLl'", LinearLayout.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_per_head_ll, "field 'appPerHeadLl' and method 'onViewClicked'");
    target.appPerHeadLl = Utils.castView(view, R.id.app_per_head_ll, "field 'appPerHeadLl'", LinearLayout.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_per_location_ll, "field 'appPerLocationLl' and method 'onViewClicked'");
    target.appPerLocationLl = Utils.castView(view, R.id.app_per_location_ll, "field 'appPerLocationLl'", LinearLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id row has no fragment field, so it only gets a listener; its text is shown through
    // appPerIdTv.
    view = Utils.findRequiredView(source, R.id.app_per_id_ll, "method 'onViewClicked'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationFragment target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment object
    // itself lives on.
    target.actionBar = null;
    target.appPerHeadIv = null;
    target.appPerNicknameLl = null;
    target.appPerIdTv = null;
    target.appPerLocationTv = null;
    target.appPerNameTv = null;
    target.appPerAlipayAccountTv = null;
    target.appPerRealNameTv = null;
    target.appPerAlipayAccountLl = null;
    target.appPerRealNameLl = null;
    target.appPerHeadLl = null;
    target.appPerLocationLl = null;

    // Listeners are detached in the order they were attached, and each kept view is dropped right
    // after.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}
