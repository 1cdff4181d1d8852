/*
 * Shows one task's details for the "client_id" argument, either as its own page or embedded
 * through start2. init asks the presenter for the details; the presenter answers through
 * taskhall_details or error, which switch the loading layout to content or to an error view whose
 * retry runs loadData again. taskhall_details keeps the result in bean, fills the text fields,
 * caps long texts at four lines with an expand icon, and sets up the three creation buttons from
 * the advertiser list. Clicks need bean: they start a login-gated creation page, open the client
 * page, or expand a text. A "SUBMIT_WORKS" event closes the page.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.TaskInfoBean2;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.TaskInfoListener2;
import com.brirolin.goshow.ui.presenter.TaskInfoPresenter2;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 任务详情
 */
public class TaskInfo2Fragment extends BaseFragment implements TaskInfoListener2.View {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.action_view)
    View actionView;
    @BindView(R.id.action_view2)
    View actionView2;
    @BindView(R.id.app_taskinfo_head_iv)
    ImageView appTaskinfoHeadIv;
    @BindView(R.id.app_taskinfo_name_tv)
    TextView appTaskinfoNameTv;
    @BindView(R.id.app_taskinfo_time_length_tv)
    TextView appTaskinfoTimeLengthTv;
    @BindView(R.id.app_taskinfo_nubmer_tv)
    TextView appTaskinfoNubmerTv;
    @BindView(R.id.app_taskinfo_field_tv)
    TextView appTaskinfoFieldTv;
    @BindView(R.id.app_taskinfo_word_tv)
    TextView appTaskinfoWordTv;
    @BindView(R.id.app_taskinfo_plot_tv)
    TextView appTaskinfoPlotTv;
    @BindView(R.id.app_taskinfo_plot_iv)
    ImageView appTaskinfoPlotIv;
    @BindView(R.id.app_taskinfo_commentary_tv)
    TextView appTaskinfoCommentaryTv;
    @BindView(R.id.app_taskinfo_commentary_iv)
    ImageView appTaskinfoCommentaryIv;
    @BindView(R.id.app_taskinfo_interview_tv)
    TextView appTaskinfoInterviewTv;
    @BindView(R.id.app_taskinfo_interview_iv)
    ImageView appTaskinfoInterviewIv;
    @BindView(R.id.app_taskinfo_particular_attention_tv)
    TextView appTaskinfoParticularAttentionTv;
    @BindView(R.id.app_taskinfo_particular_attention_iv)
    ImageView appTaskinfoParticularAttentionIv;
    @BindView(R.id.app_taskinfo_ll)
    View appTaskinfoLl;
    @BindView(R.id.app_taskinfo_tv)
    View appTaskinfoTv;
    /**
     * List order is commentary, plot, interview, so button 0 pairs with advertiser entry 0, and so
     * on; onViewClicked uses the same pairing.
     */
    @BindViews({R.id.app_taskinfo_commentary_btn, R.id.app_taskinfo_plot_btn, R.id.app_taskinfo_interview_btn})
    List<TextView> appTaskinfoBtns;

    private String client_id;
    /**
     * Null until the first successful load; onViewClicked relies on this to ignore early clicks.
     */
    private TaskInfoBean2 bean;

    /**
     * Opens the details as a page through CorePageManager. No "isShow" is stored, so getBoolean
     * gives false and the header views stay visible.
     */
    public static void start(Activity activity, String client_id) {
        Bundle bundle = new Bundle();
        bundle.putString("client_id", client_id);
        CorePageManager.getInstance().addActivity(activity, new CorePage(TaskInfo2Fragment.class, bundle));
    }

    /**
     * Builds an instance for a caller to place itself; isShow true hides the header views through
     * setShow.
     */
    public static TaskInfo2Fragment start2(String client_id, boolean isShow) {
        TaskInfo2Fragment taskInfo2Fragment = new TaskInfo2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("client_id", client_id);
        bundle.putBoolean("isShow", isShow);
        taskInfo2Fragment.setArguments(bundle);
        return taskInfo2Fragment;
    }

    @Override
    protected IPresent newP() {
        return new TaskInfoPresenter2(this);
    }

    @Override
    protected TaskInfoListener2.Presenter getP() {
        // The cast holds because newP supplies a TaskInfoPresenter2, which the caller treats as a
        // TaskInfoListener2.Presenter.
        return (TaskInfoListener2.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_taskinfo2;
    }

    @Override
    public void init() {
        loadingLayout.setRetryListener(v -> loadData());
        // getArguments must not be null here; both start and start2 set a bundle.
        client_id = getArguments().getString("client_id");
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.setTitleText("剧本任务");
        loadData();
    }


    @Override
    protected void initView() {
        super.initView();
        setShow(getArguments().getBoolean("isShow"));
    }

    /**
     * isShow true hides the action bar, both action views and the two extra views; false shows all
     * five.
     */
    public void setShow(boolean isShow) {
        if (!isShow) {
            actionBar.setVisibility(View.VISIBLE);
            actionView.setVisibility(View.VISIBLE);
            actionView2.setVisibility(View.VISIBLE);
            appTaskinfoLl.setVisibility(View.VISIBLE);
            appTaskinfoTv.setVisibility(View.VISIBLE);
        } else {
            actionBar.setVisibility(View.GONE);
            actionView.setVisibility(View.GONE);
            actionView2.setVisibility(View.GONE);
            appTaskinfoLl.setVisibility(View.GONE);
            appTaskinfoTv.setVisibility(View.GONE);
        }

    }

    /**
     * Shared by init and the retry listener, so each reload shows the loading state before the
     * request.
     */
    public void loadData() {
        loadingLayout.showLoading();
        getP().taskhall_details(getPageName(), client_id);
    }

    @Override
    public void taskhall_details(TaskInfoBean2 taskInfoBean2) {
        bean = taskInfoBean2;
        loadingLayout.showContent();
        ImageUtils.loadImageCircle(GlideApp.with(fragment), taskInfoBean2.getClient_thumb(),
                appTaskinfoHeadIv);
        appTaskinfoNameTv.setText(taskInfoBean2.getClient_name());
        // The duration range gets an "s" suffix: a minimum of 15 and a maximum of 60 read
        // "15~60s"; the other ranges below have no unit.
        appTaskinfoTimeLengthTv.setText(taskInfoBean2.getCreater_need().getSmall_videotime() + "~" + taskInfoBean2.getCreater_need().getMax_videotime() + "s");
        appTaskinfoNubmerTv.setText(taskInfoBean2.getCreater_need().getSmall_peoplenum() + "~" + taskInfoBean2.getCreater_need().getMax_peoplenum());
        appTaskinfoFieldTv.setText(bean.getCreater_need().getSmall_fieldnum() + "~" + bean.getCreater_need().getMax_fieldnum());
        appTaskinfoWordTv.setText(taskInfoBean2.getCreater_need().getSmall_wordnum() + "~" + taskInfoBean2.getCreater_need().getMax_wordnum());
        appTaskinfoPlotTv.setText(taskInfoBean2.getTask_require_1());
        // Line count is known only after layout, so the check runs in a posted task. The null
        // check covers views unbound before it runs. Text wrapping to six lines is cut to four
        // with an ellipsis, and its expand icon appears.
        appTaskinfoPlotTv.post(() -> {
            if (appTaskinfoPlotTv != null && appTaskinfoPlotTv.getLineCount() > 4) {
                appTaskinfoPlotTv.setMaxLines(4);
                appTaskinfoPlotTv.setEllipsize(TextUtils.TruncateAt.END);
                appTaskinfoPlotIv.setVisibility(View.VISIBLE);
            }
        });
        appTaskinfoCommentaryTv.setText(taskInfoBean2.getTask_require_2());
        appTaskinfoCommentaryTv.post(() -> {
            if (appTaskinfoCommentaryTv != null && appTaskinfoCommentaryTv.getLineCount() > 4) {
                appTaskinfoCommentaryTv.setMaxLines(4);
                appTaskinfoCommentaryTv.setEllipsize(TextUtils.TruncateAt.END);
                appTaskinfoCommentaryIv.setVisibility(View.VISIBLE);
            }
        });
        appTaskinfoInterviewTv.setText(taskInfoBean2.getTask_require_3());
        appTaskinfoInterviewTv.post(() -> {
            if (appTaskinfoInterviewTv != null && appTaskinfoInterviewTv.getLineCount() > 4) {
                appTaskinfoInterviewTv.setMaxLines(4);
                appTaskinfoInterviewTv.setEllipsize(TextUtils.TruncateAt.END);
                appTaskinfoInterviewIv.setVisibility(View.VISIBLE);
            }
        });
        appTaskinfoParticularAttentionTv.setText(taskInfoBean2.getAttention());
        appTaskinfoParticularAttentionTv.post(() -> {
            if (appTaskinfoParticularAttentionTv != null && appTaskinfoParticularAttentionTv.getLineCount() > 4) {
                appTaskinfoParticularAttentionTv.setMaxLines(4);
                appTaskinfoParticularAttentionTv.setEllipsize(TextUtils.TruncateAt.END);
                appTaskinfoParticularAttentionIv.setVisibility(View.VISIBLE);
            }
        });
        // Buttons beyond the advertiser list are hidden: with two entries, the commentary and plot
        // buttons show and the interview button is GONE; a null list hides all three.
        for (int i = 0; i < appTaskinfoBtns.size(); i++) {
            if (taskInfoBean2.getAdvertiser() != null && taskInfoBean2.getAdvertiser().size() > i) {
                appTaskinfoBtns.get(i).setVisibility(View.VISIBLE);
                appTaskinfoBtns.get(i).setText(bean.getAdvertiser().get(i).getCreative_form());
                // Only status 1 makes a button orange and clickable; any other status greys it out
                // and disables it.
                if (1 == taskInfoBean2.getAdvertiser().get(i).getStatus()) {
                    appTaskinfoBtns.get(i).setBackgroundResource(R.drawable.bg_cff9900_r);
                    appTaskinfoBtns.get(i).setEnabled(true);
                } else {
                    appTaskinfoBtns.get(i).setBackgroundResource(R.drawable.bg_c999999_r);
                    appTaskinfoBtns.get(i).setEnabled(false);
                }
            } else {
                appTaskinfoBtns.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void error(int code) {
        // The code is not used; every failure shows the same error view, whose retry reloads.
        loadingLayout.showError();
    }

    @OnClick({R.id.app_taskinfo_head_iv2, R.id.app_taskinfo_plot_btn, R.id.app_taskinfo_commentary_btn, R.id.app_taskinfo_interview_btn, R.id.app_taskinfo_plot_iv, R.id.app_taskinfo_commentary_iv, R.id.app_taskinfo_interview_iv, R.id.app_taskinfo_particular_attention_iv})
    public void onViewClicked(View view) {
        // Every button reads bean, which is set only once the details have loaded.
        if (bean == null)
            return;
        switch (view.getId()) {
            // Each creation button uses the advertiser entry at its own position in
            // appTaskinfoBtns. A button is visible only when that entry exists, so the get index
            // is in range for clicks on visible buttons.
            case R.id.app_taskinfo_commentary_btn:
                // The creation page opens only when isLogIn returns true.
                if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                    CreationScriptFragment.start(activity, bean.getAdvertiser().get(0).getTask_id(), "", 0, null, bean.getCreater_need(), bean.getClient_id());
                }
                break;
            case R.id.app_taskinfo_interview_btn:
                if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                    CreationScriptFragment.start(activity, bean.getAdvertiser().get(2).getTask_id(), "", 0, null, bean.getCreater_need(), bean.getClient_id());
                }
                break;

            case R.id.app_taskinfo_plot_btn:
                if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                    CreationScriptFragment.start(activity, bean.getAdvertiser().get(1).getTask_id(), "", 0, null, bean.getCreater_need(), bean.getClient_id());
                }
                break;
            case R.id.app_taskinfo_commentary_iv:
                // Expanding hides the icon and lifts the four-line cap, so the full text shows and
                // no ellipsis is needed.
                view.setVisibility(View.GONE);
                appTaskinfoCommentaryTv.setMaxLines(Integer.MAX_VALUE);
                break;
            case R.id.app_taskinfo_interview_iv:
                view.setVisibility(View.GONE);
                appTaskinfoInterviewTv.setMaxLines(Integer.MAX_VALUE);
                break;

            case R.id.app_taskinfo_plot_iv:
                view.setVisibility(View.GONE);
                appTaskinfoPlotTv.setMaxLines(Integer.MAX_VALUE);
                break;
            // The client page opens without the login check used by the creation buttons.
            case R.id.app_taskinfo_head_iv2:
                CustomerInfoFragment.start(activity, bean.getClient_id());
                break;
            case R.id.app_taskinfo_particular_attention_iv:
                view.setVisibility(View.GONE);
                appTaskinfoParticularAttentionTv.setMaxLines(Integer.MAX_VALUE);
                break;
        }
    }

    /**
     * Any "SUBMIT_WORKS" event closes this page; the string sent with it is not read.
     */
    @Subscriber(tag = "SUBMIT_WORKS")
    public void setSubmitWorks(String str) {
        popPage();
    }

}
