/*
 * Binds the four header-card widgets of TeamItemFragment.TeamHeadView by id from a source view and
 * releases them again. The constructor stores the target and fills its fields. unbind clears the
 * stored target before nulling the fields, so it can run only once per binding.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class TeamItemFragment$TeamHeadView_ViewBinding implements Unbinder {
  private TeamItemFragment.TeamHeadView target;

  @UiThread
  public TeamItemFragment$TeamHeadView_ViewBinding(TeamItemFragment.TeamHeadView target,
      View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts the view to the given class; the quoted
    // field name only labels the error if the lookup fails.
    target.appTeamHeadNameTv = Utils.findRequiredViewAsType(source, R.id.app_team_head_name_tv, "field 'appTeamHeadNameTv'", TextView.class);
    target.appTeamHeadInfoTv = Utils.findRequiredViewAsType(source, R.id.app_team_head_info_tv, "field 'appTeamHeadInfoTv'", TextView.class);
    target.appTeamHeadBtn = Utils.findRequiredViewAsType(source, R.id.app_team_head_btn, "field 'appTeamHeadBtn'", TextView.class);
    target.appTeamHeadLl = Utils.findRequiredViewAsType(source, R.id.app_team_head_ll, "field 'appTeamHeadLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamItemFragment.TeamHeadView target = this.target;
    // The stored target doubles as the bound flag: null means unbind already ran, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTeamHeadNameTv = null;
    target.appTeamHeadInfoTv = null;
    target.appTeamHeadBtn = null;
    target.appTeamHeadLl = null;
  }
}
