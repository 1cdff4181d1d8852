// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills five fields of a TaskScreenFragment from its layout: an action bar, a title, two
 * NoScrollRecyclerView lists and a LoadingLayout. unbind nulls them again, so the fragment must
 * not use them before construction or after unbind.
 */
public class TaskScreenFragment_ViewBinding implements Unbinder {
  private TaskScreenFragment target;

  /**
   * Meant for the main thread. If a lookup fails it throws IllegalStateException, leaving the
   * fields bound so far filled and the rest untouched.
   */
  @UiThread
  public TaskScreenFragment_ViewBinding(TaskScreenFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appTaskscrennTitleTv = Utils.findRequiredViewAsType(source, R.id.app_taskscrenn_title_tv, "field 'appTaskscrennTitleTv'", TextView.class);
    target.appTaskscrennTypeRv = Utils.findRequiredViewAsType(source, R.id.app_taskscrenn_type_rv, "field 'appTaskscrennTypeRv'", NoScrollRecyclerView.class);
    target.appTaskscrennSortRv = Utils.findRequiredViewAsType(source, R.id.app_taskscrenn_sort_rv, "field 'appTaskscrennSortRv'", NoScrollRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing this.target first makes unbind single-use: a second call sees null
    // and throws.
    TaskScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the five fields lets the fragment outlive its views without still holding them.
    target.actionBar = null;
    target.appTaskscrennTitleTv = null;
    target.appTaskscrennTypeRv = null;
    target.appTaskscrennSortRv = null;
    target.loading = null;
  }
}
