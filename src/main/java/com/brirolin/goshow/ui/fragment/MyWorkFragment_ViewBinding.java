/*
 * Wires MyWorkFragment's nine view fields to the inflated layout and releases them. The
 * constructor resolves each id with findRequiredViewAsType, which throws when a view is missing or
 * has another type. A layout change that drops one of these ids therefore fails at bind time
 * rather than on first use. unbind sets every field back to null and detaches the target.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;

public class MyWorkFragment_ViewBinding implements Unbinder {
  private MyWorkFragment target;

  @UiThread
  public MyWorkFragment_ViewBinding(MyWorkFragment target, View source) {
    this.target = target;

    // Fields are assigned directly on the target, so in MyWorkFragment they must stay non-private.
    target.appWorkHeadIv = Utils.findRequiredViewAsType(source, R.id.app_work_head_iv, "field 'appWorkHeadIv'", ImageView.class);
    target.appWorkHeadIvbg = Utils.findRequiredViewAsType(source, R.id.app_work_head_ivbg, "field 'appWorkHeadIvbg'", ImageView.class);
    target.appWorkNameTv = Utils.findRequiredViewAsType(source, R.id.app_work_name_tv, "field 'appWorkNameTv'", TextView.class);
    target.appPerAccumulatedCommissionTv = Utils.findRequiredViewAsType(source, R.id.app_per_accumulated_commission_tv, "field 'appPerAccumulatedCommissionTv'", TextView.class);
    target.appPerAvailableCommissionsTv = Utils.findRequiredViewAsType(source, R.id.app_per_available_commissions_tv, "field 'appPerAvailableCommissionsTv'", TextView.class);
    target.appPerAccountAccountTv = Utils.findRequiredViewAsType(source, R.id.app_per_account_account_tv, "field 'appPerAccountAccountTv'", TextView.class);
    target.appPerCommissionLl = Utils.findRequiredViewAsType(source, R.id.app_per_commission_ll, "field 'appPerCommissionLl'", LinearLayout.class);
    target.appMyworkTeamNsrv = Utils.findRequiredViewAsType(source, R.id.app_mywork_team_nsrv, "field 'appMyworkTeamNsrv'", NoScrollRecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkFragment target = this.target;
    // target is nulled just below, so this check stops any second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any callback that arrives later must not
    // touch them.
    target.appWorkHeadIv = null;
    target.appWorkHeadIvbg = null;
    target.appWorkNameTv = null;
    target.appPerAccumulatedCommissionTv = null;
    target.appPerAvailableCommissionsTv = null;
    target.appPerAccountAccountTv = null;
    target.appPerCommissionLl = null;
    target.appMyworkTeamNsrv = null;
    target.actionBar = null;
  }
}
