/*
 * Connects a TaskInfoFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each view by resource id under the given root and writes it into the
 * fragment's fields. Three image views are gathered into one list. unbind then sets each of those
 * fields back to null. The binding keeps only the fragment as state, and that reference going null
 * marks the binding as spent, so construction comes first and unbind may run only once.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;

public class TaskInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, and its null value
   * afterward is how a second unbind call is detected.
   */
  private TaskInfoFragment target;

  /**
   * Must run on the UI thread, with source being a root that contains every id below. Fields are
   * filled in the order listed, and the first lookup that fails throws and stops the rest, leaving
   * the earlier fields already set.
   */
  @UiThread
  public TaskInfoFragment_ViewBinding(TaskInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class. The quoted text names the field in that error message.
    target.appTaskinfoNameTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_name_tv, "field 'appTaskinfoNameTv'", TextView.class);
    target.appTaskinfoInfoTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_info_tv, "field 'appTaskinfoInfoTv'", TextView.class);
    target.appTaskinfoNumberTasksTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_number_tasks_tv, "field 'appTaskinfoNumberTasksTv'", TextView.class);
    target.appTaskinfoThroughQuantityTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_through_quantity_tv, "field 'appTaskinfoThroughQuantityTv'", TextView.class);
    target.appTaskinfoRemainderNumberTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_remainder_number_tv, "field 'appTaskinfoRemainderNumberTv'", TextView.class);
    target.appPerCommissionLl = Utils.findRequiredViewAsType(source, R.id.app_per_commission_ll, "field 'appPerCommissionLl'", LinearLayout.class);
    target.appTaskinfoCreativePurposeTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_creative_purpose_tv, "field 'appTaskinfoCreativePurposeTv'", TextView.class);
    target.appTaskinfoDeadlineTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_deadline_tv, "field 'appTaskinfoDeadlineTv'", TextView.class);
    target.appTaskinfoTimeLimitCreationTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_time_limit_creation_tv, "field 'appTaskinfoTimeLimitCreationTv'", TextView.class);
    target.appTaskinfoVideoSizeTv1 = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_video_size_tv1, "field 'appTaskinfoVideoSizeTv1'", TextView.class);
    target.appTaskinfoVideoSizeTv2 = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_video_size_tv2, "field 'appTaskinfoVideoSizeTv2'", TextView.class);
    target.appTaskinfoVideoFormatTv1 = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_video_format_tv1, "field 'appTaskinfoVideoFormatTv1'", TextView.class);
    target.appTaskinfoVideoFormatTv2 = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_video_format_tv2, "field 'appTaskinfoVideoFormatTv2'", TextView.class);
    target.appTaskinfoFileSizeTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_file_size_tv, "field 'appTaskinfoFileSizeTv'", TextView.class);
    target.appTaskinfoVideoTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_video_time_length_tv, "field 'appTaskinfoVideoTimeLengthTv'", TextView.class);
    target.appTaskinfoDetailedRequirementsTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_detailed_requirements_tv, "field 'appTaskinfoDetailedRequirementsTv'", TextView.class);
    target.appTaskinfoParticularAttentionTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_particular_attention_tv, "field 'appTaskinfoParticularAttentionTv'", TextView.class);
    // The two header image views come from ids with an app_item_taskinfo prefix, unlike the
    // app_taskinfo ids around them, so renaming layout ids must cover both patterns.
    target.appItemTaskHeadIv = Utils.findRequiredViewAsType(source, R.id.app_item_taskinfo_head_iv, "field 'appItemTaskHeadIv'", ImageView.class);
    target.appItemTaskHeadIvBg = Utils.findRequiredViewAsType(source, R.id.app_item_taskinfo_head_ivbg, "field 'appItemTaskHeadIvBg'", ImageView.class);
    target.appTaskinfoTeacherHasReceivedLl = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_teacher_has_received_ll, "field 'appTaskinfoTeacherHasReceivedLl'", LinearLayout.class);
    target.appTaskinfoVideoTimeLengthLl = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_video_time_length_ll, "field 'appTaskinfoVideoTimeLengthLl'", LinearLayout.class);
    target.appTaskinfoTeacherHasReceivedTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_teacher_has_received_tv, "field 'appTaskinfoTeacherHasReceivedTv'", TextView.class);
    target.selectBarLayout = Utils.findRequiredViewAsType(source, R.id.select_bar_layout, "field 'selectBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.actionBarLl = Utils.findRequiredViewAsType(source, R.id.action_bar_ll, "field 'actionBarLl'", LinearLayout.class);
    // The receive control is typed as a TextView, so the layout view may be any TextView subclass,
    // such as a Button.
    target.appTaskinfoReceiveBtn = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_receive_btn, "field 'appTaskinfoReceiveBtn'", TextView.class);
    // The list keeps the order iv1, iv2, iv3, so index 0 of appTaskinfoTeacherHasReceivedIvs is
    // iv1. All three lookups report the same list field name if they fail.
    target.appTaskinfoTeacherHasReceivedIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_taskinfo_teacher_has_received_iv1, "field 'appTaskinfoTeacherHasReceivedIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_taskinfo_teacher_has_received_iv2, "field 'appTaskinfoTeacherHasReceivedIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_taskinfo_teacher_has_received_iv3, "field 'appTaskinfoTeacherHasReceivedIvs'", ImageView.class));
  }

  /**
   * Releases the view references so the fragment no longer holds views after its layout is gone. A
   * second call throws IllegalStateException instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first marks this binding as spent, and the local copy is what
    // the rest of the method writes through.
    this.target = null;

    target.appTaskinfoNameTv = null;
    target.appTaskinfoInfoTv = null;
    target.appTaskinfoNumberTasksTv = null;
    target.appTaskinfoThroughQuantityTv = null;
    target.appTaskinfoRemainderNumberTv = null;
    target.appPerCommissionLl = null;
    target.appTaskinfoCreativePurposeTv = null;
    target.appTaskinfoDeadlineTv = null;
    target.appTaskinfoTimeLimitCreationTv = null;
    target.appTaskinfoVideoSizeTv1 = null;
    target.appTaskinfoVideoSizeTv2 = null;
    target.appTaskinfoVideoFormatTv1 = null;
    target.appTaskinfoVideoFormatTv2 = null;
    target.appTaskinfoFileSizeTv = null;
    target.appTaskinfoVideoTimeLengthTv = null;
    target.appTaskinfoDetailedRequirementsTv = null;
    target.appTaskinfoParticularAttentionTv = null;
    target.appItemTaskHeadIv = null;
    target.appItemTaskHeadIvBg = null;
    target.appTaskinfoTeacherHasReceivedLl = null;
    target.appTaskinfoVideoTimeLengthLl = null;
    target.appTaskinfoTeacherHasReceivedTv = null;
    target.selectBarLayout = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.actionBar = null;
    target.actionBarLl = null;
    target.appTaskinfoReceiveBtn = null;
    // Only the list reference is dropped; the three image views it held are not cleared one by
    // one.
    target.appTaskinfoTeacherHasReceivedIvs = null;
  }
}
