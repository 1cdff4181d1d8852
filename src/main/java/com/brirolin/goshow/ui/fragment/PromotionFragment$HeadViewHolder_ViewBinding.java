/*
 * Fills the five header view fields of a PromotionFragment.HeadViewHolder by looking up views by
 * resource id under a source view, and clears them again in unbind. The constructor does all the
 * lookups at once. unbind may run only once, because it nulls the stored target and throws on any
 * later call.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class PromotionFragment$HeadViewHolder_ViewBinding implements Unbinder {
  private PromotionFragment.HeadViewHolder target;

  @UiThread
  public PromotionFragment$HeadViewHolder_ViewBinding(PromotionFragment.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and to match the given class; the quoted
    // field name goes into the failure message.
    target.appHeadProMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_head_pro_money_tv, "field 'appHeadProMoneyTv'", TextView.class);
    target.appHeadProZmoneyTv = Utils.findRequiredViewAsType(source, R.id.app_head_pro_zmoney_tv, "field 'appHeadProZmoneyTv'", TextView.class);
    target.appHeadProNumberTv = Utils.findRequiredViewAsType(source, R.id.app_head_pro_number_tv, "field 'appHeadProNumberTv'", TextView.class);
    target.appHeadProIncomeTv = Utils.findRequiredViewAsType(source, R.id.app_head_pro_income_tv, "field 'appHeadProIncomeTv'", TextView.class);
    target.appHeadProLl = Utils.findRequiredViewAsType(source, R.id.app_head_pro_ll, "field 'appHeadProLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionFragment.HeadViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appHeadProMoneyTv = null;
    target.appHeadProZmoneyTv = null;
    target.appHeadProNumberTv = null;
    target.appHeadProIncomeTv = null;
    target.appHeadProLl = null;
  }
}
