// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies four views of a TaskAboutFragment's layout into that fragment's fields when constructed,
 * and empties those fields again in unbind. None of the views gets a listener here.
 */
public class TaskAboutFragment_ViewBinding implements Unbinder {
  private TaskAboutFragment target;

  @UiThread
  public TaskAboutFragment_ViewBinding(TaskAboutFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view is not of the given class. Binding therefore stops at the first bad view,
    // and later fields stay unset.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appTaskaboutTitleTv = Utils.findRequiredViewAsType(source, R.id.app_taskabout_title_tv, "field 'appTaskaboutTitleTv'", TextView.class);
    target.appTaskaboutContentTv = Utils.findRequiredViewAsType(source, R.id.app_taskabout_content_tv, "field 'appTaskaboutContentTv'", TextView.class);
    target.appTaskaboutBtn = Utils.findRequiredViewAsType(source, R.id.app_taskabout_btn, "field 'appTaskaboutBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails on the check above instead of
    // touching the fragment again.
    this.target = null;

    target.actionBar = null;
    target.appTaskaboutTitleTv = null;
    target.appTaskaboutContentTv = null;
    target.appTaskaboutBtn = null;
  }
}
