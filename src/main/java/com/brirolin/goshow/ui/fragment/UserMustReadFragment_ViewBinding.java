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
 * Binds a UserMustReadFragment's action bar, a SlidingTabLayout and a NoScrollViewPager into its
 * fields, and clears them in unbind. Nothing here links the tab layout to the pager.
 */
public class UserMustReadFragment_ViewBinding implements Unbinder {
  private UserMustReadFragment target;

  @UiThread
  public UserMustReadFragment_ViewBinding(UserMustReadFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // appCtlHome and appNvpHome come from the ids app_ctl_home and app_nvp_home. A missing or
    // wrongly typed view throws IllegalStateException naming the field.
    target.appCtlHome = Utils.findRequiredViewAsType(source, R.id.app_ctl_home, "field 'appCtlHome'", SlidingTabLayout.class);
    target.appNvpHome = Utils.findRequiredViewAsType(source, R.id.app_nvp_home, "field 'appNvpHome'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMustReadFragment target = this.target;
    // Any unbind call after the first fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appCtlHome = null;
    target.appNvpHome = null;
  }
}
