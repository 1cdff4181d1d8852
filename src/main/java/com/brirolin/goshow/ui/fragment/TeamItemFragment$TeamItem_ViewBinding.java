/*
 * Binds the five row widgets of TeamItemFragment.TeamItem by id from a row view and releases them
 * again. The widgets are two images for avatar and level and three texts for name, age and join
 * counts. The constructor fills the target's fields, and unbind nulls them and drops the target.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class TeamItemFragment$TeamItem_ViewBinding implements Unbinder {
  private TeamItemFragment.TeamItem target;

  @UiThread
  public TeamItemFragment$TeamItem_ViewBinding(TeamItemFragment.TeamItem target, View source) {
    this.target = target;

    // Ids are looked up in source, the row's inflated view, so every id must exist in that row
    // layout.
    target.appItemTeamHeadIv = Utils.findRequiredViewAsType(source, R.id.app_item_team_head_iv, "field 'appItemTeamHeadIv'", ImageView.class);
    target.appItemTeamLeveIv = Utils.findRequiredViewAsType(source, R.id.app_item_team_leve_iv, "field 'appItemTeamLeveIv'", ImageView.class);
    target.appItemTeamNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_team_name_tv, "field 'appItemTeamNameTv'", TextView.class);
    target.appItemTeamAgeTv = Utils.findRequiredViewAsType(source, R.id.app_item_team_age_tv, "field 'appItemTeamAgeTv'", TextView.class);
    target.appItemTeamJoinTv = Utils.findRequiredViewAsType(source, R.id.app_item_team_join_tv, "field 'appItemTeamJoinTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamItemFragment.TeamItem target = this.target;
    // A null target means this binding was already released; throwing here exposes a double
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partly failing unbind leaves this binding
    // marked as released.
    this.target = null;

    target.appItemTeamHeadIv = null;
    target.appItemTeamLeveIv = null;
    target.appItemTeamNameTv = null;
    target.appItemTeamAgeTv = null;
    target.appItemTeamJoinTv = null;
  }
}
