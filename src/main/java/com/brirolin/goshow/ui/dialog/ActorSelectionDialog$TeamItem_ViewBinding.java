/*
 * Binds the four views of one team-member cell (radio mark, avatar, level image and name) onto a
 * TeamItem, and clears them on unbind. The constructor must run before unbind, and unbind works
 * only once. A second call throws, because the stored target is nulled on the first call.
 */
package com.brirolin.goshow.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class ActorSelectionDialog$TeamItem_ViewBinding implements Unbinder {
  private ActorSelectionDialog.TeamItem target;

  @UiThread
  public ActorSelectionDialog$TeamItem_ViewBinding(ActorSelectionDialog.TeamItem target,
      View source) {
    this.target = target;

    // Each lookup is required, so the item layout must contain all four ids with the listed view
    // classes, or binding fails right away.
    target.appItemTeamHeadRadio = Utils.findRequiredViewAsType(source, R.id.app_item_team_head_radio, "field 'appItemTeamHeadRadio'", ImageView.class);
    target.appItemTeamHeadIv = Utils.findRequiredViewAsType(source, R.id.app_item_team_head_iv, "field 'appItemTeamHeadIv'", ImageView.class);
    target.appItemTeamLeveIv = Utils.findRequiredViewAsType(source, R.id.app_item_team_leve_iv, "field 'appItemTeamLeveIv'", ImageView.class);
    target.appItemTeamNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_team_name_tv, "field 'appItemTeamNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorSelectionDialog.TeamItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind fails the null
    // check above.
    this.target = null;

    target.appItemTeamHeadRadio = null;
    target.appItemTeamHeadIv = null;
    target.appItemTeamLeveIv = null;
    target.appItemTeamNameTv = null;
  }
}
