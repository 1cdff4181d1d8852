/*
 * Looks up each of the twelve view fields of HomeSubitemItem in a row view and assigns them, then
 * unbind sets all of them back to null. Every lookup goes through findRequiredViewAsType, which
 * throws if an id is missing or the view has another class. So the source view must hold every id,
 * each with a matching view class, before handleData can run.
 */
package com.brirolin.goshow.ui.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.goshow.R;

public class HomeSubitemItem_ViewBinding implements Unbinder {
  /**
   * Holds the item between binding and unbind; null afterwards means the binding has been cleared.
   */
  private HomeSubitemItem target;

  @UiThread
  public HomeSubitemItem_ViewBinding(HomeSubitemItem target, View source) {
    this.target = target;

    target.appItemHomeHeadIv = Utils.findRequiredViewAsType(source, R.id.app_item_home_head_iv, "field 'appItemHomeHeadIv'", ImageView.class);
    target.appItemHomeGradeIv = Utils.findRequiredViewAsType(source, R.id.app_item_home_grade_iv, "field 'appItemHomeGradeIv'", ImageView.class);
    target.appItemHomeNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_name_tv, "field 'appItemHomeNameTv'", TextView.class);
    target.appItemHomeCommissionTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_commission_tv, "field 'appItemHomeCommissionTv'", TextView.class);
    target.appItemHomeCreaterDownTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_creater_down_tv, "field 'appItemHomeCreaterDownTv'", TextView.class);
    target.appItemHomeContentTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_content_tv, "field 'appItemHomeContentTv'", TextView.class);
    target.appItemHomeCreaterMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_creater_money_tv, "field 'appItemHomeCreaterMoneyTv'", TextView.class);
    target.appItemHomeGradeTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_grade_tv, "field 'appItemHomeGradeTv'", TextView.class);
    target.appItemHomeWorksGradeTv = Utils.findRequiredViewAsType(source, R.id.app_item_home_works_grade_tv, "field 'appItemHomeWorksGradeTv'", TextView.class);
    target.appItemHomeWorksGradeTv2 = Utils.findRequiredViewAsType(source, R.id.app_item_home_works_grade_tv2, "field 'appItemHomeWorksGradeTv2'", TextView.class);
    target.appItemHomeWorksGradeLl = Utils.findRequiredViewAsType(source, R.id.app_item_home_works_grade_ll, "field 'appItemHomeWorksGradeLl'", LinearLayout.class);
    // Looked up as MyPLVideoView, so the view with this id must be that class or a subclass of it.
    target.appItemMpv = Utils.findRequiredViewAsType(source,R.id.app_item_home_mpv,"field 'appItemMpv'", MyPLVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubitemItem target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the item keeps no references to the row's views, and a later handleData call
    // would meet null fields.
    target.appItemHomeHeadIv = null;
    target.appItemHomeGradeIv = null;
    target.appItemHomeNameTv = null;
    target.appItemHomeCommissionTv = null;
    target.appItemHomeCreaterDownTv = null;
    target.appItemHomeContentTv = null;
    target.appItemHomeCreaterMoneyTv = null;
    target.appItemHomeGradeTv = null;
    target.appItemHomeWorksGradeTv = null;
    target.appItemHomeWorksGradeTv2 = null;
    target.appItemHomeWorksGradeLl = null;
    target.appItemMpv = null;
  }
}
