/*
 * Connects the fragment's recycler view field to the view with id app_homesub_mrv, and clears that
 * field in unbind. The first unbind nulls the target, so any later unbind throws
 * IllegalStateException.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;

public class WorkInfoFragment2_ViewBinding implements Unbinder {
  private WorkInfoFragment2 target;

  @UiThread
  public WorkInfoFragment2_ViewBinding(WorkInfoFragment2 target, View source) {
    this.target = target;

    target.appHomesubMrv = Utils.findRequiredViewAsType(source, R.id.app_homesub_mrv, "field 'appHomesubMrv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appHomesubMrv = null;
  }
}
