/*
 * Binds the fragment's single list view. The constructor looks up the recycler view by id and
 * assigns it to the fragment, and unbind nulls it again, throwing if called a second time.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;

public class HomeSubitemFragment_ViewBinding implements Unbinder {
  private HomeSubitemFragment target;

  @UiThread
  public HomeSubitemFragment_ViewBinding(HomeSubitemFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not that list type.
    target.appHomesubMrv = Utils.findRequiredViewAsType(source, R.id.app_homesub_mrv, "field 'appHomesubMrv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubitemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appHomesubMrv = null;
  }
}
