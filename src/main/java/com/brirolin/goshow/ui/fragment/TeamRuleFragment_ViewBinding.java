// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a TeamRuleFragment's action bar and two TextViews, appTeamruleTv and appTeamruleBtn,
 * without click listeners. Any click handling on appTeamruleBtn has to be set up by the fragment
 * itself.
 */
public class TeamRuleFragment_ViewBinding implements Unbinder {
  private TeamRuleFragment target;

  @UiThread
  public TeamRuleFragment_ViewBinding(TeamRuleFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if action_bar is missing under source or is
    // not an ActionBar. The later fields are then left unset.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appTeamruleTv = Utils.findRequiredViewAsType(source, R.id.app_teamrule_tv, "field 'appTeamruleTv'", TextView.class);
    target.appTeamruleBtn = Utils.findRequiredViewAsType(source, R.id.app_teamrule_btn, "field 'appTeamruleBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRuleFragment target = this.target;
    // The null check makes unbind single-use, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appTeamruleTv = null;
    target.appTeamruleBtn = null;
  }
}
