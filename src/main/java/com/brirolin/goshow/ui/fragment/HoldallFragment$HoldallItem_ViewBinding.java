/*
 * Looks up the holdall row's image, name, info and four label views in the item's inflated view
 * and stores them in the HoldallItem's fields. The constructor does the binding, and unbind later
 * clears the same fields.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class HoldallFragment$HoldallItem_ViewBinding implements Unbinder {
  /**
   * Holds the item being bound until unbind sets it to null, which marks this binding as released.
   */
  private HoldallFragment.HoldallItem target;

  @UiThread
  public HoldallFragment$HoldallItem_ViewBinding(HoldallFragment.HoldallItem target, View source) {
    this.target = target;

    target.appItemHoldIv = Utils.findRequiredViewAsType(source, R.id.app_item_hold_iv, "field 'appItemHoldIv'", ImageView.class);
    target.appItemNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_name_tv, "field 'appItemNameTv'", TextView.class);
    target.appItemInfoTv = Utils.findRequiredViewAsType(source, R.id.app_item_info_tv, "field 'appItemInfoTv'", TextView.class);
    // The four label views go into one list in the order tv1 to tv4, and handleData pairs split
    // label index i with list index i.
    target.appItemLabelTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_item_label_tv1, "field 'appItemLabelTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_label_tv2, "field 'appItemLabelTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_label_tv3, "field 'appItemLabelTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_label_tv4, "field 'appItemLabelTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldallFragment.HoldallItem target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemHoldIv = null;
    target.appItemNameTv = null;
    target.appItemInfoTv = null;
    target.appItemLabelTvs = null;
  }
}
