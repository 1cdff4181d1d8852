/*
 * Wires Task2Fragment's three view fields to views found by id in the given root view; a missing
 * or mistyped view makes construction fail rather than leave a field null. unbind clears the
 * stored fragment and then nulls the same three fields, so the fragment stops holding those views.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;

public class Task2Fragment_ViewBinding implements Unbinder {
  private Task2Fragment target;

  @UiThread
  public Task2Fragment_ViewBinding(Task2Fragment target, View source) {
    this.target = target;

    target.baseView = Utils.findRequiredView(source, R.id.base_view, "field 'baseView'");
    target.appTaskCtl = Utils.findRequiredViewAsType(source, R.id.app_task_ctl, "field 'appTaskCtl'", SlidingTabLayout.class);
    target.appTaskNvp = Utils.findRequiredViewAsType(source, R.id.app_task_nvp, "field 'appTaskNvp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Task2Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseView = null;
    target.appTaskCtl = null;
    target.appTaskNvp = null;
  }
}
