/*
 * Connects each annotated field of SettingsFragment to its view in the inflated layout and routes
 * taps on the ten clickable ids to onViewClicked(). The constructor assigns the fields and
 * listeners. unbind() later clears both in a single pass. The clickable views are also kept here
 * in fields of their own, so their listeners can still be removed after the fragment's fields are
 * set to null. The binding is one-shot: a second unbind() throws.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null marks the binding as already released.
   */
  private SettingsFragment target;

  private View appSetCleanCachingLlView;

  private View appSetVersionUpdateLlView;

  private View appSetPushSettingLlView;

  private View appSetPcMasterStationLlView;

  private View appSetCreativeExchangeGroupLlView;

  private View appSetAllianceMembersLlView;

  private View appSetAdvertisersEnterLlView;

  private View appSetPromotionVolumeChangeLlView;

  private View appSetEntryCreativeAgenciesLlView;

  private View appSetExitLogonBtnView;

  /**
   * Must run on the UI thread with the fragment's root view as source. Each lookup throws if its
   * id is absent from the layout, so a layout missing any bound id fails here and not later on a
   * click.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call. The quoted text names
    // the field in the exception message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appSetCleanCachingTv = Utils.findRequiredViewAsType(source, R.id.app_set_clean_caching_tv, "field 'appSetCleanCachingTv'", TextView.class);
    // For clickable ids, the view is first looked up untyped and then cast. The same instance
    // feeds the fragment field, the local field above and the listener.
    view = Utils.findRequiredView(source, R.id.app_set_clean_caching_ll, "field 'appSetCleanCachingLl' and method 'onViewClicked'");
    target.appSetCleanCachingLl = Utils.castView(view, R.id.app_set_clean_caching_ll, "field 'appSetCleanCachingLl'", LinearLayout.class);
    appSetCleanCachingLlView = view;
    // Each listener ignores repeat taps that come in before the earlier tap has been handled, so a
    // double tap does not, for example, open two dialogs. It then passes the view to
    // onViewClicked(), which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSetVersionUpdateTv = Utils.findRequiredViewAsType(source, R.id.app_set_version_update_tv, "field 'appSetVersionUpdateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_set_version_update_ll, "field 'appSetVersionUpdateLl' and method 'onViewClicked'");
    target.appSetVersionUpdateLl = Utils.castView(view, R.id.app_set_version_update_ll, "field 'appSetVersionUpdateLl'", LinearLayout.class);
    appSetVersionUpdateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The push-setting row has no label bound, so only the row itself is looked up here.
    view = Utils.findRequiredView(source, R.id.app_set_push_setting_ll, "field 'appSetPushSettingLl' and method 'onViewClicked'");
    target.appSetPushSettingLl = Utils.castView(view, R.id.app_set_push_setting_ll, "field 'appSetPushSettingLl'", LinearLayout.class);
    appSetPushSettingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSetPcMasterStationTv = Utils.findRequiredViewAsType(source, R.id.app_set_pc_master_station_tv, "field 'appSetPcMasterStationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_set_pc_master_station_ll, "field 'appSetPcMasterStationLl' and method 'onViewClicked'");
    target.appSetPcMasterStationLl = Utils.castView(view, R.id.app_set_pc_master_station_ll, "field 'appSetPcMasterStationLl'", LinearLayout.class);
    appSetPcMasterStationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSetCreativeExchangeGroupTv = Utils.findRequiredViewAsType(source, R.id.app_set_creative_exchange_group_tv, "field 'appSetCreativeExchangeGroupTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_set_creative_exchange_group_ll, "field 'appSetCreativeExchangeGroupLl' and method 'onViewClicked'");
    target.appSetCreativeExchangeGroupLl = Utils.castView(view, R.id.app_set_creative_exchange_group_ll, "field 'appSetCreativeExchangeGroupLl'", LinearLayout.class);
    appSetCreativeExchangeGroupLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSetAllianceMembersTv = Utils.findRequiredViewAsType(source, R.id.app_set_alliance_members_tv, "field 'appSetAllianceMembersTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_set_alliance_members_ll, "field 'appSetAllianceMembersLl' and method 'onViewClicked'");
    target.appSetAllianceMembersLl = Utils.castView(view, R.id.app_set_alliance_members_ll, "field 'appSetAllianceMembersLl'", LinearLayout.class);
    appSetAllianceMembersLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSetAdvertisersEnterTv = Utils.findRequiredViewAsType(source, R.id.app_set_advertisers_enter_tv, "field 'appSetAdvertisersEnterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_set_advertisers_enter_ll, "field 'appSetAdvertisersEnterLl' and method 'onViewClicked'");
    target.appSetAdvertisersEnterLl = Utils.castView(view, R.id.app_set_advertisers_enter_ll, "field 'appSetAdvertisersEnterLl'", LinearLayout.class);
    appSetAdvertisersEnterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSetPromotionVolumeChangeTv = Utils.findRequiredViewAsType(source, R.id.app_set_promotion_volume_change_tv, "field 'appSetPromotionVolumeChangeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_set_promotion_volume_change_ll, "field 'appSetPromotionVolumeChangeLl' and method 'onViewClicked'");
    target.appSetPromotionVolumeChangeLl = Utils.castView(view, R.id.app_set_promotion_volume_change_ll, "field 'appSetPromotionVolumeChangeLl'", LinearLayout.class);
    appSetPromotionVolumeChangeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSetEntryCreativeAgenciesTv = Utils.findRequiredViewAsType(source, R.id.app_set_entry_creative_agencies_tv, "field 'appSetEntryCreativeAgenciesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_set_entry_creative_agencies_ll, "field 'appSetEntryCreativeAgenciesLl' and method 'onViewClicked'");
    target.appSetEntryCreativeAgenciesLl = Utils.castView(view, R.id.app_set_entry_creative_agencies_ll, "field 'appSetEntryCreativeAgenciesLl'", LinearLayout.class);
    appSetEntryCreativeAgenciesLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Declared as a TextView in the fragment, so the cast uses TextView.class. A layout that puts
    // another kind of view under this id fails the cast.
    view = Utils.findRequiredView(source, R.id.app_set_exit_logon_btn, "field 'appSetExitLogonBtn' and method 'onViewClicked'");
    target.appSetExitLogonBtn = Utils.castView(view, R.id.app_set_exit_logon_btn, "field 'appSetExitLogonBtn'", TextView.class);
    appSetExitLogonBtnView = view;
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
    SettingsFragment target = this.target;
    // The check is done and the field is cleared before any other work, so a second call fails
    // fast rather than acting on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be freed while the fragment object lives
    // on. After this point, code in the fragment that touches these fields gets null.
    target.actionBar = null;
    target.appSetCleanCachingTv = null;
    target.appSetCleanCachingLl = null;
    target.appSetVersionUpdateTv = null;
    target.appSetVersionUpdateLl = null;
    target.appSetPushSettingLl = null;
    target.appSetPcMasterStationTv = null;
    target.appSetPcMasterStationLl = null;
    target.appSetCreativeExchangeGroupTv = null;
    target.appSetCreativeExchangeGroupLl = null;
    target.appSetAllianceMembersTv = null;
    target.appSetAllianceMembersLl = null;
    target.appSetAdvertisersEnterTv = null;
    target.appSetAdvertisersEnterLl = null;
    target.appSetPromotionVolumeChangeTv = null;
    target.appSetPromotionVolumeChangeLl = null;
    target.appSetEntryCreativeAgenciesTv = null;
    target.appSetEntryCreativeAgenciesLl = null;
    target.appSetExitLogonBtn = null;

    // Listeners are removed because each one holds a reference to the fragment. Leaving them on a
    // view that is still alive would keep the fragment reachable and let a late tap call
    // onViewClicked() after release.
    appSetCleanCachingLlView.setOnClickListener(null);
    appSetCleanCachingLlView = null;
    appSetVersionUpdateLlView.setOnClickListener(null);
    appSetVersionUpdateLlView = null;
    appSetPushSettingLlView.setOnClickListener(null);
    appSetPushSettingLlView = null;
    appSetPcMasterStationLlView.setOnClickListener(null);
    appSetPcMasterStationLlView = null;
    appSetCreativeExchangeGroupLlView.setOnClickListener(null);
    appSetCreativeExchangeGroupLlView = null;
    appSetAllianceMembersLlView.setOnClickListener(null);
    appSetAllianceMembersLlView = null;
    appSetAdvertisersEnterLlView.setOnClickListener(null);
    appSetAdvertisersEnterLlView = null;
    appSetPromotionVolumeChangeLlView.setOnClickListener(null);
    appSetPromotionVolumeChangeLlView = null;
    appSetEntryCreativeAgenciesLlView.setOnClickListener(null);
    appSetEntryCreativeAgenciesLlView = null;
    appSetExitLogonBtnView.setOnClickListener(null);
    appSetExitLogonBtnView = null;
  }
}
