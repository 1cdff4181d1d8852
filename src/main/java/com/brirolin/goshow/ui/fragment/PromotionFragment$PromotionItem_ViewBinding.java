/*
 * Binds the avatar image and two text views of a PromotionFragment.PromotionItem to views found by
 * id under the source view, and nulls them on unbind, after which a further unbind throws.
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

public class PromotionFragment$PromotionItem_ViewBinding implements Unbinder {
  private PromotionFragment.PromotionItem target;

  @UiThread
  public PromotionFragment$PromotionItem_ViewBinding(PromotionFragment.PromotionItem target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, naming the field.
    target.appItemProIv = Utils.findRequiredViewAsType(source, R.id.app_item_pro_iv, "field 'appItemProIv'", ImageView.class);
    target.appItemProTv = Utils.findRequiredViewAsType(source, R.id.app_item_pro_tv, "field 'appItemProTv'", TextView.class);
    target.appItemProMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_item_pro_money_tv, "field 'appItemProMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionFragment.PromotionItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first means only the first unbind can pass the check above.
    this.target = null;

    target.appItemProIv = null;
    target.appItemProTv = null;
    target.appItemProMoneyTv = null;
  }
}
