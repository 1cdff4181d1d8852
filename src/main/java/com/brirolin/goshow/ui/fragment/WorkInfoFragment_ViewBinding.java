/*
 * Connects a WorkInfoFragment to the views of its inflated layout. The constructor looks up each
 * view by id, casts it and writes it into the fragment's fields, and it attaches debounced click
 * listeners that pass three views' clicks to the fragment's onViewClicked. unbind reverses this by
 * nulling every field and detaching those listeners. The constructor must run once, on the UI
 * thread, before the fragment uses its fields; unbind may run only once after that, since a second
 * call throws.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.ImgView;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;

public class WorkInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment stays non-null from construction until unbind. unbind then sets it to null
   * so that a repeated call can be detected.
   */
  private WorkInfoFragment target;

  /**
   * This field and the two below are kept only for the clickable views, so that unbind can remove
   * the listeners attached to them.
   */
  private View appWorkCreativeDesignerDetailsBtnView;

  private View appWorkDetailsTaskBtnView;

  private View appWorkTaskScriptLlView;

  /**
   * source is the root of the inflated layout, and every lookup searches under it. A missing id,
   * or a view of the wrong class, throws IllegalStateException naming the field in the quoted
   * string, so the layout and the fragment's fields must stay in step.
   */
  @UiThread
  public WorkInfoFragment_ViewBinding(final WorkInfoFragment target, View source) {
    this.target = target;

    // The writes go straight into the fragment's fields, so those fields must be visible from this
    // package.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appWorkMpv = Utils.findRequiredViewAsType(source, R.id.app_work_mpv, "field 'appWorkMpv'", MyPLVideoView.class);
    target.appWorkIv = Utils.findRequiredViewAsType(source, R.id.app_work_iv, "field 'appWorkIv'", ImgView.class);
    target.appWorkContentTv = Utils.findRequiredViewAsType(source, R.id.app_work_content_tv, "field 'appWorkContentTv'", TextView.class);
    target.appWorkTaskTypeTv = Utils.findRequiredViewAsType(source, R.id.app_work_task_type_tv, "field 'appWorkTaskTypeTv'", TextView.class);
    target.appWorkAdvertiserTv = Utils.findRequiredViewAsType(source, R.id.app_work_advertiser_tv, "field 'appWorkAdvertiserTv'", TextView.class);
    target.appWorkStateTv = Utils.findRequiredViewAsType(source, R.id.app_work_state_tv, "field 'appWorkStateTv'", TextView.class);
    target.appWorkAuditTimeTv2 = Utils.findRequiredViewAsType(source, R.id.app_work_audit_time_tv2, "field 'appWorkAuditTimeTv2'", TextView.class);
    target.appWorkAuditTimeTv = Utils.findRequiredViewAsType(source, R.id.app_work_audit_time_tv, "field 'appWorkAuditTimeTv'", TextView.class);
    target.appWorkAuditContentTv = Utils.findRequiredViewAsType(source, R.id.app_work_audit_content_tv, "field 'appWorkAuditContentTv'", TextView.class);
    target.appWorkTaskBaseCommissionTv = Utils.findRequiredViewAsType(source, R.id.app_work_task_base_commission_tv, "field 'appWorkTaskBaseCommissionTv'", TextView.class);
    target.appWorkCreativeLevelAwardTv = Utils.findRequiredViewAsType(source, R.id.app_work_creative_level_award_tv, "field 'appWorkCreativeLevelAwardTv'", TextView.class);
    target.appWorkScoreAwardTv = Utils.findRequiredViewAsType(source, R.id.app_work_score_award_tv, "field 'appWorkScoreAwardTv'", TextView.class);
    target.appWorkTotalTv = Utils.findRequiredViewAsType(source, R.id.app_work_total_tv, "field 'appWorkTotalTv'", TextView.class);
    // For clickable views the lookup and the cast are split, so the raw View can be kept for
    // unbind and given a listener. The description names both the field and the method, so a
    // missing id reports both.
    View view = Utils.findRequiredView(source, R.id.app_work_creative_designer_details_btn, "field 'appWorkCreativeDesignerDetailsBtn' and method 'onViewClicked'");
    target.appWorkCreativeDesignerDetailsBtn = Utils.castView(view, R.id.app_work_creative_designer_details_btn, "field 'appWorkCreativeDesignerDetailsBtn'", TextView.class);
    appWorkCreativeDesignerDetailsBtnView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap calls onViewClicked once. All three listeners call that
    // same method and pass the clicked view, which lets the fragment tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view is reused for the next clickable lookup; its previous value is already saved in
    // appWorkCreativeDesignerDetailsBtnView.
    view = Utils.findRequiredView(source, R.id.app_work_details_task_btn, "field 'appWorkDetailsTaskBtn' and method 'onViewClicked'");
    target.appWorkDetailsTaskBtn = Utils.castView(view, R.id.app_work_details_task_btn, "field 'appWorkDetailsTaskBtn'", TextView.class);
    appWorkDetailsTaskBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appWorkAuditContentNrv = Utils.findRequiredViewAsType(source, R.id.app_work_audit_content_nrv, "field 'appWorkAuditContentNrv'", NoScrollRecyclerView.class);
    target.appWorkMissionCommissionTv = Utils.findRequiredViewAsType(source, R.id.app_work_mission_commission_tvll, "field 'appWorkMissionCommissionTv'", LinearLayout.class);
    target.appWorkMissionCommissionLl = Utils.findRequiredViewAsType(source, R.id.app_work_mission_commission_ll, "field 'appWorkMissionCommissionLl'", LinearLayout.class);
    target.appWorkWorkScoreTv = Utils.findRequiredViewAsType(source, R.id.app_work_work_score_tvll, "field 'appWorkWorkScoreTv'", LinearLayout.class);
    target.appWorkWorkScoreLl = Utils.findRequiredViewAsType(source, R.id.app_work_work_score_ll, "field 'appWorkWorkScoreLl'", LinearLayout.class);
    target.appWorkWorkScoreNrv = Utils.findRequiredViewAsType(source, R.id.app_work_work_score_nrv, "field 'appWorkWorkScoreNrv'", NoScrollRecyclerView.class);
    target.appWorkWorkScoreView = Utils.findRequiredView(source, R.id.app_work_audit_content_view, "field 'appWorkWorkScoreView'");
    target.appWorkFilmingTasksNeedTv = Utils.findRequiredViewAsType(source, R.id.app_work_filming_tasks_need_tv, "field 'appWorkFilmingTasksNeedTv'", TextView.class);
    target.appWorkAuditOpinionTv = Utils.findRequiredViewAsType(source, R.id.app_work_audit_opinion_tv, "field 'appWorkAuditOpinionTv'", TextView.class);
    target.appWorkPerformerTv = Utils.findRequiredViewAsType(source, R.id.app_work_performer_tv, "field 'appWorkPerformerTv'", TextView.class);
    target.appWorkScriptTv = Utils.findRequiredViewAsType(source, R.id.app_work_script_tv, "field 'appWorkScriptTv'", TextView.class);
    target.appWorkOutlineTv = Utils.findRequiredViewAsType(source, R.id.app_work_outline_tv, "field 'appWorkOutlineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_work_task_script_ll, "field 'appWorkTaskScriptLl' and method 'onViewClicked'");
    target.appWorkTaskScriptLl = Utils.castView(view, R.id.app_work_task_script_ll, "field 'appWorkTaskScriptLl'", LinearLayout.class);
    appWorkTaskScriptLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.appWorkinfoSv = Utils.findRequiredViewAsType(source, R.id.app_workinfo_sv, "field 'appWorkinfoSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoFragment target = this.target;
    // target is cleared on the next line, so a repeated unbind throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references any view of the discarded layout.
    target.actionBar = null;
    target.appWorkMpv = null;
    target.appWorkIv = null;
    target.appWorkContentTv = null;
    target.appWorkTaskTypeTv = null;
    target.appWorkAdvertiserTv = null;
    target.appWorkStateTv = null;
    target.appWorkAuditTimeTv2 = null;
    target.appWorkAuditTimeTv = null;
    target.appWorkAuditContentTv = null;
    target.appWorkTaskBaseCommissionTv = null;
    target.appWorkCreativeLevelAwardTv = null;
    target.appWorkScoreAwardTv = null;
    target.appWorkTotalTv = null;
    target.appWorkCreativeDesignerDetailsBtn = null;
    target.appWorkDetailsTaskBtn = null;
    target.appWorkAuditContentNrv = null;
    target.appWorkMissionCommissionTv = null;
    target.appWorkMissionCommissionLl = null;
    target.appWorkWorkScoreTv = null;
    target.appWorkWorkScoreLl = null;
    target.appWorkWorkScoreNrv = null;
    target.appWorkWorkScoreView = null;
    target.appWorkFilmingTasksNeedTv = null;
    target.appWorkAuditOpinionTv = null;
    target.appWorkPerformerTv = null;
    target.appWorkScriptTv = null;
    target.appWorkOutlineTv = null;
    target.appWorkTaskScriptLl = null;
    target.loading = null;
    target.appWorkinfoSv = null;

    // Each listener captures the fragment as target, so the listeners are detached here. Without
    // this the views would keep the fragment reachable and could still call onViewClicked after
    // unbind.
    appWorkCreativeDesignerDetailsBtnView.setOnClickListener(null);
    appWorkCreativeDesignerDetailsBtnView = null;
    appWorkDetailsTaskBtnView.setOnClickListener(null);
    appWorkDetailsTaskBtnView = null;
    appWorkTaskScriptLlView.setOnClickListener(null);
    appWorkTaskScriptLlView = null;
  }
}
