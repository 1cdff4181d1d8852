/*
 * Attaches the single text view of a TaskScrennItem row to its field by resource id, and clears it
 * again on unbind. The item is the only state kept, and once unbind nulls it, a further unbind
 * throws IllegalStateException rather than running twice.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class TaskScreenFragment$TaskScrennItem_ViewBinding implements Unbinder {
  private TaskScreenFragment.TaskScrennItem target;

  @UiThread
  public TaskScreenFragment$TaskScrennItem_ViewBinding(TaskScreenFragment.TaskScrennItem target, View source) {
    this.target = target;

    target.appItemTaskscrennTv = Utils.findRequiredViewAsType(source, R.id.app_item_taskscrenn_tv, "field 'appItemTaskscrennTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskScreenFragment.TaskScrennItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemTaskscrennTv = null;
  }
}
