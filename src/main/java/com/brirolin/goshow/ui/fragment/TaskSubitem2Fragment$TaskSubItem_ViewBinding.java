/*
 * Binds the grid row holder of TaskSubitem2Fragment to the views of one row layout and clears
 * those fields on unbind. The three creative-form labels are gathered into one list, and the
 * holder's data loop depends on that list's order.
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

public class TaskSubitem2Fragment$TaskSubItem_ViewBinding implements Unbinder {
  private TaskSubitem2Fragment.TaskSubItem target;

  @UiThread
  public TaskSubitem2Fragment$TaskSubItem_ViewBinding(TaskSubitem2Fragment.TaskSubItem target, View source) {
    this.target = target;

    target.appItemTaskHeadIv = Utils.findRequiredViewAsType(source, R.id.app_item_task_head_iv, "field 'appItemTaskHeadIv'", ImageView.class);
    target.appItemTaskNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_task_name_tv, "field 'appItemTaskNameTv'", TextView.class);
    target.appItemTaskInfoTv = Utils.findRequiredViewAsType(source, R.id.app_item_task_info_tv, "field 'appItemTaskInfoTv'", TextView.class);
    target.appItemTaskMoneyIv = Utils.findRequiredViewAsType(source, R.id.app_item_task_money_iv, "field 'appItemTaskMoneyIv'", ImageView.class);
    // The list order is creative form, adopt copy, surplus copy. handleData pairs label i with
    // advertiser entry i, so reordering these lookups changes which entry fills which label.
    target.appItemCreativeFormTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_item_creative_form_tv, "field 'appItemCreativeFormTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_task_adopt_copy_tv, "field 'appItemCreativeFormTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_task_surplus_copy_tv, "field 'appItemCreativeFormTv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSubitem2Fragment.TaskSubItem target = this.target;
    // A second unbind call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemTaskHeadIv = null;
    target.appItemTaskNameTv = null;
    target.appItemTaskInfoTv = null;
    target.appItemTaskMoneyIv = null;
    target.appItemCreativeFormTv = null;
  }
}
