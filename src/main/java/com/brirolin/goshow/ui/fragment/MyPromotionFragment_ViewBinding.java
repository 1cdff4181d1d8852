/*
 * Binds MyPromotionFragment's three view fields from the inflated layout and clears them again.
 * The constructor resolves each id with findRequiredViewAsType, which throws if the view is
 * missing or has another type, and unbind sets the fields back to null.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;

public class MyPromotionFragment_ViewBinding implements Unbinder {
  private MyPromotionFragment target;

  @UiThread
  public MyPromotionFragment_ViewBinding(MyPromotionFragment target, View source) {
    this.target = target;

    target.appTaskCtl = Utils.findRequiredViewAsType(source, R.id.app_task_ctl, "field 'appTaskCtl'", SlidingTabLayout.class);
    target.appTaskNvp = Utils.findRequiredViewAsType(source, R.id.app_task_nvp, "field 'appTaskNvp'", NoScrollViewPager.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromotionFragment target = this.target;
    // Because target is nulled below, a second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTaskCtl = null;
    target.appTaskNvp = null;
    target.actionBar = null;
  }
}
