/*
 * Wires the five views of one customer list item into the fields of a
 * CustomerInfoFragment.CustomerItem and later releases them. The constructor looks up each view by
 * id under the given root, and unbind nulls those fields so the item stops holding the views.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.goshow.R;

public class CustomerInfoFragment$CustomerItem_ViewBinding implements Unbinder {
  private CustomerInfoFragment.CustomerItem target;

  @UiThread
  public CustomerInfoFragment$CustomerItem_ViewBinding(CustomerInfoFragment.CustomerItem target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent under source or the view
    // has another class. The quoted field name is used in that error message.
    target.appItemCusMpv = Utils.findRequiredViewAsType(source, R.id.app_item_cus_mpv, "field 'appItemCusMpv'", MyPLVideoView.class);
    target.appItemCusIv = Utils.findRequiredViewAsType(source, R.id.app_item_cus_iv, "field 'appItemCusIv'", ImageView.class);
    target.appItemCusFl = Utils.findRequiredViewAsType(source, R.id.app_item_cus_fl, "field 'appItemCusFl'", FrameLayout.class);
    target.appItemCusTv = Utils.findRequiredViewAsType(source, R.id.app_item_cus_tv, "field 'appItemCusTv'", TextView.class);
    target.appItemCusBtn = Utils.findRequiredViewAsType(source, R.id.app_item_cus_btn, "field 'appItemCusBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoFragment.CustomerItem target = this.target;
    // The first unbind clears target, so any later call fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemCusMpv = null;
    target.appItemCusIv = null;
    target.appItemCusFl = null;
    target.appItemCusTv = null;
    target.appItemCusBtn = null;
  }
}
