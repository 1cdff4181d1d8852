/*
 * Shows one work as two tabs and a bottom bar of shoot, clip and submit buttons whose labels and
 * visibility depend on task_type and on the task type that WorkInfoFragment2 reports back. init
 * reads the arguments, builds the tabs and asks WorkPresenter for the task requirements, which
 * come back through taskRequire and are stored in taskRequireBean. Every button depends on that
 * bean. Clipping first asks for permissions, then finds or downloads the tail video, then starts
 * the editing SDK. The editing result opens VideoPreviewFragment in submit mode, and its
 * "SUBMIT_VIDEO" event comes back here to open SubmissionWorkFragment with the edited path and the
 * thumbnails.
 */
package com.brirolin.goshow.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.adapter.FragmentViewPagerAdapter;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.bean.TaskRequireBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.network.MyProgressDialog;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.WorkListener;
import com.brirolin.goshow.ui.presenter.WorkPresenter;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.veuisdk.SdkEntry;
import com.rd.veuisdk.model.CollageInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

//作品
public class WorkFragment extends BaseFragment implements WorkListener.View {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_work_ctl)
    SlidingTabLayout appWorkCtl;
    @BindView(R.id.app_work_nvp)
    NoScrollViewPager appWorkNvp;
    @BindView(R.id.app_work_shot_btn)
    TextView appWorkShotBtn;
    @BindView(R.id.app_work_clip_btn)
    TextView appWorkClipBtn;
    @BindView(R.id.app_work_submission_btn)
    TextView appWorkSubmissionBtn;
    @BindView(R.id.app_work_ll)
    LinearLayout appWorkLl;

    String works_id;
    String script_id;
    String task_id;
    int task_type;

    /**
     * Stays null until the presenter calls taskRequire; clicks made before then only retry the
     * request.
     */
    TaskRequireBean taskRequireBean;

    private List<Fragment> list;

    /**
     * Thumbnail paths of the edited clips, filled in onActivityResult and passed on when the
     * edited video is submitted.
     */
    ArrayList<String> video_thumb;

    /**
     * Shown only while the tail video is downloading; the download's completion opens the editor
     * only if this dialog is still showing.
     */
    private MyProgressDialog progressDialog;
    /**
     * Local path of the tail video: first built from the URL's file name, then replaced by the
     * path the download reports.
     */
    private String videoPath;

    public static void start(Activity activity, String works_id, String script_id, String task_id, int task_type) {
        Bundle bundle = new Bundle();
        bundle.putString("works_id", works_id);
        bundle.putString("script_id", script_id);
        bundle.putString("task_id", task_id);
        bundle.putInt("task_type", task_type);
        CorePageManager.getInstance().addActivity(activity, new CorePage(WorkFragment.class, bundle));
    }

    @Override
    protected IPresent newP() {
        return new WorkPresenter(this);
    }

    @Override
    protected WorkListener.Presenter getP() {
        return (WorkListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_work;
    }

    @Override
    public void init() {
        works_id = getArguments().getString("works_id");
        script_id = getArguments().getString("script_id");
        task_id = getArguments().getString("task_id");
        task_type = getArguments().getInt("task_type");
        actionBar.setLeftViewListener(v -> popPage());
        String[] strings = ResourcesUtils.getStrings(R.array.app_work);
        list = new ArrayList<>();
        // The info tab reports the work's task type through this callback, and the bar is set up
        // from that report, not from the arguments.
        WorkInfoFragment2 infoFragment2 = new WorkInfoFragment2(new TaskTypeListener() {
            @Override
            public void setTaskType(int taskType) {
                // For task_type 6, task types 1 and 8 show all three buttons, request the upload
                // token through UserInfoManager and check the editing SDK's key; any other task
                // type hides the bar.
                if (task_type == 6) {
                    if (taskType == 1 || taskType == 8) {
                        appWorkLl.setVisibility(View.VISIBLE);
                        appWorkShotBtn.setText("拍摄");
                        appWorkClipBtn.setText("剪辑");
                        appWorkSubmissionBtn.setText("提交");
                        appWorkClipBtn.setVisibility(View.VISIBLE);
                        appWorkSubmissionBtn.setVisibility(View.VISIBLE);
                        UserInfoManager.getInstance().qiniuToken();
                        SdkEntry.checkAppKey(activity);
                    } else {
                        appWorkLl.setVisibility(View.GONE);
                    }

                } else {
                    // For other task_types, only task type 8 shows the bar, with the shoot button
                    // relabelled to edit the script and the other two hidden.
                    if (taskType == 8) {
                        appWorkLl.setVisibility(View.VISIBLE);
                        appWorkShotBtn.setText("修改剧本");
                        appWorkClipBtn.setVisibility(View.GONE);
                        appWorkSubmissionBtn.setVisibility(View.GONE);
                    } else {
                        appWorkLl.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The info tab receives this page's own arguments, so it sees the same works_id,
        // script_id, task_id and task_type.
        infoFragment2.setArguments(getArguments());
        list.add(infoFragment2);
        // Task type 6 gets the TaskInfo3Fragment tab; every other type gets TaskInfo2Fragment.
        if (task_type == 6)
            list.add(TaskInfo3Fragment.start2(task_id, true));
        else
            list.add(TaskInfo2Fragment.start2(task_id, true));
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list, strings);
        appWorkNvp.setAdapter(adapter);
        // The limit equals the number of tab titles, so no tab page is destroyed and rebuilt when
        // the user switches tabs.
        appWorkNvp.setOffscreenPageLimit(strings.length);
        appWorkNvp.setScroll(true);
        appWorkCtl.setViewPager(appWorkNvp);
        getP().taskRequire(getPageName(), task_type, script_id, works_id);
    }

    @OnClick({R.id.app_work_shot_btn, R.id.app_work_clip_btn, R.id.app_work_submission_btn})
    public void onViewClicked(View view) {
        // Without the requirements no button can act, so the click only shows an error and
        // requests them again.
        if (taskRequireBean == null) {
            ToastUtils.toastShort(R.string.error);
            getP().taskRequire(getPageName(), task_type, script_id, works_id);
        } else {
            switch (view.getId()) {
                case R.id.app_work_shot_btn:
                    // In task_type 6 the shoot button only shows the shot prompt in a dialog;
                    // otherwise it opens script creation in mode 1 with the script info, creator
                    // needs and client id.
                    if (task_type == 6) {
                        SystemDialog dialog = new SystemDialog(activity);
                        dialog.setString(null, taskRequireBean.getShot_prompt(), "我知道了", null, false);
                        dialog.show();
                    } else {
                        CreationScriptFragment.start(activity, task_id, script_id, 1, taskRequireBean.getScript_info(), taskRequireBean.getCreater_need(), taskRequireBean.getClient_id());
                    }
                    break;
                case R.id.app_work_clip_btn: //剪辑
                    String[] premission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
                    AcpUtils.request(activity, new AcpListener() {
                        @Override
                        public void onGranted() {
                            FileUtils.gcAndFinalize();
                            // The file name is everything after the last "/" of the tail video
                            // URL, so ".../x/end.mp4" becomes "end.mp4" inside the download
                            // directory.
                            String videoName = taskRequireBean.getVideo_end().getUrl().substring(taskRequireBean.getVideo_end().getUrl().lastIndexOf("/") + 1);
                            videoPath = FileUtils.getDownloadDir().getAbsolutePath() + "/" + videoName;
                            // A copy left by an earlier download is reused, which skips the
                            // download and its progress dialog.
                            if (EmptyUtils.isNotEmpty(videoPath) && FileUtils.exists(videoPath)) {
                                editMedia();
                            } else {
                                progressDialog = new MyProgressDialog(activity, "文件处理中...").getDialog();
                                progressDialog.show();
                                if (EmptyUtils.isEmpty(videoPath) || !FileUtils.exists(videoPath)) {
                                    setVideoFile(videoName);
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastShort(R.string.refusal_permissions);
                        }
                    }, premission);
                    break;

                case R.id.app_work_submission_btn://提交

                    SubmissionWorkFragment.start(activity, task_type, works_id, taskRequireBean.getCreater_need(), null, null);
                    break;
            }
        }
    }

    /**
     * The file is saved under the same name that onGranted checked for, so the next clip finds it.
     * On error the dialog is closed and the editor is not opened.
     */
    public void setVideoFile(String name) {
        EasyHttp.downLoad(taskRequireBean.getVideo_end().getUrl())
                .savePath(FileUtils.getDownloadDir().getAbsolutePath())
                .saveName(name)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.toastShort(R.string.error);
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onComplete(String path) {
                        videoPath = path;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            editMedia();

                        }
                    }
                });
    }

    /**
     * Before starting the SDK editor, this copies the client id, colour value, local tail video
     * path and its time, and the warning copy onto the CreaterNeedBean taken from the
     * requirements.
     */
    public void editMedia() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        CreaterNeedBean needBean = taskRequireBean.getCreater_need();
        needBean.setClient_id(taskRequireBean.getClient_id());
        needBean.setColor_value(taskRequireBean.getColor_value());
        needBean.setBrand_element(videoPath);
        needBean.setBrand_element_time(taskRequireBean.getVideo_end().getTime());
        needBean.setWarning_copy(taskRequireBean.getWarning_copy());
        try {
            // A false return means the editor did not start. An InvalidArgumentException is
            // printed and shows the same toast.
            boolean isStart = SdkEntry.editMedia(fragment, needBean, works_id);
            if (!isStart) {
                ToastUtils.toastShort("启动编辑页面失败，请重试");
            }
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            ToastUtils.toastShort("启动编辑页面失败，请重试");
        }

    }

    @Override
    public void taskRequire(TaskRequireBean bean) {
        // This is the only place the requirements are stored, and every button handler reads them.
        taskRequireBean = bean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 200, the editing result, is handled;
        // cancelled editing changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200://视频编辑
                    ArrayList<CollageInfo> tmp = data.getParcelableArrayListExtra("intent_media_object");
                    video_thumb = new ArrayList<>();
                    // Each CollageInfo adds one thumbnail path, in the order the editor returned
                    // them.
                    for (int i = 0; i < tmp.size(); i++) {
                        video_thumb.add(tmp.get(i).getThumbPath());
                    }
                    // The preview opens with isSubmint true and save false, so it shows the submit
                    // row and no save action.
                    VideoPreviewFragment.start(activity, data.getStringExtra("edit_result"), taskRequireBean.getCreater_need(), true, false);
                    break;
            }
        }
    }


    @Subscriber(tag = "SUBMIT_VIDEO")
    public void setSubmitVideo(String path) {
        // An empty path is ignored; otherwise submission opens with the edited path and the
        // thumbnails from the last editing result.
        if(!EmptyUtils.isEmpty(path))
            SubmissionWorkFragment.start(activity, task_type, works_id, taskRequireBean.getCreater_need(), path, video_thumb);
    }

    /**
     * Implemented inline in init so that the info tab can report the task type back to this page.
     */
    public interface TaskTypeListener {
        void setTaskType(int taskType);
    }
}
