/*
 * Binds the eight view fields of HomeFragment.HomeItem, one row of the home feed, to the views
 * under that row's root, and nulls them again on unbind. It follows the same rules as the fragment
 * binding: every id is required, binding throws if a view is missing or has the wrong type, and a
 * second unbind throws IllegalStateException.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.goshow.R;

public class HomeFragment$HomeItem_ViewBinding implements Unbinder {
  /**
   * The row holder being bound; unbind sets it to null.
   */
  private HomeFragment.HomeItem target;

  @UiThread
  public HomeFragment$HomeItem_ViewBinding(HomeFragment.HomeItem target, View source) {
    this.target = target;

    // The player is looked up as MyPLVideoView, so the row layout must use that view class for
    // this id.
    target.appItemHomeMpv = Utils.findRequiredViewAsType(source, R.id.app_item_home_mpv, "field 'appItemHomeMpv'", MyPLVideoView.class);
    target.appItemHomeCustomerTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_customer_tv, "field 'appItemHomeCustomerTv'", TextView.class);
    target.appItemHomeVideoIv = Utils.findRequiredViewAsType(source, R.id.app_item_home_video_iv, "field 'appItemHomeVideoIv'", ImageView.class);
    target.appItemHomeScriptIv = Utils.findRequiredViewAsType(source, R.id.app_item_home_script_iv, "field 'appItemHomeScriptIv'", ImageView.class);
    target.appItemHomeHeadIv = Utils.findRequiredViewAsType(source, R.id.app_item_home_head_iv, "field 'appItemHomeHeadIv'", ImageView.class);
    target.appItemHomeNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_name_tv, "field 'appItemHomeNameTv'", TextView.class);
    target.appItemHomeMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_money_tv, "field 'appItemHomeMoneyTv'", TextView.class);
    target.appItemHomeTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_tv, "field 'appItemHomeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HomeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are empty, so handleData must not run on it again.
    target.appItemHomeMpv = null;
    target.appItemHomeCustomerTv = null;
    target.appItemHomeVideoIv = null;
    target.appItemHomeScriptIv = null;
    target.appItemHomeHeadIv = null;
    target.appItemHomeNameTv = null;
    target.appItemHomeMoneyTv = null;
    target.appItemHomeTv = null;
  }
}
