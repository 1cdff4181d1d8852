// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an action bar and a MyRecyclerView of a TeamItemFragment's layout to its fields, and
 * clears them in unbind.
 */
public class TeamItemFragment_ViewBinding implements Unbinder {
  private TeamItemFragment target;

  @UiThread
  public TeamItemFragment_ViewBinding(TeamItemFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // The field appHomesubMrv is looked up under the id recyclerView. The quoted text only names
    // the field in the error thrown when that view is missing or is not a MyRecyclerView.
    target.appHomesubMrv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'appHomesubMrv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamItemFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appHomesubMrv = null;
  }
}
