/*
 * Shows one video task at a time from a list that grows with each response, lets the user step
 * through the tasks, and claims the shown task for a chosen actor. loadData asks the presenter
 * built in newP for tasks. The View callbacks taskhall_details, submit_sign_order and error then
 * update the list, the index of the shown task and the views. next renders list.get(index). The
 * next button moves index forward, requests more tasks at the end of what is held, and wraps to
 * the first task once count tasks are held. isShow, read from the arguments, decides whether the
 * header views appear and is sent with every request.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.TaskInfoBean3;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.TaskInfoListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.dialog.ActorSelectionDialog;
import com.brirolin.goshow.ui.listener.TaskInfoListener3;
import com.brirolin.goshow.ui.presenter.TaskInfoPresenter3;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 视频任务
 */
public class TaskInfo3Fragment extends BaseFragment implements TaskInfoListener3.View {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.action_view2)
    View actionView2;
    @BindView(R.id.action_view)
    View actionView;
    @BindView(R.id.app_taskinfo_ll)
    View appTaskinfoLl;
    @BindView(R.id.app_taskinfo_head_iv)
    ImageView appTaskinfoHeadIv;
    @BindView(R.id.app_taskinfo_name_tv)
    TextView appTaskinfoNameTv;
    @BindView(R.id.app_taskinfo_time_length_tv)
    TextView appTaskinfoTimeLengthTv;
    @BindView(R.id.app_taskinfo_promote_btn)
    TextView appTaskinfoPromoteBtn;
    @BindView(R.id.app_taskinfo_promote_tv)
    TextView appTaskinfoPromoteTv;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.app_taskinfo_size_tv)
    TextView appTaskinfoSizeTv;
    @BindView(R.id.app_taskinfo_format_tv)
    TextView appTaskinfoFormatTv;
    @BindView(R.id.app_taskinfo_file_size_tv)
    TextView appTaskinfoFileSizeTv;
    /**
     * Not bound by ButterKnife. init takes it from the child fragment manager, so it is null until
     * init runs.
     */
    ScriptInfoFragment appTaskinfoScriptinfo;
    @BindView(R.id.app_taskinfo_sv)
    ScrollView appTaskinfoSv;
    @BindView(R.id.app_taskinfo_receive_btn)
    TextView appTaskinfoReceiveBtn;
    @BindView(R.id.app_taskinfo_ll2)
    View appTaskinfoLl2;

    /**
     * Read from the arguments in init and sent as the first identifying argument of every details
     * request.
     */
    private String client_id;
    /**
     * Every task received so far, in arrival order. It is null until the first response, and
     * onViewClicked ignores clicks while it is null or empty.
     */
    private List<TaskInfoBean3> list;
    /**
     * -1 means no response has arrived yet; taskhall_details uses this to choose between starting
     * at 0 and stepping forward.
     */
    private int index = -1;//当前显示的任务序号
    /**
     * Total reported by the latest response. It is compared with list.size() to decide between
     * requesting more tasks and wrapping around.
     */
    private int count = 0;//任务共计数量
    private boolean isShow;//为true时隐藏标题栏等view

    /**
     * Opens the fragment as its own page through CorePageManager. The bundle carries no isShow, so
     * initView's default of false keeps the header visible.
     */
    public static void start(Activity activity, String client_id) {
        Bundle bundle = new Bundle();
        bundle.putString("client_id", client_id);
        CorePageManager.getInstance().addActivity(activity, new CorePage(TaskInfo3Fragment.class, bundle));
    }

    /**
     * Returns an unattached instance for a host to embed. isShow true hides the header views.
     */
    public static TaskInfo3Fragment start2(String client_id, boolean isShow) {
        TaskInfo3Fragment fragment = new TaskInfo3Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("client_id", client_id);
        bundle.putBoolean("isShow", isShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IPresent newP() {
        return new TaskInfoPresenter3(this);
    }

    @Override
    protected TaskInfoListener3.Presenter getP() {
        return (TaskInfoListener3.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_taskinfo3;
    }

    @Override
    public void init() {
        // Retry on the error view repeats the same request as the first load.
        loadingLayout.setRetryListener(v -> loadData());
        client_id = getArguments().getString("client_id");
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.setTitleText("视频任务");
        // The layout must contain a ScriptInfoFragment under this id; otherwise the cast or the
        // next call throws.
        appTaskinfoScriptinfo = (ScriptInfoFragment) getChildFragmentManager().findFragmentById(R.id.app_taskinfo_scriptinfo);
        appTaskinfoScriptinfo.setActonbar(false, true);
        // The request includes isShow, which initView reads from the arguments.
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        isShow = getArguments().getBoolean("isShow", false);
        // Shows how to raise the number of tasks taken at once and offers a contact-support
        // action. Cancelling does nothing.
        appTaskinfoPromoteBtn.setOnClickListener(view -> {
            SystemDialog systemDialog = new SystemDialog(activity);
            systemDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onDetermine(Object any) {
                    // Passes a fixed contact string to CorePageManager for the contact-support
                    // action.
                    CorePageManager.getInstance().addQQPrivate(activity, "123456789");
                }
            });
            systemDialog.setString("提升接单数量", "累计通过5个视频作品，即可申请提升同时接单数量；\n联系客服时请直接说明来意", "联系客服", null, false);
            systemDialog.show();
        });
        // Applied once here. setShow is public, so a host can switch the header later.
        setShow(isShow);
    }

    /**
     * true sets the five header views to GONE, which also frees their layout space; false sets
     * them to VISIBLE.
     */
    public void setShow(boolean isShow) {
        if (!isShow) {
            actionBar.setVisibility(View.VISIBLE);
            actionView.setVisibility(View.VISIBLE);
            actionView2.setVisibility(View.VISIBLE);
            appTaskinfoLl.setVisibility(View.VISIBLE);
            appTaskinfoLl2.setVisibility(View.VISIBLE);
        } else {
            actionBar.setVisibility(View.GONE);
            actionView.setVisibility(View.GONE);
            actionView2.setVisibility(View.GONE);
            appTaskinfoLl.setVisibility(View.GONE);
            appTaskinfoLl2.setVisibility(View.GONE);
        }
    }

    public void loadData() {
        loadingLayout.showLoading();
        // Third argument is the client id of the last task held, or an empty string while list is
        // null or empty.
        getP().taskhall_details(getPageName(), client_id, list == null || list.size() <= 0 ? "" : list.get(list.size() - 1).getClient_id(), isShow);
    }

    @Override
    public void taskhall_details(TaskInfoListBean<TaskInfoBean3> bean) {
        // Appends rather than replaces, so tasks from earlier responses stay reachable by index.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(bean.getList());
        count = bean.getCount();
        // The first response starts at task 0. Later responses follow the next button at the last
        // task, so index+1 is the first task just appended. Example: 3 held at index 2; the
        // response adds 3, making size 6, and index 3 shows the first new task.
        if (index == -1) {
            index = 0;
        } else {
            index++;
        }
        // The remaining-task text changes only when the response carries info; otherwise the
        // previous text stays.
        if (EmptyUtils.isNotEmpty(bean.getInfo())) {
            appTaskinfoPromoteTv.setText("还可以创作" + bean.getInfo().getActor_surplus_task_num() + "个视频");
        }
        next();
    }

    @Override
    public void submit_sign_order() {
        // Posts the claimed task's type under the tag "submit_sign_order" for subscribers, shows a
        // success toast and closes this page.
        EventBus.getDefault().post(list.get(index).getTask_type(), "submit_sign_order");
        ToastUtils.toastShort("领取成功");
        popPage();
    }

    public void next() {
        // Does nothing if loadingLayout is null, as it is once the view bindings are cleared. This
        // covers the next button's delayed callbacks firing after the view is gone.
        if (loadingLayout != null) {
            loadingLayout.showContent();
            TaskInfoBean3 bean = list.get(index);
            ImageUtils.loadImageCircle(GlideApp.with(fragment), bean.getClient_thumb(), appTaskinfoHeadIv);
            appTaskinfoNameTv.setText(bean.getClient_name());
            appTaskinfoSizeTv.setText(bean.getCreater_need().getSize());
            appTaskinfoFormatTv.setText(bean.getCreater_need().getFormat());
            // Strips the word 时长 from the duration text and appends s, so "时长15" becomes "15s".
            appTaskinfoTimeLengthTv.setText(bean.getCreater_need().getOther().replace("时长", "") + "s");
            long s;
            // Uses getFile_size_b when it is positive; otherwise scales getFile_size by 1024, so
            // 500 gives 512000. The 1024L keeps the product in long arithmetic.
            if (bean.getCreater_need().getFile_size_b() > 0) {
                s = bean.getCreater_need().getFile_size_b();
            } else {
                s = bean.getCreater_need().getFile_size() * 1024L;
            }
            appTaskinfoFileSizeTv.setText(FileUtils.getFilesKB(s));
            appTaskinfoScriptinfo.opera_details(bean.getScript_info());
            // Only status 1 together with receive_status 2 enables the button. Every other case
            // shows a grey, disabled button whose text gives the reason: 1 already claimed, 3
            // unfinished task, 4 daily limit reached, any other value task ended, and a status
            // other than 1 task paused.
            if (1 == bean.getStatus()) {
                if (bean.getReceive_status() == 1) {
                    appTaskinfoReceiveBtn.setText("已领取");
                    appTaskinfoReceiveBtn.setBackgroundResource(R.drawable.bg_c999999_r);
                    appTaskinfoReceiveBtn.setEnabled(false);
                } else if (bean.getReceive_status() == 2) {
                    appTaskinfoReceiveBtn.setText("领取任务+150元");
                    appTaskinfoReceiveBtn.setBackgroundResource(R.drawable.bg_cff9900_r);
                    appTaskinfoReceiveBtn.setEnabled(true);
                } else if (bean.getReceive_status() == 3) {
                    appTaskinfoReceiveBtn.setText("有未完成任务");
                    appTaskinfoReceiveBtn.setBackgroundResource(R.drawable.bg_c999999_r);
                    appTaskinfoReceiveBtn.setEnabled(false);
                } else if (bean.getReceive_status() == 4) {
                    appTaskinfoReceiveBtn.setText("已到今日上限");
                    appTaskinfoReceiveBtn.setBackgroundResource(R.drawable.bg_c999999_r);
                    appTaskinfoReceiveBtn.setEnabled(false);
                } else {
                    appTaskinfoReceiveBtn.setText("任务已结束");
                    appTaskinfoReceiveBtn.setBackgroundResource(R.drawable.bg_c999999_r);
                    appTaskinfoReceiveBtn.setEnabled(false);
                }
            } else {
                appTaskinfoReceiveBtn.setBackgroundResource(R.drawable.bg_c999999_r);
                appTaskinfoReceiveBtn.setEnabled(false);
                appTaskinfoReceiveBtn.setText("任务暂停");
            }
            // Returns to the top so a newly shown task does not keep the previous scroll position.
            appTaskinfoSv.scrollTo(0, 0);
        }
    }

    @Override
    public void error(int code) {
        // 301001 shows the empty view. 301005 only shows the dialog and leaves the loading view as
        // it is. Any other code shows the error view, whose retry runs loadData again.
        if (code == 301001) {
            loadingLayout.showEmpty();
        } else if (301005 == code) {//接单后连续3次创作超时，将冻结接单权利，如需解封请联系客服
            SystemDialog systemDialog = new SystemDialog(activity);
            systemDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onDetermine(Object any) {
                    CorePageManager.getInstance().addQQPrivate(activity, "123456789");
                }
            });
            systemDialog.setString(null, "接单后连续3次创作超时，将冻结接单权利，如需解封请联系客服", "联系客服", null, false);
            systemDialog.show();
        } else {
            loadingLayout.showError();
        }
    }

    @OnClick({R.id.app_taskinfo_head_iv2, R.id.app_taskinfo_next_btn, R.id.app_taskinfo_receive_btn})
    public void onViewClicked(View view) {
        // Every button reads the task list, which is empty until a load brings tasks.
        if (list == null || list.isEmpty())
            return;
        switch (view.getId()) {
            case R.id.app_taskinfo_head_iv2:
                CustomerInfoFragment.start(activity, list.get(index).getClient_id());
                break;
            // Shows loading, then after 500 ms either steps forward or wraps to 0, or else
            // requests more tasks. Example with count 10, 3 held and index 2: the end is reached
            // and 3 < 10, so loadData runs and taskhall_details advances index. With count 3,
            // index returns to 0.
            case R.id.app_taskinfo_next_btn:
                loadingLayout.showLoading();
                if (index >= list.size() - 1) {
                    if (list.size() >= count) {
                        loadingLayout.postDelayed(() -> {
                            index = 0;
                            next();
                        }, 500);
                    } else {
                        loadData();
                    }
                } else {
                    loadingLayout.postDelayed(() -> {
                        index++;
                        next();
                    }, 500);
                }
                break;
            case R.id.app_taskinfo_receive_btn:
                // Continues only if isLogIn, given LoginFragment, reports a logged-in user.
                if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                    ActorSelectionDialog actorSelectionDialog = new ActorSelectionDialog(activity);
                    actorSelectionDialog.show();
                    actorSelectionDialog.setPerformer(list.get(index).getScript_info().getActor_list(), 0);
                    actorSelectionDialog.setOnDialogListener(new OnDialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDetermine(Object any) {
                            // "add" opens TeamMemberFragment instead of claiming. Any other value
                            // goes as text to submit_sign_order with the shown task's id, and
                            // success returns through the submit_sign_order callback above.
                            if ("add".equals(any.toString())) {
                                TeamMemberFragment.start(activity, "");
                            } else {
                                getP().submit_sign_order(activity, getPageName(), list.get(index).getTask_id(), any.toString());
                            }
                        }
                    });
                }
                break;
        }
    }
}
