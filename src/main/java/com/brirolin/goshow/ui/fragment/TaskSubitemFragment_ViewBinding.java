/*
 * Binds the fragment's recycler view field to the view with id app_homesub_mrv and clears it on
 * unbind. The lookup fails if the view is missing.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;

public class TaskSubitemFragment_ViewBinding implements Unbinder {
  private TaskSubitemFragment target;

  @UiThread
  public TaskSubitemFragment_ViewBinding(TaskSubitemFragment target, View source) {
    this.target = target;

    target.appHomesubMrv = Utils.findRequiredViewAsType(source, R.id.app_homesub_mrv, "field 'appHomesubMrv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSubitemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw.
    this.target = null;

    target.appHomesubMrv = null;
  }
}
