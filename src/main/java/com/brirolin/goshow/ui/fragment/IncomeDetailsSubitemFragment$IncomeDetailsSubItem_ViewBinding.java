/*
 * Butter Knife binding that fills the four view fields of an IncomeDetailsSubItem row holder from
 * its inflated row view and clears them again on unbind.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class IncomeDetailsSubitemFragment$IncomeDetailsSubItem_ViewBinding implements Unbinder {
  private IncomeDetailsSubitemFragment.IncomeDetailsSubItem target;

  @UiThread
  public IncomeDetailsSubitemFragment$IncomeDetailsSubItem_ViewBinding(IncomeDetailsSubitemFragment.IncomeDetailsSubItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so the row layout must contain all three text ids.
    target.appItemIncomMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_item_incom_money_tv, "field 'appItemIncomMoneyTv'", TextView.class);
    target.appItemIncomContentTv = Utils.findRequiredViewAsType(source, R.id.app_item_incom_content_tv, "field 'appItemIncomContentTv'", TextView.class);
    target.appItemIncomAddTimeTv = Utils.findRequiredViewAsType(source, R.id.app_item_incom_add_time_tv, "field 'appItemIncomAddTimeTv'", TextView.class);
    // The line view is only required to exist, with no type check, because the holder uses it as a
    // plain View.
    target.appItemWorkView = Utils.findRequiredView(source, R.id.app_item_work_view, "field 'appItemWorkView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailsSubitemFragment.IncomeDetailsSubItem target = this.target;
    // Each binding can be unbound once. The first call nulls target, so a second call throws
    // instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.appItemIncomMoneyTv = null;
    target.appItemIncomContentTv = null;
    target.appItemIncomAddTimeTv = null;
    target.appItemWorkView = null;
  }
}
