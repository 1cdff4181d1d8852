/*
 * Binds the TextView of a TeamMemberItem tag cell to its layout and clears it again. The
 * constructor assigns the field from the source view. unbind nulls both that field and the held
 * target, so a second unbind throws IllegalStateException.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class TeamMemberFragment$TeamMemberItem_ViewBinding implements Unbinder {
  private TeamMemberFragment.TeamMemberItem target;

  @UiThread
  public TeamMemberFragment$TeamMemberItem_ViewBinding(TeamMemberFragment.TeamMemberItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type, and names the field
    // in its message.
    target.appItemTeammemberTv = Utils.findRequiredViewAsType(source, R.id.app_item_teammember_tv, "field 'appItemTeammemberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberFragment.TeamMemberItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemTeammemberTv = null;
  }
}
