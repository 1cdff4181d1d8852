// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of CashFragment's layout to the fragment's fields and clears them on unbind.
 * The fragment must not read appTaskCtl, appTaskNvp or actionBar before this constructor has run.
 */
public class CashFragment_ViewBinding implements Unbinder {
  private CashFragment target;

  @UiThread
  public CashFragment_ViewBinding(CashFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is not found
    // under source or the view there is not of the given class.
    target.appTaskCtl = Utils.findRequiredViewAsType(source, R.id.app_task_ctl, "field 'appTaskCtl'", SlidingTabLayout.class);
    target.appTaskNvp = Utils.findRequiredViewAsType(source, R.id.app_task_nvp, "field 'appTaskNvp'", NoScrollViewPager.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding these views after its view hierarchy is
    // gone.
    target.appTaskCtl = null;
    target.appTaskNvp = null;
    target.actionBar = null;
  }
}
