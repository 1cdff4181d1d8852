/*
 * Connects a PersonalFragment to the views in its inflated layout. The constructor looks up each
 * view by id, casts it and stores it in the fragment's matching field. On the clickable views it
 * also sets a click listener that forwards to the fragment's onViewClicked. unbind reverses all of
 * this: it clears the fragment's view fields, removes the click listeners and drops every held
 * reference. It may be called only once per binding, and only after the constructor has run. Any
 * required id missing from the layout makes the constructor throw, so the layout and the
 * fragment's fields must stay in step.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private PersonalFragment target;

  /**
   * Each of these xxxView fields keeps a view that has a click listener, so unbind can remove that
   * listener even for views the fragment holds no field for.
   */
  private View appPerHeadIvView;

  private View appPerHeadLlView;

  private View appPerRuleLlView;

  private View appPerCommissionLlView;

  private View appPerMyPutForwardLlView;

  private View appPerMyWorkLlView;

  private View appPerMyPromotionLlView;

  private View appPerMyAllianceLlView;

  private View appPerAboutEnoughShowLlView;

  private View appPerGoToTheStoreLlView;

  private View appPerMoreSettingsLlView;

  private View appPerTramLlView;

  /**
   * Must run on the UI thread with source being the fragment's root view. Views are looked up,
   * cast and assigned in order, and the first missing or wrongly typed id throws with the quoted
   * description in its message.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast, so the field gets the concrete type
    // (ImageView here), not a plain View.
    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", ImageView.class);
    // Clickable views are fetched as plain View first so the same reference can be cast for the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.app_per_head_iv, "field 'appPerHeadIv' and method 'onViewClicked'");
    target.appPerHeadIv = Utils.castView(view, R.id.app_per_head_iv, "field 'appPerHeadIv'", ImageView.class);
    appPerHeadIvView = view;
    // DebouncingOnClickListener holds back rapid repeat taps. Every listener in this constructor
    // calls the one method onViewClicked, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appPerBarFl = Utils.findRequiredViewAsType(source, R.id.app_per_bar_fl, "field 'appPerBarFl'", FrameLayout.class);
    target.appPerNameTv = Utils.findRequiredViewAsType(source, R.id.app_per_name_tv, "field 'appPerNameTv'", TextView.class);
    target.appPerLevelIv = Utils.findRequiredViewAsType(source, R.id.app_per_level_iv, "field 'appPerLevelIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app_per_head_ll, "field 'appPerHeadLl' and method 'onViewClicked'");
    // This field is assigned the plain View with no cast, so the fragment's field only needs to be
    // of type View.
    target.appPerHeadLl = view;
    appPerHeadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appPerIntegralTv = Utils.findRequiredViewAsType(source, R.id.app_per_integral_tv, "field 'appPerIntegralTv'", TextView.class);
    target.appPerIntegralPb = Utils.findRequiredViewAsType(source, R.id.app_per_integral_pb, "field 'appPerIntegralPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.app_per_rule_ll, "field 'appPerRuleLl' and method 'onViewClicked'");
    target.appPerRuleLl = Utils.castView(view, R.id.app_per_rule_ll, "field 'appPerRuleLl'", LinearLayout.class);
    appPerRuleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appPerAccumulatedCommissionTv = Utils.findRequiredViewAsType(source, R.id.app_per_accumulated_commission_tv, "field 'appPerAccumulatedCommissionTv'", TextView.class);
    target.appPerAvailableCommissionsTv = Utils.findRequiredViewAsType(source, R.id.app_per_available_commissions_tv, "field 'appPerAvailableCommissionsTv'", TextView.class);
    target.appPerZmoneyTv = Utils.findRequiredViewAsType(source, R.id.app_per_zmoney_tv, "field 'appPerZmoneyTv'", TextView.class);
    target.appPerAccountAccountTv = Utils.findRequiredViewAsType(source, R.id.app_per_account_account_tv, "field 'appPerAccountAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_per_commission_ll, "field 'appPerCommissionLl' and method 'onViewClicked'");
    target.appPerCommissionLl = Utils.castView(view, R.id.app_per_commission_ll, "field 'appPerCommissionLl'", LinearLayout.class);
    appPerCommissionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_per_my_put_forward_ll, "field 'appPerMyPutForwardLl' and method 'onViewClicked'");
    target.appPerMyPutForwardLl = Utils.castView(view, R.id.app_per_my_put_forward_ll, "field 'appPerMyPutForwardLl'", LinearLayout.class);
    appPerMyPutForwardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_per_my_work_ll, "field 'appPerMyWorkLl' and method 'onViewClicked'");
    target.appPerMyWorkLl = Utils.castView(view, R.id.app_per_my_work_ll, "field 'appPerMyWorkLl'", LinearLayout.class);
    appPerMyWorkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_per_my_promotion_ll, "field 'appPerMyPromotionLl' and method 'onViewClicked'");
    target.appPerMyPromotionLl = Utils.castView(view, R.id.app_per_my_promotion_ll, "field 'appPerMyPromotionLl'", LinearLayout.class);
    appPerMyPromotionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appPerMyAllianceTv = Utils.findRequiredViewAsType(source, R.id.app_per_my_alliance_tv, "field 'appPerMyAllianceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_per_my_alliance_ll, "field 'appPerMyAllianceLl' and method 'onViewClicked'");
    target.appPerMyAllianceLl = Utils.castView(view, R.id.app_per_my_alliance_ll, "field 'appPerMyAllianceLl'", LinearLayout.class);
    appPerMyAllianceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appPerAboutEnoughShowTv = Utils.findRequiredViewAsType(source, R.id.app_per_about_enough_show_tv, "field 'appPerAboutEnoughShowTv'", TextView.class);
    target.appPerTramTv = Utils.findRequiredViewAsType(source, R.id.app_per_tram_tv, "field 'appPerTramTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_per_about_enough_show_ll, "field 'appPerAboutEnoughShowLl' and method 'onViewClicked'");
    target.appPerAboutEnoughShowLl = Utils.castView(view, R.id.app_per_about_enough_show_ll, "field 'appPerAboutEnoughShowLl'", LinearLayout.class);
    appPerAboutEnoughShowLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_per_go_to_the_store_ll, "field 'appPerGoToTheStoreLl' and method 'onViewClicked'");
    target.appPerGoToTheStoreLl = Utils.castView(view, R.id.app_per_go_to_the_store_ll, "field 'appPerGoToTheStoreLl'", LinearLayout.class);
    appPerGoToTheStoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_per_more_settings_ll, "field 'appPerMoreSettingsLl' and method 'onViewClicked'");
    target.appPerMoreSettingsLl = Utils.castView(view, R.id.app_per_more_settings_ll, "field 'appPerMoreSettingsLl'", LinearLayout.class);
    appPerMoreSettingsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // actionBarll and actionBarView are also plain View lookups, so their fields are not tied to
    // any widget subclass.
    target.actionBarll = Utils.findRequiredView(source, R.id.action_bar_ll, "field 'actionBarll'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appPerNsv = Utils.findRequiredViewAsType(source, R.id.app_per_nsv, "field 'appPerNsv'", NestedScrollView.class);
    target.actionBarView = Utils.findRequiredView(source, R.id.action_bar_view, "field 'actionBarView'");
    target.appCtlHomemsg = Utils.findRequiredViewAsType(source, R.id.app_ctl_homemsg, "field 'appCtlHomemsg'", CommonTabLayout.class);
    // This row only gets a click handler: no fragment field is assigned, so appPerTramLlView is
    // the only reference to it, and unbind uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.app_per_tram_ll, "method 'onViewClicked'");
    appPerTramLlView = view;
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
    PersonalFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work means even a call that fails partway counts as used.
    this.target = null;

    // Nulling each field stops the fragment from holding views after they are destroyed; code that
    // touches these fields after unbind gets null.
    target.parallax = null;
    target.appPerHeadIv = null;
    target.appPerBarFl = null;
    target.appPerNameTv = null;
    target.appPerLevelIv = null;
    target.appPerHeadLl = null;
    target.appPerIntegralTv = null;
    target.appPerIntegralPb = null;
    target.appPerRuleLl = null;
    target.appPerAccumulatedCommissionTv = null;
    target.appPerAvailableCommissionsTv = null;
    target.appPerZmoneyTv = null;
    target.appPerAccountAccountTv = null;
    target.appPerCommissionLl = null;
    target.appPerMyPutForwardLl = null;
    target.appPerMyWorkLl = null;
    target.appPerMyPromotionLl = null;
    target.appPerMyAllianceTv = null;
    target.appPerMyAllianceLl = null;
    target.appPerAboutEnoughShowTv = null;
    target.appPerTramTv = null;
    target.appPerAboutEnoughShowLl = null;
    target.appPerGoToTheStoreLl = null;
    target.appPerMoreSettingsLl = null;
    target.actionBar = null;
    target.actionBarll = null;
    target.refreshLayout = null;
    target.appPerNsv = null;
    target.actionBarView = null;
    target.appCtlHomemsg = null;

    // Removing each listener breaks the view's link back to the fragment through the anonymous
    // listener, which captured target.
    appPerHeadIvView.setOnClickListener(null);
    appPerHeadIvView = null;
    appPerHeadLlView.setOnClickListener(null);
    appPerHeadLlView = null;
    appPerRuleLlView.setOnClickListener(null);
    appPerRuleLlView = null;
    appPerCommissionLlView.setOnClickListener(null);
    appPerCommissionLlView = null;
    appPerMyPutForwardLlView.setOnClickListener(null);
    appPerMyPutForwardLlView = null;
    appPerMyWorkLlView.setOnClickListener(null);
    appPerMyWorkLlView = null;
    appPerMyPromotionLlView.setOnClickListener(null);
    appPerMyPromotionLlView = null;
    appPerMyAllianceLlView.setOnClickListener(null);
    appPerMyAllianceLlView = null;
    appPerAboutEnoughShowLlView.setOnClickListener(null);
    appPerAboutEnoughShowLlView = null;
    appPerGoToTheStoreLlView.setOnClickListener(null);
    appPerGoToTheStoreLlView = null;
    appPerMoreSettingsLlView.setOnClickListener(null);
    appPerMoreSettingsLlView = null;
    appPerTramLlView.setOnClickListener(null);
    appPerTramLlView = null;
  }
}
