/*
 * Shows the details of one work, fetched by id through WorkInfoPresenter. loaData shows the
 * loading state and asks the presenter, which answers through works_details or error.
 * works_details stores the bean and, from task_type, stage, status and plot_status, shows or hides
 * sections and sets the two action buttons; onViewClicked reads the same bean to open another page
 * or a confirm dialog. A confirmed dialog calls back_work_update on the presenter, and its
 * callback posts SUBMIT_WORKS, which setSubmitWorks answers by reloading. Video playback is paused
 * when the page is hidden or paused and released when the activity is destroyed.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.PicturePreviewActivity;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.bean.WorkInfoBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.ImgView;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.WorkInfoListener;
import com.brirolin.goshow.ui.presenter.WorkInfoPresenter;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WorkInfoFragment extends BaseFragment implements WorkInfoListener.View {

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.app_work_state_tv)
    TextView appWorkStateTv;
    @BindView(R.id.app_work_audit_time_tv2)
    TextView appWorkAuditTimeTv2;
    @BindView(R.id.app_work_audit_time_tv)
    TextView appWorkAuditTimeTv;
    @BindView(R.id.app_work_iv)
    ImgView appWorkIv;
    @BindView(R.id.app_work_mpv)
    MyPLVideoView appWorkMpv;
    @BindView(R.id.app_work_content_tv)
    TextView appWorkContentTv;
    @BindView(R.id.app_work_performer_tv)
    TextView appWorkPerformerTv;
    @BindView(R.id.app_work_script_tv)
    TextView appWorkScriptTv;
    @BindView(R.id.app_work_outline_tv)
    TextView appWorkOutlineTv;
    @BindView(R.id.app_work_task_type_tv)
    TextView appWorkTaskTypeTv;
    @BindView(R.id.app_work_advertiser_tv)
    TextView appWorkAdvertiserTv;
    @BindView(R.id.app_work_audit_opinion_tv)
    TextView appWorkAuditOpinionTv;
    @BindView(R.id.app_work_audit_content_tv)
    TextView appWorkAuditContentTv;
    @BindView(R.id.app_work_task_script_ll)
    LinearLayout appWorkTaskScriptLl;
    @BindView(R.id.app_work_work_score_tvll)
    LinearLayout appWorkWorkScoreTv;
    @BindView(R.id.app_work_work_score_nrv)
    NoScrollRecyclerView appWorkWorkScoreNrv;
    @BindView(R.id.app_work_mission_commission_tvll)
    LinearLayout appWorkMissionCommissionTv;
    @BindView(R.id.app_work_mission_commission_ll)
    LinearLayout appWorkMissionCommissionLl;
    @BindView(R.id.app_work_audit_content_nrv)
    NoScrollRecyclerView appWorkAuditContentNrv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_work_task_base_commission_tv)
    TextView appWorkTaskBaseCommissionTv;
    @BindView(R.id.app_work_creative_level_award_tv)
    TextView appWorkCreativeLevelAwardTv;
    @BindView(R.id.app_work_score_award_tv)
    TextView appWorkScoreAwardTv;
    @BindView(R.id.app_work_total_tv)
    TextView appWorkTotalTv;
    @BindView(R.id.app_work_work_score_ll)
    LinearLayout appWorkWorkScoreLl;
    @BindView(R.id.app_workinfo_sv)
    ScrollView appWorkinfoSv;
    @BindView(R.id.app_work_details_task_btn)
    TextView appWorkDetailsTaskBtn;
    @BindView(R.id.app_work_filming_tasks_need_tv)
    TextView appWorkFilmingTasksNeedTv;
    @BindView(R.id.app_work_creative_designer_details_btn)
    TextView appWorkCreativeDesignerDetailsBtn;
    @BindView(R.id.app_work_audit_content_view)
    View appWorkWorkScoreView;

    /**
     * Last loaded work, set by works_details. addVideo, addImg, onViewClicked and setSubmitVideo
     * all read this field, so they expect a load to have finished.
     */
    WorkInfoBean bean;
    /**
     * Id taken from the "works_id" argument in init; it is sent with the details request and with
     * every back_work_update call.
     */
    private String works_id;
    /**
     * Adapter of the score list, rebuilt in the status 2 branch and in the status 5 branch at
     * stages other than 1; WorksScoreItem reads its count to find the last row.
     */
    private BaseRecyclerAdapter<WorkInfoBean.WorksScoreBean> scoreAdapter;

    @Override
    protected IPresent newP() {
        return new WorkInfoPresenter(this);
    }
    /**
     * Narrows the base presenter to the interface that offers works_details and back_work_update.
     */
    @Override
    protected WorkInfoListener.Presenter getP() {
        return (WorkInfoListener.Presenter) super.getP();
    }
    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }
    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_workinfo;
    }

    /**
     * Opens this page in a new activity only when isLogIn returns true for the given activity. The
     * id travels in the bundle under "works_id", the key that init reads back.
     */
    public static void start(Activity activity, String works_id) {
        if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
            Bundle bundle = new Bundle();
            bundle.putString("works_id", works_id);
            CorePageManager.getInstance().addActivity(activity, new CorePage(WorkInfoFragment.class, bundle));
        }
    }

    @Override
    public void init() {
        // Retry on the error view repeats the same request.
        loading.setRetryListener(v -> loaData());
        // Expects the page to have been opened with arguments, as start does; with no arguments
        // getArguments returns null and this call throws.
        works_id = getArguments().getString("works_id");

        actionBar.setLeftViewListener(v -> popPage());
        loaData();
    }

    /**
     * Puts the loading layout into its loading state before the request, so works_details or error
     * must follow to show the content or the error view. getTag() is passed along with the id.
     */
    private void loaData() {
        loading.showLoading();
        getP().works_details(getTag(),works_id);
    }

    /**
     * Fills the page from a loaded work. It appends a summary score row, stores the bean, and
     * chooses video, image or no media. Then the first matching status branch sets the header
     * texts, the commission and score sections, and both buttons.
     */
    @Override
    public void works_details(WorkInfoBean bean) {
        loading.showContent();
        // Posting defers the scroll until after this method has returned, so the scroll to the top
        // runs once the views below have been filled.
        new Handler().post(() -> appWorkinfoSv.scrollTo(0, 0));
        // Adds a summary entry, rated by works_level, to the end of a non-empty score list.
        // WorksScoreItem colours the last row differently, so with three scores the list grows to
        // four and row 3 is highlighted. An empty or missing list gets no summary.
        if (EmptyUtils.isNotEmpty(bean.getWorks_score()) && bean.getWorks_score().size() > 0) {
            bean.getWorks_score().add(new WorkInfoBean.WorksScoreBean("综合得分", bean.getWorks_level()));
        }
        // Must be stored before addVideo or addImg run, because both read this field rather than
        // the parameter.
        this.bean = bean;
        // Task types 1 and 2 use the video area and every other type uses the image area. Type 1
        // always goes to addVideo. Type 2 at stage 1 shows no media at all; at any other stage it
        // shows video unless status is 1, 6 or 7.
        if (bean.getTask_type() == 1 || bean.getTask_type() == 2) {
            if (bean.getTask_type() == 2) {
                if (bean.getStage() == 1) {
                    appWorkIv.setVisibility(View.GONE);
                    appWorkMpv.setVisibility(View.GONE);
                    appWorkContentTv.setVisibility(View.GONE);
                } else {
                    if (bean.getStatus() != 1 && bean.getStatus() != 7 && bean.getStatus() != 6) {
                        addVideo();
                    } else {
                        appWorkIv.setVisibility(View.GONE);
                        appWorkMpv.setVisibility(View.GONE);
                        appWorkContentTv.setVisibility(View.GONE);
                    }
                }
            } else {
                addVideo();
            }
        } else {
            addImg();
        }

        //剧本内容
        if (EmptyUtils.isNotEmpty(bean.getPlot_content())) {
            appWorkTaskScriptLl.setVisibility(View.VISIBLE);
            appWorkPerformerTv.setText(ResourcesUtils.getString(R.string.performer2, bean.getActor_num()));
            appWorkScriptTv.setText(ResourcesUtils.getString(R.string.script, bean.getScrip_mirror_num()));
            appWorkOutlineTv.setText(bean.getPlot_content());
        } else {
            appWorkTaskScriptLl.setVisibility(View.GONE);
        }
        //素材
        appWorkFilmingTasksNeedTv.setVisibility(View.GONE);

        //任务类型
        appWorkTaskTypeTv.setText(bean.getCreative_form_title());
        //广告商
        appWorkAdvertiserTv.setText(bean.getClient_name());
        //审核意见
        if (EmptyUtils.isNotEmpty(bean.getCheck_content())) {
            appWorkAuditOpinionTv.setVisibility(View.VISIBLE);
            appWorkAuditContentTv.setVisibility(View.VISIBLE);
        } else {
            appWorkAuditOpinionTv.setVisibility(View.GONE);
            appWorkAuditContentTv.setVisibility(View.GONE);
        }
        appWorkAuditContentTv.setText(bean.getCheck_content());
        //审核意见图片
        if (EmptyUtils.isNotEmpty(bean.getCheck_img()) && bean.getCheck_img().size() > 0) {
            appWorkAuditContentNrv.setVisibility(View.VISIBLE);
            appWorkWorkScoreView.setVisibility(View.VISIBLE);
            appWorkAuditContentNrv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(activity, 4));
            BaseRecyclerAdapter<String> imgAdapter = new BaseRecyclerAdapter<String>(activity, bean.getCheck_img()) {
                @Override
                public ViewHolderItme setItme(int viewType) {
                    return new ImgItem();
                }
            };
            appWorkAuditContentNrv.setAdapter(imgAdapter);

            imgAdapter.setOnRecyclerItemClickListener((view, position) -> {
                // The cast needs getCheck_img to return an ArrayList; any other list type throws
                // ClassCastException on tap.
                PicturePreviewActivity.start(activity, (ArrayList<String>) bean.getCheck_img(), position);
            });
        } else {
            appWorkAuditContentNrv.setVisibility(View.GONE);
            appWorkWorkScoreView.setVisibility(View.GONE);
        }


        // Only the first matching branch runs. Statuses 1, 2 and 8 ignore plot_status, and the
        // other branches test status before plot_status. So status 5 with plot_status 3 takes the
        // status 3 branch, and status 2 wins over any plot_status. If nothing matches, these views
        // keep their layout defaults or the values from the previous load.
        if (bean.getStatus() == 1) {
            //进行中
            appWorkStateTv.setText(R.string.Creative_video);
            appWorkAuditTimeTv.setText(bean.getTask_prompt());
            appWorkAuditTimeTv2.setText(R.string.Remaining_time2);
            appWorkMissionCommissionTv.setVisibility(View.GONE);
            appWorkMissionCommissionLl.setVisibility(View.GONE);
            appWorkWorkScoreTv.setVisibility(View.GONE);
            appWorkWorkScoreLl.setVisibility(View.GONE);

            appWorkDetailsTaskBtn.setVisibility(View.VISIBLE);
            appWorkDetailsTaskBtn.setText(R.string.Submission_work);

            if (bean.getTask_type() == 2) {//带剧本视频创作
                appWorkCreativeDesignerDetailsBtn.setVisibility(View.VISIBLE);
                appWorkCreativeDesignerDetailsBtn.setBackgroundResource(R.color.c00cc66);
                appWorkCreativeDesignerDetailsBtn.setText(R.string.shot);
            } else {
                appWorkCreativeDesignerDetailsBtn.setVisibility(View.GONE);
            }

        } else if (bean.getStatus() == 2) {
            //审核通过
            appWorkStateTv.setText(R.string.Through_audit);
            appWorkAuditTimeTv.setText(bean.getCheck_time());
            appWorkAuditTimeTv2.setText(R.string.Audit_time2);
            appWorkMissionCommissionTv.setVisibility(View.VISIBLE);
            appWorkMissionCommissionLl.setVisibility(View.VISIBLE);

            // A status 2 work must carry works_money, since all four commission texts read it
            // without a null check.
            appWorkTaskBaseCommissionTv.setText(bean.getWorks_money().getBasic_money());
            appWorkCreativeLevelAwardTv.setText(bean.getWorks_money().getCreater_level_money());
            appWorkScoreAwardTv.setText(bean.getWorks_money().getCreater_score_money());
            appWorkTotalTv.setText(bean.getWorks_money().getCreater_total_money());

            appWorkWorkScoreTv.setVisibility(View.VISIBLE);
            appWorkWorkScoreLl.setVisibility(View.VISIBLE);
            appWorkWorkScoreNrv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
            // This list includes the summary row appended at the top of this method.
            scoreAdapter = new BaseRecyclerAdapter<WorkInfoBean.WorksScoreBean>(activity, bean.getWorks_score()) {
                @Override
                public ViewHolderItme setItme(int viewType) {
                    return new WorksScoreItem();
                }
            };
            appWorkWorkScoreNrv.setAdapter(scoreAdapter);

            appWorkDetailsTaskBtn.setVisibility(View.VISIBLE);
            appWorkDetailsTaskBtn.setText(R.string.Details_task);
            // The designer-details button is offered only when the work belongs to someone other
            // than the signed-in user. getUserid must be non-null for equals.
            if (bean.getUserid().equals(UserInfoManager.getInstance().getUserId())) {
                //自己
                appWorkCreativeDesignerDetailsBtn.setVisibility(View.GONE);
            } else {
                appWorkCreativeDesignerDetailsBtn.setVisibility(View.VISIBLE);
                appWorkCreativeDesignerDetailsBtn.setBackgroundResource(R.color.c00cc66);
                appWorkCreativeDesignerDetailsBtn.setText(R.string.Creative_designer_details);
            }

        } else if (bean.getStatus() == 3 || bean.getPlot_status() == 3) {
            //等待审核
            if (bean.getStage() == 1) {
                appWorkStateTv.setText(R.string.Script_review);
            } else {
                appWorkStateTv.setText(R.string.Wait_audit);
            }
            appWorkAuditTimeTv.setText(bean.getWorks_time());
            appWorkAuditTimeTv2.setText(R.string.submission_Time2);
            appWorkMissionCommissionTv.setVisibility(View.GONE);
            appWorkMissionCommissionLl.setVisibility(View.GONE);
            appWorkWorkScoreTv.setVisibility(View.GONE);
            appWorkWorkScoreLl.setVisibility(View.GONE);
            // Without braces, this condition guards only the next line.
            if(bean.getTask_type() == 2)
            appWorkFilmingTasksNeedTv.setVisibility(View.VISIBLE);
            appWorkDetailsTaskBtn.setVisibility(View.VISIBLE);
            appWorkDetailsTaskBtn.setText(R.string.Details_task);
            appWorkCreativeDesignerDetailsBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 4 || bean.getPlot_status() == 4) {
            // Here the main button accepts the change and the grey second button offers to give
            // the task up. onViewClicked turns both into confirm dialogs.
            if (bean.getStage() == 1) {
                appWorkStateTv.setText(R.string.The_modified);
            } else {
                appWorkStateTv.setText(R.string.reversion);
            }
            appWorkAuditTimeTv.setText(bean.getTask_prompt());
            appWorkAuditTimeTv2.setText(R.string.Remaining_time2);
            appWorkMissionCommissionTv.setVisibility(View.GONE);
            appWorkMissionCommissionLl.setVisibility(View.GONE);
            appWorkWorkScoreTv.setVisibility(View.GONE);
            appWorkWorkScoreLl.setVisibility(View.GONE);
            appWorkDetailsTaskBtn.setVisibility(View.VISIBLE);

            appWorkDetailsTaskBtn.setText(R.string.Accept_modification);
            appWorkCreativeDesignerDetailsBtn.setVisibility(View.VISIBLE);
            appWorkCreativeDesignerDetailsBtn.setText(R.string.Give_task);
            appWorkCreativeDesignerDetailsBtn.setBackgroundResource(R.color.ccccccc);

        } else if (bean.getStatus() == 5 || bean.getPlot_status() == 5) {
            // At stage 1 the score section stays hidden. At other stages it is rebuilt as in the
            // status 2 branch, but the commission section stays hidden.
            if (bean.getStage() == 1) {
                appWorkWorkScoreTv.setVisibility(View.GONE);
                appWorkWorkScoreLl.setVisibility(View.GONE);
            } else {
                appWorkWorkScoreTv.setVisibility(View.VISIBLE);
                appWorkWorkScoreLl.setVisibility(View.VISIBLE);
                appWorkWorkScoreNrv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
                scoreAdapter = new BaseRecyclerAdapter<WorkInfoBean.WorksScoreBean>(activity, bean.getWorks_score()) {
                    @Override
                    public ViewHolderItme setItme(int viewType) {
                        return new WorksScoreItem();
                    }
                };
                appWorkWorkScoreNrv.setAdapter(scoreAdapter);
            }
            appWorkStateTv.setText(R.string.Audit_Please);
            appWorkAuditTimeTv.setText(bean.getCheck_time());
            appWorkAuditTimeTv2.setText(R.string.Audit_time2);
            appWorkMissionCommissionTv.setVisibility(View.GONE);
            appWorkMissionCommissionLl.setVisibility(View.GONE);

            appWorkDetailsTaskBtn.setVisibility(View.VISIBLE);
            appWorkDetailsTaskBtn.setText(R.string.Details_task);
            appWorkCreativeDesignerDetailsBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 6 || bean.getPlot_status() == 6) {
            //过期任务
            appWorkStateTv.setText(R.string.Expiry_task);
            appWorkAuditTimeTv.setText(bean.getTask_prompt());
            appWorkAuditTimeTv2.setText(R.string.Deduct_integral);
            appWorkMissionCommissionTv.setVisibility(View.GONE);
            appWorkMissionCommissionLl.setVisibility(View.GONE);
            appWorkWorkScoreTv.setVisibility(View.GONE);
            appWorkWorkScoreLl.setVisibility(View.GONE);

            appWorkDetailsTaskBtn.setVisibility(View.VISIBLE);
            appWorkDetailsTaskBtn.setText(R.string.Details_task);
            appWorkCreativeDesignerDetailsBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 7 || bean.getPlot_status() == 7) {
            //放弃任务
            appWorkStateTv.setText(R.string.Give_task);
            appWorkAuditTimeTv.setText(bean.getTask_prompt());
            appWorkAuditTimeTv2.setText(R.string.Deduct_integral);
            appWorkMissionCommissionTv.setVisibility(View.GONE);
            appWorkMissionCommissionLl.setVisibility(View.GONE);
            appWorkWorkScoreTv.setVisibility(View.GONE);
            appWorkWorkScoreLl.setVisibility(View.GONE);

            appWorkDetailsTaskBtn.setVisibility(View.VISIBLE);
            appWorkDetailsTaskBtn.setText(R.string.Details_task);
            appWorkCreativeDesignerDetailsBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 8) {
            //修改任务
            appWorkStateTv.setText(R.string.reversion);
            appWorkAuditTimeTv.setText(bean.getTask_prompt());
            appWorkAuditTimeTv2.setText(R.string.Remaining_time2);
            appWorkMissionCommissionTv.setVisibility(View.GONE);
            appWorkMissionCommissionLl.setVisibility(View.GONE);
            appWorkWorkScoreTv.setVisibility(View.GONE);
            appWorkWorkScoreLl.setVisibility(View.GONE);

            appWorkDetailsTaskBtn.setVisibility(View.VISIBLE);
            appWorkDetailsTaskBtn.setText(R.string.Re_submit_works);


            if (bean.getTask_type() == 2) {//带剧本视频创作
                appWorkCreativeDesignerDetailsBtn.setVisibility(View.VISIBLE);
                appWorkCreativeDesignerDetailsBtn.setBackgroundResource(R.color.c00cc66);
                appWorkCreativeDesignerDetailsBtn.setText(R.string.shot);
            } else {
                appWorkCreativeDesignerDetailsBtn.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Every failure code shows the error view, whose retry calls loaData again.
     */
    @Override
    public void error(int code) {
        loading.showError();
    }

    /**
     * Shows the player and the copy text only when the bean has a video address with a URL;
     * otherwise it hides all three media views.
     */
    public void addVideo() {
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getVideo_works_address()) && EmptyUtils.isNotEmpty(bean.getVideo_works_address().getUrl())) {
            appWorkMpv.setView(bean.getVideo_works_address());
            appWorkContentTv.setText(bean.getAdv_copy());
            appWorkContentTv.setVisibility(View.VISIBLE);
            appWorkIv.setVisibility(View.GONE);
            appWorkMpv.setVisibility(View.VISIBLE);
            // Sizes the player to a 16:9 box, using the px_370 dimension as its height. If that
            // dimension resolves to 370.0, the width is (int)(370 * 16 / 9) = 657.
            float dimension = ResourcesUtils.getDimension(R.dimen.px_370);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (dimension * 16 / 9), (int) dimension);
            layoutParams.gravity = Gravity.CENTER;
            appWorkMpv.setLayoutParams(layoutParams);
        } else {
            appWorkIv.setVisibility(View.GONE);
            appWorkMpv.setVisibility(View.GONE);
            appWorkContentTv.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the image list and the task type to ImgView and shows it with the copy text, centred,
     * at a fixed px_660 width and wrap-content height. A missing or empty list hides all media
     * views.
     */
    public void addImg() {
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getImg_works_address()) && bean.getImg_works_address().size() > 0) {
            appWorkIv.setList(bean.getImg_works_address(), bean.getTask_type());
            appWorkIv.setVisibility(View.VISIBLE);
            appWorkContentTv.setText(bean.getAdv_copy());
            appWorkContentTv.setVisibility(View.VISIBLE);
            appWorkMpv.setVisibility(View.GONE);
            appWorkIv.setBackgroundResource(R.drawable.bg_cf9f9f9_r2);
            int displayWidth = (int) ResourcesUtils.getDimension(R.dimen.px_660);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            appWorkIv.setLayoutParams(layoutParams);
        } else {
            appWorkIv.setVisibility(View.GONE);
            appWorkMpv.setVisibility(View.GONE);
            appWorkContentTv.setVisibility(View.GONE);
        }
    }


    /**
     * All three cases read the bean stored by works_details, so they expect a finished load.
     */
    @OnClick({R.id.app_work_details_task_btn, R.id.app_work_creative_designer_details_btn, R.id.app_work_task_script_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_work_details_task_btn:
                // The fast-click and login checks guard only this button. The nested ifs have no
                // braces, so the break runs whatever they decide.
                if (!ToastUtils.isFastClick())
                    if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                        // Status 1 or 8 opens the submission page with the work's task type and
                        // id.
                        if (bean.getStatus() == 1 || bean.getStatus() == 8) {
                            //进行中或修改任务
                            SubmissionWorkFragment.start(activity, bean.getTask_type(), bean.getWorks_id(), null, null, null);
                        } else if (bean.getStatus() != 2 && bean.getStatus() != 3 && bean.getPlot_status() != 3
                                && (bean.getStatus() == 4 || bean.getPlot_status() == 4)) {
                            // Reached only when status 4 or plot_status 4 holds and none of status
                            // 2, status 3 or plot_status 3 does; status 4 with plot_status 3, for
                            // example, opens the task page instead. The stage 1 dialog and the
                            // other-stage dialog differ only in their text. Confirming either one
                            // calls back_work_update with 8 and the current stage.
                            if (bean.getStage() == 1) {
                                LogUtils.e("onDetermine", "确定接受修改");
                                SystemDialog dialog = new SystemDialog(activity);
                                dialog.setString(null, "本剧本已被修改，请按照修改后的剧本创作视频！(难度并未增加)", "接受", null, true);
                                dialog.show();
                                dialog.setOnDialogListener(new OnDialogListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onDetermine(Object object) {
                                        LogUtils.e("onDetermine", "接受修改");
                                        getP().back_work_update(activity, getPageName(), works_id, 8, bean.getStage());
                                    }
                                });
                            } else {
                                SystemDialog dialog = new SystemDialog(activity);
                                // The deadline from getOvertime_submit is joined into the message.
                                dialog.setString(null, "请按照修改意见优化作品，且于" + bean.getOvertime_submit() + "内提交！", "确认修改", null, true);
                                dialog.show();
                                dialog.setOnDialogListener(new OnDialogListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onDetermine(Object object) {
                                        LogUtils.e("onDetermine", "确定接受修改");
                                        getP().back_work_update(activity, getPageName(), works_id, 8, bean.getStage());
                                    }
                                });

                            }

                        } else {
                            // Any other status combination opens the task's own page by task_id.
                            TaskInfoFragment.start(activity, bean.getTask_id());
                        }
                    }
                break;

            case R.id.app_work_creative_designer_details_btn:
                // This button has no fast-click guard, only the login check.
                if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                    // Copies the brand element and its time from the work into the first
                    // creater_need entry before opening video production, so that list needs at
                    // least one entry.
                    if ((bean.getStatus() == 8 || bean.getStatus() == 1) && bean.getTask_type() == 2) {
                        bean.getCreater_need().get(0).setBrand_element(bean.getBrand_element());
                        bean.getCreater_need().get(0).setBrand_element_time(bean.getBrand_element_time());
                        VideoProductionFragment.start(activity, bean.getCreater_need().get(0));
                    } else if (bean.getStatus() == 2) {
                        // For status 2, opens MyWorkFragment for the work's user id.
                        MyWorkFragment.startWork(activity,bean.getUserid());
                    } else if (bean.getStatus() == 4 || bean.getPlot_status() == 4) {
                        // Confirming calls back_work_update with 7. The message includes both
                        // deduct_integral and overtime_integral.
                        SystemDialog dialog = new SystemDialog(activity);
                        dialog.setString(null, "放弃任务将被扣除" + bean.getDeduct_integral() + "积分 , 超时不处理将被扣除" + bean.getOvertime_integral() + "积分，请谨慎处理！", "确认放弃", null, true);
                        dialog.show();
                        dialog.setOnDialogListener(new OnDialogListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onDetermine(Object object) {
                                LogUtils.e("onDetermine", "确定放弃");
                                getP().back_work_update(activity, getPageName(), works_id, 7, bean.getStage());
                            }
                        });
                    }
                }
                break;
            case R.id.app_work_task_script_ll:
                // Passes the task id and 2; the remaining arguments are null.
                CreationScriptFragment.start(activity, bean.getTask_id(), null, 2, null, null, null);
                break;

        }
    }

    /**
     * Cell for one review image URL in the four-column grid.
     */
    class ImgItem extends ViewHolderItme<String> {
        @BindView(R.id.app_item_workimg_iv)
        ImageView appItemWorkimgIv;
        @BindView(R.id.app_item_workimg_tv)
        TextView appItemWorkimgTv;

        @Override
        public void handleData(String data, int pos, int itemType) {
            // Each cell is square and a quarter of the display width after subtracting px_90. With
            // a 1080 px display and px_90 at 90 px, that is (1080 - 90) / 4 = 247 px.
            int w = (UiUtil.getDisplayWidth() - (int) ResourcesUtils.getDimension(R.dimen.px_90)) / 4;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, w);
            appItemWorkimgIv.setLayoutParams(layoutParams);

            ImageUtils.loadImage(GlideApp.with(fragment), data, appItemWorkimgIv);
            // The caption view of this row layout stays hidden here.
            appItemWorkimgTv.setVisibility(View.GONE);
        }

        @Override
        public int getContentViewId() {
            return R.layout.app_item_myworkimg;
        }
    }

    /**
     * Row in the score list, showing a title and a rating bar.
     */
    class WorksScoreItem extends ViewHolderItme<WorkInfoBean.WorksScoreBean> {
        @BindView(R.id.app_work_plot_creativity_tv)
        TextView appWorkPlotCreativityTv;
        @BindView(R.id.app_work_plot_creativity_rb)
        RatingBar appWorkPlotCreativityRb;

        @Override
        public void handleData(WorkInfoBean.WorksScoreBean data, int pos, int itemType) {
            // The last row is the summary appended in works_details and gets the highlight colour;
            // every other row gets the normal text colour. The check reads the enclosing
            // scoreAdapter, so that field must be the adapter this row belongs to.
            if (scoreAdapter.getCount() - 1 == pos) {
                appWorkPlotCreativityTv.setTextColor(ResourcesUtils.getColor(R.color.cff9900));
            } else {
                appWorkPlotCreativityTv.setTextColor(ResourcesUtils.getColor(R.color.c333333));
            }
            appWorkPlotCreativityTv.setText(data.getTitle());
            appWorkPlotCreativityRb.setRating(data.getScore());
        }

        @Override
        public int getContentViewId() {
            return R.layout.app_item_workinfo_score;
        }
    }

    /**
     * Reloads when a SUBMIT_WORKS event arrives. The actionBar check skips the reload while the
     * views are not bound.
     */
    @Subscriber(tag = "SUBMIT_WORKS")
    public void setSubmitWorks(String video) {
        if (actionBar != null) {
            loaData();
        }
    }

    /**
     * Presenter callback after a status update. Instead of reloading directly, it posts
     * SUBMIT_WORKS, which reaches setSubmitWorks and any other subscriber of that tag.
     */
    @Override
    public void back_work_update() {
        EventBus.getDefault().post("", "SUBMIT_WORKS");
    }

    /**
     * Pauses the video player whenever the page becomes invisible.
     */
    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        if (!isVisible) JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onActivityPause() {
        super.onActivityPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    /**
     * Releases every player only when the hosting activity is destroyed, not on pause.
     */
    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Opens the submission page with the received video path and ignores an empty path. The task
     * type and id come from the stored bean.
     */
    @Subscriber(tag = "SUBMIT_VIDEO")
    public void setSubmitVideo(String video) {
        if (!EmptyUtils.isEmpty(video)) {
            SubmissionWorkFragment.start(activity, bean.getTask_type(), bean.getWorks_id(), null, video, null);
        }
    }
}
