/*
 * Binds the fragment's list field appUmustMrv to the view with id app_homesub_mrv, the same id the
 * task list binds, and nulls it on unbind. A missing view makes construction fail. unbind throws
 * on a second call because target is cleared first.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;

public class UserMustReadItemFragment_ViewBinding implements Unbinder {
  private UserMustReadItemFragment target;

  @UiThread
  public UserMustReadItemFragment_ViewBinding(UserMustReadItemFragment target, View source) {
    this.target = target;

    target.appUmustMrv = Utils.findRequiredViewAsType(source, R.id.app_homesub_mrv, "field 'appUmustMrv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMustReadItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appUmustMrv = null;
  }
}
