/*
 * Runs a dubbing screen. The source video plays muted, and while the user holds a button the
 * microphone records an audio section in step with playback. The sections are then joined and
 * mixed into the video as a new file. PLShortVideoEditor drives the preview, playback and the
 * final save, and PLShortAudioRecorder records the sections. A stack of playback positions lets
 * deleting the last section seek the video back to where that section began. Recorder callbacks
 * update the progress bar and the delete and submit buttons, and save callbacks close the progress
 * dialog and open a preview of the result.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.qiniu.SectionProgressBar;
import com.brirolin.baselib.qiniu.VideoUilts;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortAudioRecorder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.Stack;

import org.simple.eventbus.Subscriber;

/**
 * The fragment is itself the recorder's state listener, the editor's save listener and its
 * playback filter listener, so every callback below lands here.
 */
public class VideoLinesFragment extends BaseFragment
        implements PLRecordStateListener, PLVideoSaveListener, PLVideoFilterListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_video_preview)
    GLSurfaceView appVideoPreview;

    /**
     * Source video path read from the arguments; it feeds the editor and the preview page.
     */
    private String path;

    /**
     * Created in initVideo; it renders into appVideoPreview and saves the mixed result under
     * dub/<millis>.mp4.
     */
    private PLShortVideoEditor mShortVideoEditor;
    // 短音频录制
    private PLShortAudioRecorder mShortAudioRecorder;
    @BindView(R.id.app_video_preview_rl)
    RelativeLayout appVideoPreviewRl;
    @BindView(R.id.record_progressbar)
    SectionProgressBar recordProgressbar;
    @BindView(R.id.record)
    TextView record;// 录配音
    @BindView(R.id.delete)
    TextView delete;// 删除当前录音区段
    // 时间点
    private Stack<Integer> mSectionTimestamps;
    // 视频宽高
    private int width, height;
    /**
     * Set when the recorder reports the maximum duration reached; it blocks new sections until a
     * section is deleted.
     */
    private boolean mIsRecordCompleted;
    /**
     * Its size string, in the form "WxH", gives the video dimensions, and the bean is passed on to
     * the preview page.
     */
    private CreaterNeedBean bean;

    /**
     * The keys "path" and "bean" must match the ones init reads back from getArguments().
     */
    public static void start(Activity activity, String path, CreaterNeedBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putSerializable("bean", bean);
        CorePageManager.getInstance()
                .addActivity(activity, new CorePage(VideoLinesFragment.class, bundle));
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_videolines;
    }

    @Override
    public void init() {
        FileUtils.gcAndFinalize();

        actionBar.getRightTextView().setTextSize(0, ResourcesUtils.getDimension(R.dimen.px_26));
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.cff9900));
        actionBar.setLeftViewListener(v -> popPage());
        // Submit joins the recorded sections and, on success, passes the joined audio path to
        // mixAudio. onSectionCountChanged keeps this button disabled while no section exists.
        actionBar.setRightViewListener(v -> {
            // 拼接录制区段
            VideoUilts.concatSections(activity, mShortAudioRecorder, new OnDialogListener() {

                /**
                 * 拼接音频段失败
                 */
                @Override
                public void onCancel() {
                    ToastUtils.toastShort("拼接音频段失败");
                }

                /**
                 * 拼接成功，与视频合成
                 * @param obj 拼接后的音频路径
                 */
                @Override
                public void onDetermine(Object obj) {
                    mixAudio(obj.toString());
                }
            });
        });

        path=getArguments().getString("path");
        bean=(CreaterNeedBean) getArguments().getSerializable("bean");

        // The size must be two integers joined by "x". For example, "720x1280" gives width 720 and
        // height 1280, while a value without "x" or with non-numeric parts throws here.
        String[] split=bean.getSize().split("x");

        width=Integer.parseInt(split[0]);
        height=Integer.parseInt(split[1]);

        // 竖屏视频时预览区域按权重填满剩余高度
        if (width<height){
           // For example, 720x1280 takes this branch, while 1280x720 or 720x720 keep the layout
           // file's own params.
           LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                   LinearLayout.LayoutParams.MATCH_PARENT,0,1);
            appVideoPreviewRl.setLayoutParams(layoutParams);
        }
        // 初始化视频
        initVideo();
    }

    /**
     * 合成配音段
     *
     * @param audioFilepath
     */
    private void mixAudio(String audioFilepath) {
        // The dialog opened here is closed by onSaveVideoSuccess, onSaveVideoFailed or
        // onSaveVideoCanceled, and onProgressUpdate rewrites its text. initVideo already set the
        // mix to play once with the original audio muted.
        VideoUilts.setProgressDialog(true);
        mShortVideoEditor.setAudioMixFile(audioFilepath);
        mShortVideoEditor.save();
    }

    private void initVideo() {
        // Each successful beginSection pushes one entry, so the stack's top is always the start
        // position of the newest section.
        mSectionTimestamps = new Stack<>();
        // 编辑设置
        PLVideoEditSetting setting = new PLVideoEditSetting();
        //设置原视频路径
        setting.setSourceFilepath(path);
        // A millisecond timestamp as the file name gives each editor session its own output file.
        String key = System.currentTimeMillis() + "";
        setting.setDestFilepath(FileUtils.
                getVideoPath("dub" + "/" + key + ".mp4").getAbsolutePath()); // 合成的视频保存路径

        // 创建短视频编辑器
        mShortVideoEditor = new PLShortVideoEditor(appVideoPreview, setting);
        mShortVideoEditor.setVideoSaveListener(this);
        // Passing this registers the filter callbacks; onSurfaceCreated then pauses at once, so
        // the video moves only while recording.
        mShortVideoEditor.startPlayback(this);
        mShortVideoEditor.setAudioMixLooping(false);    // 配音不循环播放
        mShortVideoEditor.muteOriginAudio(true);        // 将原视频静音

        // 对原视频区段进行录音
        mShortAudioRecorder = new PLShortAudioRecorder();
        mShortAudioRecorder.setRecordStateListener(this);
        // 麦克风设置
        PLMicrophoneSetting plMicrophoneSetting = new PLMicrophoneSetting();

        // 音频编码设置
        PLAudioEncodeSetting plAudioEncodeSetting = new PLAudioEncodeSetting();

        // 录制设置
        PLRecordSetting plRecordSetting = new PLRecordSetting();
        // The recording limit equals the video length, so the dubbing cannot outrun the picture;
        // reaching it fires onRecordCompleted.
        plRecordSetting.setMaxRecordDuration(mShortVideoEditor.getDurationMs());
        plRecordSetting.setVideoCacheDir(FileUtils.getAudioDir().getAbsolutePath() + '/');
        // A fixed file name, so every session reuses the same audio path.
        plRecordSetting.setVideoFilepath(FileUtils.getAudioPath("audio_record.m4a").getAbsolutePath());

        // Preparation finishes asynchronously: onReady re-enables the record button that onResume
        // disables.
        mShortAudioRecorder.prepare(activity, plMicrophoneSetting, plAudioEncodeSetting, plRecordSetting);

        // The bar's total equals the video length, so the cumulative totals passed to
        // addBreakPointTime line up with playback time.
        recordProgressbar.setFirstPointTime(0);
        // 设置进度条总时长
        recordProgressbar.setTotalTime(activity, mShortVideoEditor.getDurationMs());
        // 设置录配音的触摸事件监听器
        record.setOnTouchListener((v, event) -> {
            // Press starts a section and resumes muted playback; release or cancel ends the
            // section and pauses, so the next section continues from that point.
            int action = event.getAction();
            LogUtils.e("action", "action:" + action);
            // ACTION_DOWN=0；长按开始录制
            if (action == MotionEvent.ACTION_DOWN) {
                // 已经录制完原视频时长，继续录制音频段的话录制失败，弹出相应提示。
                if (mIsRecordCompleted) {
                    ToastUtils.toastShort("已达到视频总时长");
                    // Returning false on ACTION_DOWN tells Android not to deliver the rest of this
                    // gesture, so no endSection follows.
                    return false;
                }

                if (!mShortAudioRecorder.beginSection()) {
                    ToastUtils.toastShort("无法开始视频段录录音");
                    // True is still returned, so the release of this gesture still reaches
                    // endSection and pausePlayback.
                    return true;
                }
                // The position is taken before playback resumes, so it marks the exact start of
                // the new section.
                mSectionTimestamps.push(mShortVideoEditor.getCurrentPosition());

                // 短音频录制的同时播放视频（无声音的视频）
                mShortVideoEditor.startPlayback();
                return true;
            }
            // ACTION_UP=1或ACTION_CANCEL=3,松开录制结束
            if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
                mShortAudioRecorder.endSection();
                mShortVideoEditor.pausePlayback();
            }

            return true;
        });
        // With zero sections, delete and submit start out disabled.
        onSectionCountChanged(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button stays disabled until the recorder reports ready again.
        record.setEnabled(false);
        mShortAudioRecorder.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mShortAudioRecorder.pause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped and the recorder released when the fragment is destroyed.
        mShortVideoEditor.stopPlayback();
        mShortAudioRecorder.destroy();
    }

    /**
     * 设置进度条下方删除按钮和右上角拼接提交按钮的状态
     *
     * @param count
     * @param totalTime
     */
    private void onSectionCountChanged(final int count, final long totalTime) {
        // Posted to the UI thread because recorder callbacks call it. The finishing check avoids
        // touching views of a closing activity.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                delete.setEnabled(count > 0);
                // For example, count 1 gives orange text, the ic_input2 icon with px_10 padding,
                // and an enabled button; back to 0, it gives grey text, ic_input with no padding,
                // and a disabled button.
                actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(count > 0 ? R.color.cff9900 : R.color.ccccccc));
                ResourcesUtils.setTvaddDrawable(actionBar.getRightTextView(), count > 0 ? R.drawable.ic_input2 : R.drawable.ic_input, 3, (int) (count > 0 ? ResourcesUtils.getDimension(R.dimen.px_10) : 0));
                actionBar.getRightTextView().setEnabled(count > 0);
            });
        }
    }

    @OnClick({R.id.app_using_video_source_iv, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_using_video_source_iv:
                VideoPreviewFragment.start(activity, path, bean, true, false);
                break;
            case R.id.delete:
                // 删除最后一段记录
                if (!mShortAudioRecorder.deleteLastSection()) {
                    ToastUtils.toastShort("回删视频段失败");
                } else {
                    // 删除段后允许继续录制
                    mIsRecordCompleted = false;
                    // The guard keeps pop from throwing EmptyStackException when no position is
                    // stored.
                    if (!mSectionTimestamps.isEmpty()) {
                        // 视频回到被删除段开始的时间点
                        mShortVideoEditor.seekTo(mSectionTimestamps.pop());
                    }
                }
                break;
        }
    }

    @Override
    public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] matrix) {
        return 0;
    }

    @Override
    public void onSurfaceCreated() {
        // Pausing as soon as the surface exists keeps the video still until the record button is
        // held.
        mShortVideoEditor.pausePlayback();
    }

    @Override
    public void onSurfaceChanged(int surfaceWidth, int surfaceHeight) {

    }

    @Override
    public void onSurfaceDestroy() {

    }

    /**
     * 录音准备就绪时 录音按钮变为可用
     */
    @Override
    public void onReady() {
        // Enables recording once the recorder is prepared; UI work is posted to the main thread.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                record.setEnabled(true);
                ToastUtils.toastShort("视频加载完成，长按录制");
            });
        }
    }

    @Override
    public void onError(int errorCode) {
        // Recorder errors are only logged.
        LogUtils.e("onError", "onError:" + errorCode);
    }

    @Override
    public void onDurationTooShort() {

    }

    /**
     * 开始录制
     */
    @Override
    public void onRecordStarted() {
        recordProgressbar.setCurrentState(SectionProgressBar.State.START);
    }

    @Override
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {

    }

    /**
     * 停止录制
     */
    @Override
    public void onRecordStopped() {
        recordProgressbar.setCurrentState(SectionProgressBar.State.PAUSE);
    }

    /**
     * 录音段增加
     * @param incDuration
     * @param totalDuration
     * @param sectionCount
     */
    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        // totalDuration is cumulative: for example, sections of 2000 ms and 1500 ms put the second
        // breakpoint at 3500 ms.
        onSectionCountChanged(sectionCount, totalDuration);
        recordProgressbar.addBreakPointTime(totalDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        onSectionCountChanged(sectionCount, totalDuration);
        // Drops the newest breakpoint to mirror the deleted section.
        recordProgressbar.removeLastBreakPoint();
    }

    /**
     * 音频段录制完成回调
     */
    @Override
    public void onRecordCompleted() {
        // Playback is paused here because the press that started the section may still be held.
        mIsRecordCompleted = true;
        mShortVideoEditor.pausePlayback();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> ToastUtils.toastShort("已达到视频总时长"));
        }
    }

    /**
     * 保存视频成功
     * @param url
     */
    @Override
    public void onSaveVideoSuccess(final String url) {
        // Opens the preview on the saved, dubbed file rather than on the source path.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                VideoUilts.setProgressDialog(false);
                VideoPreviewFragment.start(activity, url, bean, true, false);
            });
        }
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                VideoUilts.setProgressDialog(false);
                ToastUtils.toastShort("保存视频失败");
            });
        }
    }

    @Override
    public void onSaveVideoCanceled() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> VideoUilts.setProgressDialog(false));
        }
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        if (activity != null && !activity.isFinishing()) {
            // percentage runs from 0 to 1, and the cast truncates: for example, 0.456 shows 45%.
            activity.runOnUiThread(() -> VideoUilts.getProgressDialog().setMessage("进度：" + (int) (percentage * 100) + "%"));
        }
    }

    /**
     * When an event tagged SUBMIT_VIDEO is posted, this page closes.
     */
    @Subscriber(tag = "SUBMIT_VIDEO")
    public void setSubmitVideo(String message) {
        popPage();
    }
}
