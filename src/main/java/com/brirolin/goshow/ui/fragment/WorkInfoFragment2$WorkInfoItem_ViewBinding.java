/*
 * Connects the views of one work-info list row to the fields of a WorkInfoFragment2.WorkInfoItem,
 * and later disconnects them. The constructor looks up each id under the source view with
 * ButterKnife's Utils, checks that it has the expected type, and collects the four image slots of
 * each grid into a list in id order. The binding keeps its target until unbind, which clears the
 * same fields and can run only once.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class WorkInfoFragment2$WorkInfoItem_ViewBinding implements Unbinder {
  /**
   * The row holder being filled. It becomes null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  private WorkInfoFragment2.WorkInfoItem target;

  @UiThread
  public WorkInfoFragment2$WorkInfoItem_ViewBinding(WorkInfoFragment2.WorkInfoItem target,
      View source) {
    this.target = target;

    // The required lookups fail with an exception if the id is not under the source view. The
    // quoted text names the field in that error message.
    target.appItemWorkView = Utils.findRequiredView(source, R.id.app_item_work_view, "field 'appItemWorkView'");
    target.appItemWorkNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_work_name_tv, "field 'appItemWorkNameTv'", TextView.class);
    target.appItemWorkInfoTv = Utils.findRequiredViewAsType(source, R.id.app_item_work_info_tv, "field 'appItemWorkInfoTv'", TextView.class);
    target.appItemWorkCheckTv = Utils.findRequiredViewAsType(source, R.id.app_item_work_check_tv, "field 'appItemWorkCheckTv'", TextView.class);
    target.appItemWorkIvll = Utils.findRequiredViewAsType(source, R.id.app_item_work_ivll, "field 'appItemWorkIvll'", LinearLayout.class);
    target.appItemWorkCheckLl = Utils.findRequiredViewAsType(source, R.id.app_item_work_check_ll, "field 'appItemWorkCheckLl'", LinearLayout.class);
    target.appItemVideoIv = Utils.findRequiredViewAsType(source, R.id.app_item_video_iv, "field 'appItemVideoIv'", ImageView.class);
    target.appItemWorkVideoLl = Utils.findRequiredViewAsType(source, R.id.app_item_work_video_ll, "field 'appItemWorkVideoLl'", LinearLayout.class);
    target.appItemWorkFormTv = Utils.findRequiredViewAsType(source, R.id.app_item_work_form_tv, "field 'appItemWorkFormTv'", TextView.class);
    target.appItemWorkSexTv = Utils.findRequiredViewAsType(source, R.id.app_item_work_sex_tv, "field 'appItemWorkSexTv'", TextView.class);
    target.appItemWorkFieldTv = Utils.findRequiredViewAsType(source, R.id.app_item_work_field_tv, "field 'appItemWorkFieldTv'", TextView.class);
    target.appItemWorkPropTv = Utils.findRequiredViewAsType(source, R.id.app_item_work_prop_tv, "field 'appItemWorkPropTv'", TextView.class);
    target.appItemWorkTitleTv = Utils.findRequiredViewAsType(source, R.id.app_item_work_title_tv, "field 'appItemWorkTitleTv'", TextView.class);
    target.appItemWorkFormLl = Utils.findRequiredViewAsType(source, R.id.app_item_work_form_ll, "field 'appItemWorkFormLl'", LinearLayout.class);
    // List index 0 to 3 follows ids iv1 to iv4, and handleData uses that index as the position in
    // check_img.
    target.appItemWorkIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_item_work_iv1, "field 'appItemWorkIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_work_iv2, "field 'appItemWorkIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_work_iv3, "field 'appItemWorkIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_work_iv4, "field 'appItemWorkIvs'", ImageView.class));
    // Same ordering for the video thumbnails: slot i shows video_thumb entry i.
    target.appItemVideoIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_item_video_iv1, "field 'appItemVideoIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_video_iv2, "field 'appItemVideoIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_video_iv3, "field 'appItemVideoIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_item_video_iv4, "field 'appItemVideoIvs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second call
    // finds null and throws instead of clearing twice.
    WorkInfoFragment2.WorkInfoItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps this row's views reachable
    // after unbinding.
    target.appItemWorkView = null;
    target.appItemWorkNameTv = null;
    target.appItemWorkInfoTv = null;
    target.appItemWorkCheckTv = null;
    target.appItemWorkIvll = null;
    target.appItemWorkCheckLl = null;
    target.appItemVideoIv = null;
    target.appItemWorkVideoLl = null;
    target.appItemWorkFormTv = null;
    target.appItemWorkSexTv = null;
    target.appItemWorkFieldTv = null;
    target.appItemWorkPropTv = null;
    target.appItemWorkTitleTv = null;
    target.appItemWorkFormLl = null;
    target.appItemWorkIvs = null;
    target.appItemVideoIvs = null;
  }
}
