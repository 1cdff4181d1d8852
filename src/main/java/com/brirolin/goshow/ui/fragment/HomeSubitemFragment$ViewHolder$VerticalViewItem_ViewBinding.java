/*
 * Binds a vertical trend row. The constructor finds the row's name, task and money text views by
 * id inside the row view and stores them on the row holder, and unbind clears those fields again.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class HomeSubitemFragment$ViewHolder$VerticalViewItem_ViewBinding implements Unbinder {
  private HomeSubitemFragment.ViewHolder.VerticalViewItem target;

  @UiThread
  public HomeSubitemFragment$ViewHolder$VerticalViewItem_ViewBinding(HomeSubitemFragment.ViewHolder.VerticalViewItem target,
      View source) {
    this.target = target;

    // Fails at bind time if the view is absent or is not a TextView, and the quoted text names the
    // field in the error.
    target.appItemVerNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_ver_name_tv, "field 'appItemVerNameTv'", TextView.class);
    target.appItemVerTaskTv = Utils.findRequiredViewAsType(source, R.id.app_item_ver_task_tv, "field 'appItemVerTaskTv'", TextView.class);
    target.appItemVerMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_item_ver_money_tv, "field 'appItemVerMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubitemFragment.ViewHolder.VerticalViewItem target = this.target;
    // Because target is nulled just below, a second unbind throws here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemVerNameTv = null;
    target.appItemVerTaskTv = null;
    target.appItemVerMoneyTv = null;
  }
}
