/*
 * Runs a full-screen camera screen that records a video in sections at a chosen speed, lets the
 * user delete the last section, and joins the sections into one file before opening a preview
 * page. init reads the target size from the "bean" argument and wires the beauty/brightness seek
 * bar, then initVideo builds and prepares the recorder, sizes the preview, and installs the record
 * and tap-to-focus handlers. The recorder reports back through the state and focus listener
 * methods, which mostly post their view work with runOnUiThread. Two stacks keep running totals
 * per section so that a delete can roll the totals back. Beauty values are written to and read
 * back from ACache.
 */
package com.brirolin.goshow.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.FullscreenActivity;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.baselib.flycotablayout.TabEntity;
import com.brirolin.baselib.flycotablayout.listener.CustomTabEntity;
import com.brirolin.baselib.flycotablayout.listener.OnTabSelectListener;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.qiniu.SectionProgressBar;
import com.brirolin.baselib.qiniu.VideoUilts;
import com.brirolin.baselib.utils.ACache;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ScreenUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.FocusIndicator;
import com.brirolin.goshow.R;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 自定义录制
 */
public class VideoShotFragment extends BaseFragment implements
        PLRecordStateListener, PLFocusListener{
    /**
     * Used as the recorder's limit and the progress bar's total. When variable speed and constant
     * frame rate are both on, it stays at 60000 ms whatever the speed.
     */
    public static final long DEFAULT_MAX_RECORD_DURATION = 60 * 1000;//默认最大录制时长 60 秒，单位毫秒
    /**
     * Marked on the progress bar as the first point. The concat button is enabled only once the
     * video total reaches this value.
     */
    public static final long DEFAULT_MIN_RECORD_DURATION = 10 * 1000;
    @BindView(R.id.preview)
    GLSurfaceView preview;//视频预览
    @BindView(R.id.app_video_cancel)
    ImageView appVideoCancel;//取消
    @BindView(R.id.app_video_beautify)
    ImageView appVideoBeautify;//美颜
    @BindView(R.id.app_video_setup)
    ImageView appVideoSetup;//设置
    @BindView(R.id.switch_camera)
    ImageView switchCamera;//摄像头 前后置
    @BindView(R.id.app_video_ctl)
    CommonTabLayout appVideoCtl;//美颜组
    @BindView(R.id.adjust_brightness)
    SeekBar adjustBrightness;//美颜数值调节
    @BindView(R.id.switch_flash)
    ImageView switchFlash;//闪光灯
    @BindView(R.id.record_progressbar)
    SectionProgressBar recordProgressbar;//拍摄进度条
    @BindView(R.id.delete)
    ImageView delete;//删除视频
    @BindView(R.id.record)
    ImageView record;//录制开关
    @BindView(R.id.concat)
    ImageView concat;//完成
    @BindView(R.id.app_video_record_ll)
    LinearLayout appVideoRecordLl;
    @BindView(R.id.super_slow_speed_text)
    TextView superSlowSpeedText;
    @BindView(R.id.slow_speed_text)
    TextView slowSpeedText;
    @BindView(R.id.normal_speed_text)
    TextView normalSpeedText;
    @BindView(R.id.fast_speed_text)
    TextView fastSpeedText;
    @BindView(R.id.super_fast_speed_text)
    TextView superFastSpeedText;
    @BindView(R.id.app_speed_ll)
    LinearLayout appSpeedLl;//视频拍摄的速度调节
    @BindView(R.id.app_video_rl)
    RelativeLayout appVideoRl;//拍摄最顶部rl

    /**
     * Indices 0 to 4 match the super slow, slow, normal, fast and super fast labels in
     * onSpeedClicked. Index 2 (1.0) is the default.
     */
    public final double[] RECORD_SPEED_ARRAY = {0.25, 0.5, 1.0, 2.0, 4.0};//5个视频拍摄率的倍数

    /**
     * Running total of recorded time after each section, so the top is the total so far. It is
     * popped when a section is deleted.
     */
    private Stack<Long> mDurationRecordStack = new Stack<>();
    /**
     * Running total of video time, where each section's duration is divided by the speed in
     * effect. For example, 4000 ms recorded at 2.0 adds 2000.
     */
    private Stack<Double> mDurationVideoStack = new Stack<>();
    /**
     * Time of the last progress update, which stays 0 until the first call. It throttles updates
     * to one per 100 ms.
     */
    private long mLastRecordingPercentageViewUpdateTime = 0;

    /**
     * Seek bar position for the brightness tab. -1 means not yet set, and setTabSelect replaces it
     * with |min| the first time, which maps to exposure 0.
     */
    private int exposureCompensation = -1;

    private PLShortVideoRecorder mShortVideoRecorder;

    private PLCameraSetting mCameraSetting;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    private PLAudioEncodeSetting mAudioEncodeSetting;
    private PLRecordSetting mRecordSetting;
    private PLFaceBeautySetting mFaceBeautySetting;

    private GestureDetector mGestureDetector;

    private double mRecordSpeed;
    /**
     * The speed label that is currently highlighted. It starts at the normal label to match the
     * default speed.
     */
    TextView mSpeedTextView;
    private boolean mFlashEnabled;
    /**
     * True between a successful beginSection and the next record click. It decides whether that
     * click ends a section or starts one.
     */
    private boolean mSectionBegan;
    /**
     * Parsed from the bean's size string "WxH"; height below is the second part.
     */
    private int width;
    private int height;
    private CreaterNeedBean bean;
    @BindView(R.id.focus_indicator)
    FocusIndicator mFocusIndicator;

    /**
     * Top-left margin that centres the focus indicator on the tap point. It is set on tap and
     * applied only when onManualFocusStart reports success.
     */
    private int mFocusIndicatorX;
    private int mFocusIndicatorY;

    /**
     * Packs the bean under the key "bean" and opens this fragment inside FullscreenActivity. init
     * reads the same key back.
     */
    public static void start(Activity activity,CreaterNeedBean bean){
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",bean);
        CorePageManager.getInstance().addActivity(activity, FullscreenActivity.class,
                new CorePage(VideoShotFragment.class,bundle),null);
    }
    @Override
    protected boolean isStatusBar() {
        return false;
    }

    @Override
    protected int bgColor() {
        return R.color.c000000;
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_videoshot;
    }

    /**
     * Order matters here: the size and bean must be read before initVideo, which uses width,
     * height and the bean.
     */
    @Override
    public void init() {
        // On notch screens the top bar and the progress bar are pushed down by the status bar
        // height.
        if (ScreenUtils.hasNotchScreen(activity)){
            appVideoRl.setPadding(appVideoRl.getPaddingLeft(),appVideoRl.getPaddingTop() + UiUtil.getStatusBarHeight(),appVideoRl.getPaddingRight(),appVideoRl.getPaddingBottom());
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) recordProgressbar.getLayoutParams();
            params.topMargin=UiUtil.getStatusBarHeight();
        }
        bean= (CreaterNeedBean) getArguments().getSerializable("bean");
        // "1280x720" gives width 1280 and height 720. A size without "x", or with non-numeric
        // parts, throws here.
        String[] split = bean.getSize().split("x");
        width= Integer.parseInt(split[0]);
        height= Integer.parseInt(split[1]);

        // Set before initVideo so the highlighted label matches the default speed index 2.
        mSpeedTextView = normalSpeedText;
        initVideo();

        appVideoCtl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // One seek bar serves all four tabs, and its meaning depends on the current tab.
        adjustBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write back. setTabSelect calls setProgress with fromUser false,
                // so switching tabs never overwrites a stored value.
                if (fromUser){
                    if (appVideoCtl.getCurrentTab() == 0){
                        // Progress 0 to 100 maps to 0.0 to 1.0, so 35 gives 0.35. It is cached as
                        // a string for initConfigure to read back.
                        mFaceBeautySetting.setBeautyLevel((float) progress / 100);
                        ACache.getInstance().put("BeautyLevel",(float) progress / 100 + "");
                        mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautySetting);
                    }else  if (appVideoCtl.getCurrentTab() == 1){
                        mFaceBeautySetting.setRedden((float) progress / 100);
                        ACache.getInstance().put("Redden",(float) progress / 100 + "");
                        mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautySetting);

                    }else  if (appVideoCtl.getCurrentTab() == 2){
                        mFaceBeautySetting.setWhiten((float) progress / 100);
                        ACache.getInstance().put("Whiten",(float) progress / 100 + "");
                        mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautySetting);
                    }else  if (appVideoCtl.getCurrentTab() == 3){
                        int maxExposureCompensation = mShortVideoRecorder.getMaxExposureCompensation();
                        int minExposureCompensation = mShortVideoRecorder.getMinExposureCompensation();
                        // When both the max and min exposure are zero, the device is treated as
                        // having no brightness control.
                        if (maxExposureCompensation == 0 && minExposureCompensation == 0){
                            ToastUtils.toastShort("该设备不支持亮度调节");
                        }else {
                            // The bar runs from 0 to |min| + max. Up to |min| it maps to progress
                            // + min: with min -4 and max 4, progress 0 gives -4 and progress 4
                            // gives 0. Above that it gives the same, so progress 6 gives 2.
                            exposureCompensation = progress;
                            if (progress <= Math.abs(minExposureCompensation)){
                                mShortVideoRecorder.setExposureCompensation(progress + minExposureCompensation);
                            }else {
                                mShortVideoRecorder.setExposureCompensation(progress + minExposureCompensation);
                            }
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Tab order must match the indices 0 to 3 used by the seek bar listener and setTabSelect.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("美颜",0,0));
        mTabEntities.add(new TabEntity("红润",0,0));
        mTabEntities.add(new TabEntity("美白",0,0));
        mTabEntities.add(new TabEntity("亮度",0,0));
        appVideoCtl.setTabData(mTabEntities);
    }
    /**
     * Sets the seek bar range and position to reflect the tab's current value. Beauty tabs use 0
     * to 100 from the stored float, so 0.5 shows as 50.
     */
    public void setTabSelect(int position){
        if (position == 0){
            float beautyLevel = mFaceBeautySetting.getBeautyLevel();
            adjustBrightness.setMax(100);
            adjustBrightness.setProgress((int) (beautyLevel * 100));
        }else  if (position == 1){
            float redden = mFaceBeautySetting.getRedden();
            adjustBrightness.setMax(100);
            adjustBrightness.setProgress((int) (redden * 100));
        }else  if (position == 2){
            float whiten = mFaceBeautySetting.getWhiten();
            adjustBrightness.setMax(100);
            adjustBrightness.setProgress((int) (whiten * 100));
        }else  if (position == 3){
            int maxExposureCompensation = mShortVideoRecorder.getMaxExposureCompensation();
            int minExposureCompensation = mShortVideoRecorder.getMinExposureCompensation();
            if (maxExposureCompensation == 0 && minExposureCompensation == 0){
                ToastUtils.toastShort("该设备不支持亮度调节");
                // With no exposure support the bar is collapsed to a range of 0.
                adjustBrightness.setMax(0);
                adjustBrightness.setProgress(0);
            }else {
                // The range covers min through max. For example, min -4 and max 4 give a bar
                // maximum of 8.
                adjustBrightness.setMax(Math.abs(minExposureCompensation) + maxExposureCompensation);
                // On first use the bar sits at |min|, which the listener maps to exposure 0, the
                // neutral midpoint.
                if (exposureCompensation == -1){
                    exposureCompensation = Math.abs(minExposureCompensation);
                }
                adjustBrightness.setProgress(exposureCompensation);
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private void initVideo() {
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);

        // Default speed 1.0, which the progress bar and recorder both receive further down.
        mRecordSpeed = RECORD_SPEED_ARRAY[2];

        mCameraSetting = new PLCameraSetting();
        mCameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        mCameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);//预览图像的尺寸比例
        mCameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);//预览图像的尺寸等级

        mMicrophoneSetting = new PLMicrophoneSetting();
        mMicrophoneSetting.setNSEnabled(true);
        mMicrophoneSetting.setAECEnabled(true);

        mVideoEncodeSetting = new PLVideoEncodeSetting(activity);
        // The encoder is always given the shorter side first, so 1280x720 becomes (720, 1280).
        // Landscape output is produced through rotation metadata instead.
        mVideoEncodeSetting.setPreferredEncodingSize(Math.min(width,height), Math.max(width,height));

        // 4 * 1024 * 1024 gives 4194304.
        mVideoEncodeSetting.setEncodingBitrate(4 * 1024 * 1024);
        mVideoEncodeSetting.setHWCodecEnabled(true);//是否使用内置的视频硬编码器
        mVideoEncodeSetting.setEncodingFps(30);

        FrameLayout.LayoutParams layout;
        // For a landscape target, the bottom buttons turn 90 degrees, rotation metadata of -90 is
        // written, and a dialog asks the user to hold the phone sideways.
        if (width > height){
            delete.animate().rotation(90);
            record.animate().rotation(90);
            concat.animate().rotation(90);
            mVideoEncodeSetting.setRotationInMetadata(-90);
            // Fits a portrait-shaped preview for the landscape target. With a 1920x1080 target on
            // a 1080x2340 screen, 2.17 is not below 1.78, so the preview is 1080 wide and
            // 1080*1920/1080 = 1920 tall.
            if (UiUtil.getDisplayHeight() * 1.0f / UiUtil.getDisplayWidth() < width * 1.0f / height){
                int i = UiUtil.getDisplayHeight() * height / width;
                layout=new FrameLayout.LayoutParams(i,UiUtil.getDisplayHeight());
            }else {
                int i = UiUtil.getDisplayWidth() *width / height;
                layout=new FrameLayout.LayoutParams(UiUtil.getDisplayWidth(),i);
            }
            SystemDialog systemDialog = new SystemDialog(activity);
            systemDialog.setString(null,"此视频为横版视频（尺寸"+ bean.getSize() +"）\n请将手机横向拍摄","知道了",null,false);
            systemDialog.show();
        }else {
            // For a 720x1280 target on a 1080x1800 screen, 1.67 is below 1.78, so the preview is
            // 1800 tall and 1800*720/1280 = 1012 wide. On a taller screen the width is kept full
            // instead.
            if (UiUtil.getDisplayHeight() * 1.0f / UiUtil.getDisplayWidth() < height * 1.0f / width){
                int i = UiUtil.getDisplayHeight() * width/ height;
                layout=new FrameLayout.LayoutParams(i, UiUtil.getDisplayHeight());
            }else {
                int i =UiUtil.getDisplayWidth() *height / width;
                layout=new FrameLayout.LayoutParams(UiUtil.getDisplayWidth(), i);
            }
        }
        // Centring leaves equal black bars around the fitted preview.
        layout.gravity= Gravity.CENTER;
        preview.setLayoutParams(layout);

        mVideoEncodeSetting.setHWCodecEnabled(true);//是否使用内置的视频硬编码器

        // Constant frame rate together with variable speed is the condition onSpeedClicked checks
        // to allow speed changes mid-recording.
        mVideoEncodeSetting.setConstFrameRateEnabled(true);//设置帧率恒定

        mAudioEncodeSetting = new PLAudioEncodeSetting();


        mAudioEncodeSetting.setHWCodecEnabled(true);//是否使用内置音频硬编码器

        mRecordSetting = new PLRecordSetting();
        mRecordSetting.setMaxRecordDuration(DEFAULT_MAX_RECORD_DURATION);//设置最大录制时长
        mRecordSetting.setRecordSpeedVariable(true);//是否开启变速录制
        // The cache directory path ends with "/". The output file name includes the current time,
        // so each opening writes a new file.
        mRecordSetting.setVideoCacheDir(FileUtils.getVideoDir().getAbsolutePath() + "/");
        mRecordSetting.setVideoFilepath(FileUtils.getVideoPath("record/" + "record" + System.currentTimeMillis() + ".mp4").getAbsolutePath());

        // Each of the three beauty values starts at 0.5. initConfigure replaces them with cached
        // values once the camera is ready.
        mFaceBeautySetting = new PLFaceBeautySetting(0.5f,0.5f,0.5f);

        //给 mShortVideoRecord 传入各项设置项后，开始初始化
        mShortVideoRecorder.prepare(preview, mCameraSetting, mMicrophoneSetting,
                mVideoEncodeSetting, mAudioEncodeSetting, mFaceBeautySetting, mRecordSetting);

        //设置拍摄进度条最小时长的标记点，超过该时长后拍摄才有效。
        recordProgressbar.setFirstPointTime(DEFAULT_MIN_RECORD_DURATION);
        // Disables the delete and concat buttons at start without adding a break point to the
        // progress bar.
        onSectionCountChanged(true, 0, 0);

        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        recordProgressbar.setProceedingSpeed(mRecordSpeed);
        recordProgressbar.setTotalTime(activity,mRecordSetting.getMaxRecordDuration());//设置拍摄的总时间
        // Toggles recording. If a section is running, the click ends it; otherwise it tries to
        // begin one.
        record.setOnClickListener(
                v -> {
                    if (mSectionBegan){
                        record.setImageResource(R.drawable.ic_continue_recorder);
                        recordProgressbar.setCurrentState(SectionProgressBar.State.PAUSE);
                        mShortVideoRecorder.endSection();//录制完成，暂停阶段,但并未结束
                        mSectionBegan = false;
                    }else {
                        // If beginSection fails, the state and icon stay unchanged, so the next
                        // click tries to begin again.
                        if (!mShortVideoRecorder.beginSection()){//开始录制
                            return;
                        }
                        record.setImageResource(R.drawable.ic_continue_recorder2);
                        mSectionBegan = true;
                        // Camera switching stays disabled until onRecordStopped or onPause
                        // re-enables it.
                        updateRecordingBtns(true);
                    }
                }
        );

        //点击预览区域手动对焦
        mGestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Stores the indicator's top-left corner so that its centre lands on the tap
                // point.
                mFocusIndicatorX = (int) e.getX() - mFocusIndicator.getWidth() / 2;//根据相机预览的触摸位置，调整对焦指示框的位置
                mFocusIndicatorY = (int) e.getY() - mFocusIndicator.getHeight() / 2;
                mShortVideoRecorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        // Returning true keeps the touch stream coming after ACTION_DOWN. Without it, the gesture
        // detector would never see the up event that triggers onSingleTapUp.
        preview.setOnTouchListener((view, motionEvent) -> {
            mGestureDetector.onTouchEvent(motionEvent);
            return true;
        });
    }
    /**
     * 更新拍摄按钮
     * @param isRecording 是否正在录制
     */
    private void updateRecordingBtns(boolean isRecording){
        switchCamera.setEnabled(!isRecording);
        record.setActivated(isRecording);
    }

    /**
     * A new section adds a break point at totalTime. Delete is enabled while any section remains,
     * and concat once totalTime reaches 10000 ms.
     */
    private void onSectionCountChanged(boolean isDelete, int count, long totalTime) {
        if (!isDelete){
            recordProgressbar.addBreakPointTime(totalTime);
        }
        // Posted to the UI thread because recorder callbacks invoke this method.
        activity.runOnUiThread(
                () -> {
                    delete.setEnabled(count > 0);
                    concat.setEnabled(totalTime >= DEFAULT_MIN_RECORD_DURATION);
                }
        );

    }

    @OnClick({R.id.app_video_beautify,R.id.app_video_cancel,R.id.switch_camera,R.id.switch_flash,R.id.fast_speed_text,
            R.id.app_video_setup,R.id.normal_speed_text,R.id.delete,R.id.slow_speed_text,R.id.super_slow_speed_text,
            R.id.super_fast_speed_text,R.id.concat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_video_beautify:
                if (appSpeedLl.getVisibility() == View.VISIBLE){
                    setSetup();
                }
                setBeautify();
                break;
            case R.id.app_video_cancel:
                popPage();
                break;
            case R.id.switch_camera:
                mShortVideoRecorder.switchCamera();
                mFocusIndicator.focusCancel();
                break;
            case R.id.switch_flash:
                mFlashEnabled = !mFlashEnabled;
                mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
                switchFlash.setActivated(mFlashEnabled);
                break;
            case R.id.app_video_setup:
                if (appVideoCtl.getVisibility() == View.VISIBLE){
                    setBeautify();
                }
                setSetup();
                break;
            case R.id.fast_speed_text:
                onSpeedClicked(view);
                break;
            case R.id.normal_speed_text:
                onSpeedClicked(view);
                break;
            case R.id.delete:
                // On success the recorder calls onSectionDecreased, which rolls back the running
                // totals and the progress bar.
                if (!mShortVideoRecorder.deleteLastSection()) {
                    ToastUtils.toastShort("回删视频段失败");
                }
                break;
            case R.id.concat:
                //视频合并
                VideoUilts.concatSections(activity, mShortVideoRecorder,  new OnDialogListener() {
                    @Override
                    public void onCancel() {
                        ToastUtils.toastShort("视频保存失败");
                    }

                    @Override
                    public void onDetermine(Object o) {
                        ToastUtils.toastShort("视频保存成功");
                        FileUtils.updataMedia(activity,o.toString());
                        VideoPreviewFragment.start(activity,o.toString(),bean,false,false);
                        popPage();
                    }
                });
                break;
            case R.id.slow_speed_text:
                onSpeedClicked(view);
                break;
            case R.id.super_slow_speed_text:
                onSpeedClicked(view);
                break;
            case R.id.super_fast_speed_text:
                onSpeedClicked(view);
                break;
        }
    }

    /**
     * Toggles the speed row and darkens the top area while it is shown.
     */
    public void setSetup(){
        appSpeedLl.setVisibility(appSpeedLl.getVisibility() == View.VISIBLE? View.GONE: View.VISIBLE);
        if (appSpeedLl.getVisibility() == View.VISIBLE){
            appVideoRl.setBackgroundResource(R.color.c99000000);
            appVideoSetup.setImageResource(R.drawable.ic_brightness2);
        }else {
            appVideoSetup.setImageResource(R.drawable.ic_brightness);
            appVideoRl.setBackgroundResource(R.color.c00000000);
        }
    }

    /**
     * Shows or hides the tab row and the seek bar together, and switches the icon and background
     * to match.
     */
    public void setBeautify(){
        appVideoCtl.setVisibility(appVideoCtl.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
        if (appVideoCtl.getVisibility() == View.VISIBLE){
            appVideoBeautify.setImageResource(R.drawable.ic_beautify2);
            adjustBrightness.setVisibility(View.VISIBLE);
            appVideoRl.setBackgroundResource(R.color.c99000000);
        }else {
            appVideoBeautify.setImageResource(R.drawable.ic_beautify);
            adjustBrightness.setVisibility(View.GONE);
            appVideoRl.setBackgroundResource(R.color.c00000000);
        }
    }

    /**
     * Speed may change if constant frame rate and variable speed are both on, or if nothing has
     * been recorded yet. initVideo turns both on.
     */
    public void onSpeedClicked(View v) {
        // 只有开启恒定帧率与变速录制时，才允许在拍摄中途修改拍摄倍数
        if (mVideoEncodeSetting.IsConstFrameRateEnabled() && mRecordSetting.IsRecordSpeedVariable() || !recordProgressbar.isRecorded()) {
            if (mSpeedTextView != null) {
                mSpeedTextView.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
            }
            TextView textView = (TextView) v;
            textView.setTextColor(ResourcesUtils.getColor(R.color.cff9900));
            mSpeedTextView = textView;
            // Maps the clicked label to its index in RECORD_SPEED_ARRAY. Other ids keep the
            // previous speed.
            switch (v.getId()) {
                case R.id.super_slow_speed_text:
                    mRecordSpeed = RECORD_SPEED_ARRAY[0];
                    break;
                case R.id.slow_speed_text:
                    mRecordSpeed = RECORD_SPEED_ARRAY[1];
                    break;
                case R.id.normal_speed_text:
                    mRecordSpeed = RECORD_SPEED_ARRAY[2];
                    break;
                case R.id.fast_speed_text:
                    mRecordSpeed = RECORD_SPEED_ARRAY[3];
                    break;
                case R.id.super_fast_speed_text:
                    mRecordSpeed = RECORD_SPEED_ARRAY[4];
                    break;
                default:
                    break;
            }
            mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
            // 若开启 ConstFrameRateEnabled，重新设置最大录制时长

            if (mRecordSetting.IsRecordSpeedVariable() && mVideoEncodeSetting.IsConstFrameRateEnabled()) {
                recordProgressbar.setProceedingSpeed(mRecordSpeed);
                mRecordSetting.setMaxRecordDuration(DEFAULT_MAX_RECORD_DURATION);
                recordProgressbar.setFirstPointTime(DEFAULT_MIN_RECORD_DURATION);
            } else {
                mRecordSetting.setMaxRecordDuration((long) (DEFAULT_MAX_RECORD_DURATION * mRecordSpeed));
                recordProgressbar.setFirstPointTime((long) (DEFAULT_MIN_RECORD_DURATION * mRecordSpeed));
            }
            // Redraws the progress bar total against the possibly changed maximum.
            recordProgressbar.setTotalTime(activity,mRecordSetting.getMaxRecordDuration());
        } else {
            ToastUtils.toastShort("变帧率模式下，无法在拍摄中途修改拍摄倍数！");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Disabled until onReady re-enables it.
        record.setEnabled(false);//在相机初始化没有完成之前禁用开始按钮
        mShortVideoRecorder.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the buttons, since any running section stops with the pause.
        updateRecordingBtns(false);
        mShortVideoRecorder.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShortVideoRecorder.destroy();
    }

    /**
     * 相机初始化完成
     */
    @Override
    public void onReady() {
        activity.runOnUiThread(() -> {
            switchFlash.setVisibility(mShortVideoRecorder.isFlashSupport() ? View.VISIBLE : View.GONE);
            mFlashEnabled = false;
            switchFlash.setActivated(mFlashEnabled);
            record.setEnabled(true);
            appVideoBeautify.setEnabled(true);
            appVideoSetup.setEnabled(true);
            initConfigure();
            ToastUtils.toastShort("相机初始化完成");
        });
    }

    /**
     * 初始参数设置
     */
    private void initConfigure(){
        String beautyLevel = ACache.getInstance().getAsString("BeautyLevel");
        if (EmptyUtils.isNotEmpty(beautyLevel)){
            mFaceBeautySetting.setBeautyLevel(Float.parseFloat(beautyLevel));
        }
        String whiten = ACache.getInstance().getAsString("Whiten");
        if (EmptyUtils.isNotEmpty(whiten)){
            mFaceBeautySetting.setWhiten(Float.parseFloat(whiten));
        }
        String redden = ACache.getInstance().getAsString("Redden");
        if (EmptyUtils.isNotEmpty(redden)){
            mFaceBeautySetting.setRedden(Float.parseFloat(redden));
        }
        mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautySetting);
        setTabSelect(appVideoCtl.getCurrentTab());

    }

    /**
     *  录制过程中发生的错误
     * @param errorCode 错误码
     */
    @Override
    public void onError(int errorCode) {
        activity.runOnUiThread(() -> toastErrorCode(errorCode));
    }
    /**
     * Maps the listed codes to messages. Any other code is shown as its number.
     */
    public static void toastErrorCode(int errorCode){
        switch (errorCode){
            case 4:
                ToastUtils.toastShort("摄像头配置错误");
                break;
            case 5:
                ToastUtils.toastShort("麦克风配置错误");
                break;
            case 6:
                ToastUtils.toastShort("视频编码器启动失败");
                break;
            case 7:
                ToastUtils.toastShort("音频编码器启动失败");
                break;
            case 13:
                ToastUtils.toastShort("该文件没有视频信息！");
                break;
            case 14:
                ToastUtils.toastShort("源文件路径和目标路径不能相同！");
                break;
            case 15:
                ToastUtils.toastShort("手机内存不足，无法对该视频进行时光倒流！");
                break;
            case 16:
                ToastUtils.toastShort("当前机型暂不支持该功能");
                break;
            case 17:
                ToastUtils.toastShort("视频解码器启动失败");
                break;
            case 18:
                ToastUtils.toastShort("MUXER 启动失败, 请检查视频格式");
                break;
            default:
                ToastUtils.toastShort("错误码： " + errorCode);
                break;
        }
    }

    /**
     * 录制的总时长小于最小录制时长时，调用此接口
     */
    @Override
    public void onDurationTooShort() {
        activity.runOnUiThread(() -> ToastUtils.toastShort("视频太短了"));
    }

    /**
     * 录制过程中持续回调录制的时长，用于更新录制进度
     * @param sectionDurationMs 当前段时长
     * @param videoDurationMs 视频总时长
     * @param sectionCount 段数
     */
    @Override
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {
        LogUtils.e("onSectionRecording", "sectionDurationMs: " + sectionDurationMs + "; videoDurationMs: " + videoDurationMs + "; sectionCount: " + sectionCount);
        updateRecordingPercentageView(videoDurationMs);
    }
    /**
     * Computes the share of the maximum, so 30000 of 60000 gives 50. The timestamp moves on only
     * on the first call or when at least 100 ms have passed, and it is set on the UI thread.
     */
    private void updateRecordingPercentageView(long currentDuration) {
        int percentage = (int) (currentDuration * 100 / mRecordSetting.getMaxRecordDuration());
        long curTime = System.currentTimeMillis();
        if (mLastRecordingPercentageViewUpdateTime == 0 ||
                curTime - mLastRecordingPercentageViewUpdateTime >= 100) {
            activity.runOnUiThread(
                    () -> mLastRecordingPercentageViewUpdateTime = curTime
            );
        }
    }


    /**
     * 点击录制按钮开始录制调用后的回调
     */
    @Override
    public void onRecordStarted() {
        LogUtils.e("onRecordStarted", "record start time: " + System.currentTimeMillis());
        activity.runOnUiThread(()->  recordProgressbar.setCurrentState(SectionProgressBar.State.START));
    }

    /**
     * 点击录制暂停按钮停止录制调用后的回调
     */
    @Override
    public void onRecordStopped() {
        LogUtils.e("onRecordStopped", "record stop time: " + System.currentTimeMillis());
        recordProgressbar.setCurrentState(SectionProgressBar.State.PAUSE);
        activity.runOnUiThread(() -> updateRecordingBtns(false));
    }

    /**
     * 一段视频录制结束后回调
     *
     * @param sectionIncDuration 这段持续的时间
     * @param totalDuration      总时间
     * @param sectionCount       多少段视频了
     */
    @Override
    public void onSectionIncreased(long sectionIncDuration, long totalDuration, int sectionCount) {
        long totalRecordDurationMs = sectionIncDuration + (mDurationRecordStack.isEmpty() ? 0 : mDurationRecordStack.peek().longValue());
        double sectionVideoDurationMs = sectionIncDuration / mRecordSpeed;
        double totalVideoDurationMs = sectionVideoDurationMs + (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek().doubleValue());
        mDurationRecordStack.push(new Long(totalRecordDurationMs));
        mDurationVideoStack.push(new Double(totalVideoDurationMs));
        // The stack was just pushed, so its top is the new total, capped at the maximum duration
        // before it becomes the break point time.
        double videoSectionDuration = mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek();
        if (videoSectionDuration >= mRecordSetting.getMaxRecordDuration()){
            videoSectionDuration = mRecordSetting.getMaxRecordDuration();
        }
        LogUtils.e("onRecordStopped", "videoSectionDuration: " + videoSectionDuration + "; incDuration: " + sectionIncDuration);
        onSectionCountChanged(false, sectionCount, (long) videoSectionDuration);
    }

    @Override
    public void onSectionDecreased(long sectionDecDuration, long totalDuration, int sectionCount) {
        recordProgressbar.removeLastBreakPoint();

        if (!mDurationVideoStack.isEmpty()){
            mDurationVideoStack.pop();
        }
        if (!mDurationRecordStack.isEmpty()){
            mDurationRecordStack.pop();
        }

        double videoSectionDuration = mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek();
        onSectionCountChanged(true, sectionCount, (long) videoSectionDuration);
        updateRecordingPercentageView((long) videoSectionDuration);
    }

    /**
     * 当拍摄时间等于最大录制时长后会回调这里
     */
    @Override
    public void onRecordCompleted() {
        // Shown once the total reaches the recorder's maximum duration.
        activity.runOnUiThread(()-> ToastUtils.toastShort("已达到拍摄总时长"));
    }

    @Override
    public void onManualFocusStart(boolean b) {
        if (b) {
            LogUtils.e("onManualFocusStart", "manual focus begin success");
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            layoutParams.leftMargin = mFocusIndicatorX;
            layoutParams.topMargin = mFocusIndicatorY;
            mFocusIndicator.setLayoutParams(layoutParams);
            mFocusIndicator.focus();
        } else {
            mFocusIndicator.focusCancel();
            LogUtils.e("onManualFocusStart", "manual focus not supported");
        }
    }

    @Override
    public void onManualFocusStop(boolean b) {
        if (b) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        mFocusIndicator.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }


}
