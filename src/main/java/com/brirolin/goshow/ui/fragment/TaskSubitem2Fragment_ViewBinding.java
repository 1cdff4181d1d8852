/*
 * Attaches TaskSubitem2Fragment's list view from its layout and clears it on unbind; the cleared
 * field is why the fragment's setData and error check for null.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.MyHeadRecyclerView;
import com.brirolin.goshow.R;

public class TaskSubitem2Fragment_ViewBinding implements Unbinder {
  private TaskSubitem2Fragment target;

  @UiThread
  public TaskSubitem2Fragment_ViewBinding(TaskSubitem2Fragment target, View source) {
    this.target = target;

    target.appHomesubMrv = Utils.findRequiredViewAsType(source, R.id.app_homesub_mrv, "field 'appHomesubMrv'", MyHeadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSubitem2Fragment target = this.target;
    // A repeated unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appHomesubMrv = null;
  }
}
