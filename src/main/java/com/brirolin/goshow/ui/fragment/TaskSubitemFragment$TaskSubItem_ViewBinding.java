/*
 * Connects the eight view fields of a TaskSubItem row holder to the views in its row layout, and
 * clears them again. The constructor looks up each view by id in the source view as the field's
 * type. unbind then nulls every field and drops the holder reference. unbind works once per
 * binding: a second call finds target null and throws.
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

public class TaskSubitemFragment$TaskSubItem_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TaskSubitemFragment.TaskSubItem target;

  @UiThread
  public TaskSubitemFragment$TaskSubItem_ViewBinding(TaskSubitemFragment.TaskSubItem target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is of another type. The quoted
    // text names the field in that failure.
    target.appItemTaskHeadIv = Utils.findRequiredViewAsType(source, R.id.app_item_task_head_iv, "field 'appItemTaskHeadIv'", ImageView.class);
    target.appItemTaskNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_task_name_tv, "field 'appItemTaskNameTv'", TextView.class);
    target.appItemTaskTypeTv = Utils.findRequiredViewAsType(source, R.id.app_item_task_type_tv, "field 'appItemTaskTypeTv'", TextView.class);
    target.appItemTaskInfoTv = Utils.findRequiredViewAsType(source, R.id.app_item_task_info_tv, "field 'appItemTaskInfoTv'", TextView.class);
    target.appItemTaskMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_item_task_money_tv, "field 'appItemTaskMoneyTv'", TextView.class);
    target.appItemTaskAdoptCopyTv = Utils.findRequiredViewAsType(source, R.id.app_item_task_adopt_copy_tv, "field 'appItemTaskAdoptCopyTv'", TextView.class);
    target.appItemTaskSurplusCopyTv = Utils.findRequiredViewAsType(source, R.id.app_item_task_surplus_copy_tv, "field 'appItemTaskSurplusCopyTv'", TextView.class);
    target.appItemCreativeFormTv = Utils.findRequiredViewAsType(source, R.id.app_item_creative_form_tv, "field 'appItemCreativeFormTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSubitemFragment.TaskSubItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Dropping the view references lets the row's views be released even while the holder object
    // lives on.
    target.appItemTaskHeadIv = null;
    target.appItemTaskNameTv = null;
    target.appItemTaskTypeTv = null;
    target.appItemTaskInfoTv = null;
    target.appItemTaskMoneyTv = null;
    target.appItemTaskAdoptCopyTv = null;
    target.appItemTaskSurplusCopyTv = null;
    target.appItemCreativeFormTv = null;
  }
}
