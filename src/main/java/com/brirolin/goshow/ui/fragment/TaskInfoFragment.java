/*
 * Shows the details of one task, loaded by its id, and lets the user claim it. start() puts the id
 * into the arguments; init() reads it, sets up the bar, the case list, the scroll handling and the
 * claim button, then calls loadData(), which asks the presenter for the details. The presenter,
 * which is handed this fragment in newP(), reports back through taskhall_details(),
 * submit_sign_order() or error(). The bean field holds the last loaded details and is read by the
 * action-bar button and after a claim. A video playing in the case list is paused when the page is
 * hidden, paused or scrolled away, and released when the activity is destroyed.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.bean.TaskInfoBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.item.HomeSubitemItem;
import com.brirolin.goshow.ui.listener.TaskInfoListener;
import com.brirolin.goshow.ui.presenter.TaskInfoPresenter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import org.simple.eventbus.EventBus;

public class TaskInfoFragment extends BaseFragment implements TaskInfoListener.View {

    @BindView(R.id.action_bar_ll)
    LinearLayout actionBarLl;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_item_taskinfo_head_iv)
    ImageView appItemTaskHeadIv;
    @BindView(R.id.app_item_taskinfo_head_ivbg)
    ImageView appItemTaskHeadIvBg;
    @BindView(R.id.app_taskinfo_name_tv)
    TextView appTaskinfoNameTv;
    @BindView(R.id.app_taskinfo_info_tv)
    TextView appTaskinfoInfoTv;
    @BindView(R.id.app_taskinfo_number_tasks_tv)
    TextView appTaskinfoNumberTasksTv;
    @BindView(R.id.app_taskinfo_through_quantity_tv)
    TextView appTaskinfoThroughQuantityTv;
    @BindView(R.id.app_taskinfo_remainder_number_tv)
    TextView appTaskinfoRemainderNumberTv;
    @BindView(R.id.app_taskinfo_creative_purpose_tv)
    TextView appTaskinfoCreativePurposeTv;
    @BindView(R.id.app_taskinfo_deadline_tv)
    TextView appTaskinfoDeadlineTv;
    @BindView(R.id.app_taskinfo_time_limit_creation_tv)
    TextView appTaskinfoTimeLimitCreationTv;
    @BindView(R.id.app_taskinfo_video_size_tv1)
    TextView appTaskinfoVideoSizeTv1;
    @BindView(R.id.app_taskinfo_video_format_tv1)
    TextView appTaskinfoVideoFormatTv1;
    @BindView(R.id.app_taskinfo_video_size_tv2)
    TextView appTaskinfoVideoSizeTv2;
    @BindView(R.id.app_taskinfo_video_format_tv2)
    TextView appTaskinfoVideoFormatTv2;
    @BindView(R.id.app_taskinfo_video_time_length_tv)
    TextView appTaskinfoVideoTimeLengthTv;
    @BindView(R.id.app_taskinfo_file_size_tv)
    TextView appTaskinfoFileSizeTv;
    @BindView(R.id.app_taskinfo_detailed_requirements_tv)
    TextView appTaskinfoDetailedRequirementsTv;
    @BindView(R.id.app_taskinfo_particular_attention_tv)
    TextView appTaskinfoParticularAttentionTv;
    @BindView(R.id.app_taskinfo_teacher_has_received_tv)
    TextView appTaskinfoTeacherHasReceivedTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.app_taskinfo_receive_btn)
    TextView appTaskinfoReceiveBtn;
    @BindView(R.id.select_bar_layout)
    AppBarLayout selectBarLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * The three avatar slots for users who have received the task; taskhall_details() decides
     * which of them are shown.
     */
    @BindViews({R.id.app_taskinfo_teacher_has_received_iv1, R.id.app_taskinfo_teacher_has_received_iv2, R.id.app_taskinfo_teacher_has_received_iv3})
    List<ImageView> appTaskinfoTeacherHasReceivedIvs;
    @BindView(R.id.app_taskinfo_teacher_has_received_ll)
    LinearLayout appTaskinfoTeacherHasReceivedLl;
    @BindView(R.id.app_taskinfo_video_time_length_ll)
    LinearLayout appTaskinfoVideoTimeLengthLl;
    @BindView(R.id.app_per_commission_ll)
    LinearLayout appPerCommissionLl;
    /**
     * Lists the task's uploaded cases; its data is replaced on each successful load.
     */
    private BaseRecyclerAdapter<HomeBean> adapter;
    private TextView titleTextView;
    /**
     * The largest title offset seen so far, used as the point where the action bar becomes fully
     * opaque. It starts at 0 and never shrinks.
     */
    private int maxTransY;
    private ImmersionBar mImmersionBar;
    /**
     * Read from the arguments in init(); start() is the only shown place that sets it, and it is
     * reused for both the details request and the claim.
     */
    private String task_id;
    TaskInfoBean bean;

    @Override
    protected IPresent newP() {
        return new TaskInfoPresenter(this);
    }

    @Override
    protected TaskInfoListener.Presenter getP() {
        // Narrows the base presenter to this page's contract, which works because newP() always
        // creates a TaskInfoPresenter.
        return (TaskInfoListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_taskinfo;
    }

    @Override
    protected boolean isStatusBarView() {
        return true;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        if (!isVisible) {
            // Pauses any playing case video whenever the page stops being visible.
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    public void init() {
        loadingLayout.setRetryListener(v -> {
            loadData();
        });
        Bundle bundle = getArguments();
        // Needs the arguments that start() creates; a fragment opened without them has no bundle,
        // and this call then fails.
        task_id = bundle.getString("task_id");

        //状态栏透明和间距处理
        if (mImmersionBar == null)
            mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法，可以指定软键盘mode
                .init();
        // Pads the action bar by the status bar height so it sits below the transparent status
        // bar.
        ImmersionBar.setTitleBar(getActivity(), actionBarLl);

        actionBar.setLeftViewListener(v -> {
            popPage();
        });
        // This reads bean, which is set only in taskhall_details, so it does nothing until the
        // details have loaded.
        actionBar.setRightViewListener(v -> {
            if (bean == null)
                return;
            Bundle userBundle = new Bundle();
            userBundle.putString("client_name", bean.getClient_name());
            userBundle.putString("client_thumb", bean.getClient_thumb());
            userBundle.putString("android_client_address", bean.getAndroid_client_address());
            userBundle.putString("client_introduce", bean.getClient_introduce());
            userBundle.putString("client_id", bean.getClient_id());
            CorePageManager.getInstance().addActivityAnimations(activity, new CorePage(TaskAboutFragment.class, userBundle),
                    new int[]{R.anim.slide_in_bottom, R.anim.slide_out_top});
        });
        // The bar starts fully transparent; the scroll listener below fades in a white background
        // over it.
        actionBar.setBackgroundResource(R.color.c00000000);
        titleTextView = actionBar.getTitleTextView();
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<HomeBean>(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new HomeSubitemItem(activity, 0);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener((view, position) -> {
            // Items with case type 1 do nothing on tap; every other case opens its work page by
            // item id.
            if (adapter.getItem(position).getCase_type() != 1)
                WorkInfoFragment.start(activity, adapter.getItem(position).getId());
        });

        selectBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //当前播放
            if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
                // 跳过状态 6、0、7
                if (jzVideoPlayer.currentState != 6
                        && jzVideoPlayer.currentState != 0
                        && jzVideoPlayer.currentState != 7) {
                    // Only the player's vertical window position matters: a top edge above 0 or
                    // below the display height counts as scrolled off screen.
                    int[] location = UiUtil.getLocationInWindow(jzVideoPlayer);
                    LogUtils.e("locationInWindow", location[1]);
                    if (location[1] > 0 && location[1] <= UiUtil.getDisplayHeight()) {
                    } else {
                        //滑出屏幕，暂停播放
                        jzVideoPlayer.onStatePause();
                        // Both the player view state and the shared media manager are paused, so
                        // the view and the playback stay in step.
                        JZMediaManager.pause();
                    }
                }
            }
            /*-----------------------标题渐变------------------------*/
            if (titleTextView == null || appTaskinfoNameTv == null)
                return;
            int imgTitleLocation[] = new int[2];
            appTaskinfoNameTv.getLocationOnScreen(imgTitleLocation);

            int toolbarLocation[] = new int[2];
            titleTextView.getLocationOnScreen(toolbarLocation);

            int transY = (int) titleTextView.getTranslationY();
            // getLocationOnScreen includes the current translation, so adding the gap between the
            // name text and the title makes the title follow the name. For example, a title at
            // y=80 and a name at y=400 give 320; after the name scrolls to 300 the title is at
            // 400, giving 320 + (300 - 400) = 220.
            transY = transY + (imgTitleLocation[1] - toolbarLocation[1]);

            // The offset is clamped at 0, so once the name has scrolled past the bar, the title
            // stays in the bar.
            titleTextView.setTranslationY((float) (transY < 0 ? 0 : transY));

            //y轴平移0到maxTransY，透明度递减
            if (transY > maxTransY) {
                // A new maximum is stored, so at this offset the alpha below works out to 0.
                maxTransY = transY;
            } else if (transY < 0) {
                transY = 0;
            } else {
                //加上状态栏高度，使标题切换更加平滑
                transY += ImmersionBar.getStatusBarHeight(activity);
            }

            // Simplifies to 255 - 255 * transY / maxTransY. For example, maxTransY 200 and transY
            // 100 plus a 60 px status bar give 255 - 255 * 160 / 200 = 51. While maxTransY is
            // still 0, the double division gives an infinity or NaN, which the int cast and the
            // clamp below turn into 0.
            int alpha = (int) (255.0 - 25500.0 / maxTransY * transY / 100.0);
            if (alpha < 0) {
                alpha = 0;
            } else if (alpha > 255) {
                alpha = 255;
            }
            actionBarLl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        });
        appTaskinfoReceiveBtn.setOnClickListener(v -> {
                    SystemDialog dialog = new SystemDialog(activity);
                    dialog.setString("任务领取", "确定要领取该任务吗？", "领取", "取消", true);
                    dialog.setOnDialogListener(new OnDialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDetermine(Object bean) {
                            // Uses the page's task_id, not the dialog's callback argument; only
                            // the confirm button sends the claim.
                            getP().submit_sign_order(activity, getPageName(), task_id);
                        }
                    });
                    dialog.show();
                }
        );
        loadData();
    }

    /**
     * The claim button stays disabled from here until a successful load enables it, so it can't be
     * tapped while data is missing. It also stays disabled after an error.
     */
    public void loadData() {
        JZVideoPlayer.goOnPlayOnPause();
        loadingLayout.showLoading();
        appTaskinfoReceiveBtn.setEnabled(false);
        getP().taskhall_details(getPageName(), task_id);
    }

    @Override
    public void taskhall_details(TaskInfoBean bean) {
        // Stored first so the action-bar button and submit_sign_order() can use these details.
        this.bean = bean;
        loadingLayout.showContent();
        titleTextView.setText(bean.getClient_name());
        appTaskinfoNameTv.setText(bean.getClient_name());
        ImageUtils.loadImageCircle(GlideApp.with(fragment), bean.getClient_thumb(), appItemTaskHeadIv, "/120x120");
        ImageUtils.loadImageBlur(GlideApp.with(fragment), bean.getClient_thumb(), appItemTaskHeadIvBg, "/120x120");
        appTaskinfoInfoTv.setText(bean.getTitle());

        appTaskinfoNumberTasksTv.setText(bean.getCreater_num());
        appTaskinfoThroughQuantityTv.setText(bean.getCheck_pass_num());
        appTaskinfoRemainderNumberTv.setText(bean.getSurplus_num());

        appTaskinfoCreativePurposeTv.setText(bean.getTarget());
        appTaskinfoDeadlineTv.setText(bean.getTarget());
        // Shows the remaining time as a time value and unit taken from the surplus data and
        // formatted into the Surplus string.
        appTaskinfoDeadlineTv.setText(ResourcesUtils.getString(R.string.Surplus, bean.getSurplus_array().getTime(), bean.getSurplus_array().getUnit()));

        appTaskinfoTimeLimitCreationTv.setText(bean.getCreation_time_limit());

        // Task types 1 and 2 use the video labels and show the duration row; any other type uses
        // the image labels and hides that row.
        if (bean.getTask_type() == 1 || bean.getTask_type() == 2) {
            appTaskinfoVideoSizeTv1.setText(R.string.Video_size);
            appTaskinfoVideoFormatTv1.setText(R.string.Video_format);
            appTaskinfoVideoTimeLengthLl.setVisibility(View.VISIBLE);
        } else {
            appTaskinfoVideoSizeTv1.setText(R.string.img_size);
            appTaskinfoVideoFormatTv1.setText(R.string.img_format);
            appTaskinfoVideoTimeLengthLl.setVisibility(View.GONE);
        }
        // Only the first requirement entry is shown, so the list must hold at least one entry.
        appTaskinfoVideoSizeTv2.setText(bean.getCreater_need().get(0).getSize());
        appTaskinfoVideoFormatTv2.setText(bean.getCreater_need().get(0).getFormat());
        appTaskinfoVideoTimeLengthTv.setText(bean.getCreater_need().get(0).getOther());
        // The byte size is preferred when positive; otherwise the other size is multiplied by 1024
        // as a long. For example, a byte size of 0 and a size of 500 pass 512000.
        appTaskinfoFileSizeTv.setText(FileUtils.getFilesKB(bean.getCreater_need().get(0).getFile_size_b() > 0 ? bean.getCreater_need().get(0).getFile_size_b() : bean.getCreater_need().get(0).getFile_size() * 1024L));
        appTaskinfoDetailedRequirementsTv.setText(bean.getContent());
        appTaskinfoParticularAttentionTv.setText(bean.getAttention());

        if (bean.getReceive_num() > 0) {
            appTaskinfoTeacherHasReceivedTv.setText(ResourcesUtils.getString(R.string.The_creative_teacher_has_received, bean.getReceive_num()));
            // If the received count is positive but no user list comes back, the avatar slots keep
            // whatever visibility they already had.
            if (bean.getReceive_user() != null && bean.getReceive_user().size() > 0) {
                for (int i = 0; i < appTaskinfoTeacherHasReceivedIvs.size(); i++) {
                    // One avatar per slot while users remain. For example, two users fill slots
                    // one and two and hide the third; users beyond three are not shown.
                    if (bean.getReceive_user().size() > i) {
                        ImageUtils.loadImageCircle(GlideApp.with(fragment), bean.getReceive_user().get(i).getUseravatar(), appTaskinfoTeacherHasReceivedIvs.get(i), "/100x100");
                        appTaskinfoTeacherHasReceivedIvs.get(i).setVisibility(View.VISIBLE);
                    } else {
                        appTaskinfoTeacherHasReceivedIvs.get(i).setVisibility(View.GONE);
                    }
                }
            }
        } else {
            appTaskinfoTeacherHasReceivedTv.setText(R.string.No_creative_designer_receive);
            for (int i = 0; i < appTaskinfoTeacherHasReceivedIvs.size(); i++) {
                if (i == 0) {
                    // With no receivers, only the first slot stays visible, and no avatar is
                    // loaded into it here.
                    appTaskinfoTeacherHasReceivedIvs.get(i).setVisibility(View.VISIBLE);
                } else {
                    appTaskinfoTeacherHasReceivedIvs.get(i).setVisibility(View.GONE);
                }
            }
        }
        adapter.setData(bean.getCase_upload_list());
        // Statuses 4, 3 and 2 (paused, expired, completed) lock the button, whatever the user's
        // own receive status.
        if (bean.getStatus() == 4) {
            appTaskinfoReceiveBtn.setText("任务已暂停");
            appTaskinfoReceiveBtn.setEnabled(false);
        } else if (bean.getStatus() == 3) {
            appTaskinfoReceiveBtn.setText("任务已过期");
            appTaskinfoReceiveBtn.setEnabled(false);
        } else if (bean.getStatus() == 2) {
            appTaskinfoReceiveBtn.setText("任务已完成");
            appTaskinfoReceiveBtn.setEnabled(false);
        } else {
            // For an open task, receive status 2 is the only case that enables claiming; it shows
            // the per-piece payment. Status 1 means the task is already received, and any other
            // value asks the user to finish their received tasks first.
            if (bean.getReceive_status() == 1) {
                appTaskinfoReceiveBtn.setText("已领取");
                appTaskinfoReceiveBtn.setEnabled(false);
            } else if (bean.getReceive_status() == 2) {
                appTaskinfoReceiveBtn.setText("领取+" + bean.getCreater_money() + "元/份");
                appTaskinfoReceiveBtn.setEnabled(true);
            } else {
                appTaskinfoReceiveBtn.setText("完成已领取任务后继续");
                appTaskinfoReceiveBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void submit_sign_order() {
        // Posts the task type under the submit_sign_order tag so subscribers to that tag can
        // react, then closes this page.
        EventBus.getDefault().post(bean.getTask_type(), "submit_sign_order");
        ToastUtils.toastShort("报名成功");
        popPage();
    }

    public static void start(Activity activity, String task_id) {
        Bundle bundle = new Bundle();
        bundle.putString("task_id", task_id);
        // Opening through this method is what supplies the task_id that init() reads.
        CorePageManager.getInstance().addActivity(activity, new CorePage(TaskInfoFragment.class, bundle));
    }

    @Override
    public void error(int code) {
        // Shows the error view, whose retry listener set in init() calls loadData() again.
        loadingLayout.showError();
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

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        // Releases every player when the hosting activity is destroyed, beyond the pausing done in
        // the pause callbacks.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the immersion bar created in init(), if one was created.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
