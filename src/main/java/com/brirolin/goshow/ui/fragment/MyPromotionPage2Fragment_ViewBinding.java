// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of the second promotion page to the fragment and routes clicks on two of them to
 * its onViewClicked. Each click passes the clicked view, so the handler can tell the two apart.
 * The constructor stores each view on the fragment, keeps the two clickable ones in its own fields
 * and gives each a debouncing click listener. unbind nulls the fragment's fields, removes both
 * listeners and drops the kept views.
 */
public class MyPromotionPage2Fragment_ViewBinding implements Unbinder {
  private MyPromotionPage2Fragment target;

  /**
   * Kept so unbind can remove this view's click listener, even after the fragment's own field has
   * been nulled.
   */
  private View view2131296590;

  private View view2131296587;

  @UiThread
  public MyPromotionPage2Fragment_ViewBinding(final MyPromotionPage2Fragment target, View source) {
    this.target = target;

    View view;
    target.appProTitleTv = Utils.findRequiredViewAsType(source, R.id.app_pro_title_tv, "field 'appProTitleTv'", TextView.class);
    target.appProInfoTv = Utils.findRequiredViewAsType(source, R.id.app_pro_info_tv, "field 'appProInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_pro_tv, "field 'appProTv' and method 'onViewClicked'");
    target.appProTv = Utils.castView(view, R.id.app_pro_tv, "field 'appProTv'", TextView.class);
    view2131296590 = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.app_pro_btn, "field 'appProBtn' and method 'onViewClicked'");
    target.appProBtn = Utils.castView(view, R.id.app_pro_btn, "field 'appProBtn'", TextView.class);
    view2131296587 = view;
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
    MyPromotionPage2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws instead of clearing the listeners twice.
    this.target = null;

    target.appProTitleTv = null;
    target.appProInfoTv = null;
    target.appProTv = null;
    target.loading = null;
    target.appProBtn = null;

    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
