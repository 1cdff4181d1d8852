/*
 * Binds MyWorkVideoFragment's recycler field to the inflated layout and clears it on unbind.
 * findRequiredViewAsType throws if the id is missing or the view is not a MyRecyclerView.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;

public class MyWorkVideoFragment_ViewBinding implements Unbinder {
  private MyWorkVideoFragment target;

  @UiThread
  public MyWorkVideoFragment_ViewBinding(MyWorkVideoFragment target, View source) {
    this.target = target;

    target.appHomesubMrv = Utils.findRequiredViewAsType(source, R.id.app_homesub_mrv, "field 'appHomesubMrv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkVideoFragment target = this.target;
    // target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appHomesubMrv = null;
  }
}
