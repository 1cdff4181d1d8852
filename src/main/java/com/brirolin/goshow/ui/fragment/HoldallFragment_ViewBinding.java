// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HoldallFragment's title TextView, action bar and RecyclerView to its fields, with no click
 * handling, and nulls them on unbind.
 */
public class HoldallFragment_ViewBinding implements Unbinder {
  private HoldallFragment target;

  @UiThread
  public HoldallFragment_ViewBinding(HoldallFragment target, View source) {
    this.target = target;

    // The field names and ids are used exactly as the layout declares them. A mismatch throws
    // IllegalStateException naming the quoted field.
    target.appTaskscrennTitleTv = Utils.findRequiredViewAsType(source, R.id.app_taskscrenn_title_tv, "field 'appTaskscrennTitleTv'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // A plain RecyclerView type check, so any RecyclerView subclass at this id is accepted.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Makes unbind single-use: the next call finds target null and throws.
    this.target = null;

    // Dropping the references lets the destroyed views be collected while the fragment lives on.
    target.appTaskscrennTitleTv = null;
    target.actionBar = null;
    target.recyclerView = null;
  }
}
