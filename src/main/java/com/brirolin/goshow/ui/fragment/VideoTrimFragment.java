/*
 * Lets the user pick a sub-range of a local video and trims it into a new MP4, returning the
 * output path to the page that opened it. init reads the source path, opens the media file for its
 * duration and thumbnails, and wires two drag handles whose positions calculateRange turns into
 * begin and end milliseconds shown in a label. The preview loops over the selection: play seeks to
 * the begin time, and a 100 ms handler tick jumps back once playback passes the end. save runs the
 * trimmer on that range and, on success, sets RESULT_OK with the file path and closes the page.
 * The media file is shared with a background thumbnail task, and the fragment's monitor guards it
 * against release in onDestroy.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.network.MyProgressDialog;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.StringUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

public class VideoTrimFragment extends BaseFragment {
    @BindView(R.id.app_video_preview)
    VideoView appVideoPreview;//视频播放
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_video_frame_list_ll)
    LinearLayout appVideoFrameListLl;
    @BindView(R.id.app_video_handler_left_view)
    View appVideoHandlerLeftView;
    @BindView(R.id.app_video_handler_right_view)
    View appVideoHandlerRightView;
    @BindView(R.id.app_video_range_tv)
    TextView appVideoRangeTv;

    /**
     * Created in init with a timestamped output file under the "trimmed" video directory,
     * destroyed in onDestroy, and asked to cancel when the progress dialog is cancelled.
     */
    private PLShortVideoTrimmer mShortVideoTrimmer;
    /**
     * Read on the UI thread and by the thumbnail task; onDestroy sets it to null only inside
     * synchronized(this), so the task can tell that the file was released.
     */
    private PLMediaFile mMediaFile;

    private Handler mHandler = new Handler();
    private String path;
    /**
     * The current progress-tracking runnable; it reposts itself, so stopTrackPlayProgress must
     * remove this exact instance before a new one replaces it.
     */
    private Runnable runnable;
    private static final int SLICE_COUNT = 8; // 缩略图条上显示的帧数
    private long mDurationMs;//视频时长
    /**
     * The selected begin and end stay within 0..mDurationMs because calculateRange clamps both
     * ratios; they start as the whole clip, with begin 0 and end set to the duration in init.
     */
    private long mSelectedBeginMs;//开始时间
    private long mSelectedEndMs;//结束时间
    private int mVideoFrameCount;//视频帧数
    private CreaterNeedBean bean;

    /**
     * Opens this page for a result with request code 200, passing the source path and the bean in
     * the bundle; on success the caller receives the trimmed file path as the data of the result
     * Intent.
     */
    public static void start(Fragment fragment, String path, CreaterNeedBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putSerializable("bean", bean);
        CorePageManager.getInstance().addActivityForResult(fragment, new CorePage(VideoTrimFragment.class, bundle), 200);
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_videotrim;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.setRightViewListener(v -> save());
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.cff9900));
        actionBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimension(R.dimen.px_26));
        path = getArguments().getString("path");
        bean = (CreaterNeedBean) getArguments().getSerializable("bean");
        // The output name uses the current time in milliseconds, so each trimmer instance writes
        // to its own file.
        mShortVideoTrimmer = new PLShortVideoTrimmer(activity, path, FileUtils.getVideoPath("trimmed").getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4"); // 输出路径

        mMediaFile = new PLMediaFile(path);
        mDurationMs = mMediaFile.getDurationMs();
        // The selection starts as the full clip, so before any drag the label reads from zero to
        // the full duration.
        mSelectedEndMs = mDurationMs;
        updateRangeText();

        mVideoFrameCount = mMediaFile.getVideoFrameCount(false);//获取视频帧数
        LogUtils.e("mVideoFrameCount","video frame count: " + mVideoFrameCount);
        LogUtils.e("getVideoWidth",mMediaFile.getVideoWidth()+"==="+mMediaFile.getVideoHeight());//视频宽   高
        appVideoPreview.setVideoPath(path);
        // When playback reaches the end of the file, play restarts it from the selected begin
        // time.
        appVideoPreview.setOnCompletionListener(mp -> play());
        // Every touch event (down, move and up) moves the handle to the raw screen X and
        // recomputes the range; only ACTION_UP passes finished=true, which restarts playback or
        // shows the too-short warning. Returning true consumes the event, so this view keeps
        // receiving the move stream.
        appVideoHandlerLeftView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            float movedX = event.getRawX();
            updateHandlerLeftPosition(movedX);
            calculateRange(action == MotionEvent.ACTION_UP);
            return true;
        });

        appVideoHandlerRightView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            float movedX = event.getRawX();
            updateHandlerRightPosition(movedX);
            calculateRange(action == MotionEvent.ACTION_UP);
            return true;
        });

        appVideoFrameListLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes thumbnail loading run once, on the first
                // layout, when the strip width is known; before layout the width would be 0.
                appVideoFrameListLl.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Tiles are square. For example, an 800 px strip gives 100 px tiles, and eight of
                // them fill the strip.
                final int sliceEdge = appVideoFrameListLl.getWidth() / SLICE_COUNT; // 视图的高也为此值

                LogUtils.i(getPageName(), "slice edge: " + sliceEdge);

                new AsyncTask<Void, PLVideoFrame, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        if (activity == null || activity.isFinishing()) {
                            return null;
                        }
                        for (int i = 0; i < SLICE_COUNT; i++) {
                            PLVideoFrame frame;
                            // Locks on the fragment so that onDestroy cannot release mMediaFile
                            // between the null check and the frame fetch.
                            synchronized (VideoTrimFragment.this) {
                                if (mMediaFile == null) {
                                    return null;
                                }
                                // Frame i is taken at i/8 of the duration, so a 16000 ms clip
                                // yields frames at 0, 2000 … 14000 ms. The float cast keeps i /
                                // SLICE_COUNT from becoming an integer 0.
                                frame = mMediaFile.getVideoFrameByTime((long) ((float) i / SLICE_COUNT * mDurationMs), true, sliceEdge, sliceEdge);
                            }
                            // Each frame is sent to the UI thread as soon as it is decoded, so the
                            // tiles appear one at a time.
                            publishProgress(frame);
                        }
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(PLVideoFrame... values) {
                        super.onProgressUpdate(values);

                        PLVideoFrame frame = values[0];

                        // A null frame adds no tile, which leaves the strip with fewer than eight
                        // tiles.
                        if (activity == null || activity.isFinishing() || frame == null) {
                            return;
                        }

                        int rotation = frame.getRotation();

                        ImageView imageView = new ImageView(activity);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageBitmap(frame.toBitmap());
                        // The frame's reported rotation is applied to the view rather than to the
                        // bitmap.
                        imageView.setRotation(rotation);
                        LinearLayout.LayoutParams rootLP = new LinearLayout.LayoutParams(sliceEdge, sliceEdge);
                        appVideoFrameListLl.addView(imageView, rootLP);
                    }
                }.execute();
            }
        });
    }


    public void save() {
        // Rejects a selection shorter than one second, or shorter than the whole clip when the
        // clip is under a second. For example, a 700 ms clip passes with its full range but fails
        // once it is narrowed.
        if (mSelectedEndMs - mSelectedBeginMs < Math.min(1000, mDurationMs)) {
            ToastUtils.toastShort("裁剪范围不能小于1秒，请重新选择区域");
            return;
        }
        MyProgressDialog mProgressDialog;
        mProgressDialog = new MyProgressDialog(activity, "视频处理中");
        // Cancelling the dialog asks the trimmer to stop the running trim.
        mProgressDialog.setOnCancelListener(dialog -> mShortVideoTrimmer.cancelTrim());
        mProgressDialog.show();

        mShortVideoTrimmer.trim(mSelectedBeginMs, mSelectedEndMs, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                mProgressDialog.dismiss();

                Intent intent = new Intent();
                // The result carries the plain output file path wrapped in a Uri.
                intent.setData(Uri.parse(path));//返回的是文件路径
                activity.setResult(Activity.RESULT_OK, intent);
                popPage();
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                // The failure and progress callbacks switch to the UI thread through runOnUiThread
                // before touching the dialog; the raw error code is shown as the toast text.
                activity.runOnUiThread(() -> {
                    mProgressDialog.dismiss();
                    ToastUtils.toastShort(errorCode + "");
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onProgressUpdate(float percentage) {
                activity.runOnUiThread(() -> mProgressDialog.setMessage("进度：" + (int) (percentage * 100) + "%"));
            }
        });
    }

    /**
     * Maps each handle's centre to a fraction of the thumbnail strip, clamps it to 0..1 and scales
     * it by the duration. For example, a strip at x=30 with width 600 and a left handle at x=150
     * with width 40 gives (150+20−30)/600 ≈ 0.233, so the begin for a 60000 ms clip is about 14000
     * ms.
     */
    private void calculateRange(boolean finished) {
        final float beginRatio = (appVideoHandlerLeftView.getX() + (appVideoHandlerLeftView.getWidth() / 2) - appVideoFrameListLl.getX())
                * 1.f / appVideoFrameListLl.getWidth();
        final float endRatio = (appVideoHandlerRightView.getX() + (appVideoHandlerRightView.getWidth() / 2) - appVideoFrameListLl.getX())
                * 1.f / appVideoFrameListLl.getWidth();
        float mBeginBarRatio = clamp(beginRatio);
        float mEndBarRatio = clamp(endRatio);

        // The cast to int drops the fractional milliseconds.
        mSelectedBeginMs = (int) (mDurationMs * mBeginBarRatio);//会丢失精度
        mSelectedEndMs = (int) (mDurationMs * mEndBarRatio);
        updateRangeText();

        // 防止用户拖动Handler，将视频裁剪范围变得太短
        if (mSelectedEndMs - mSelectedBeginMs < 1000) {
            if (finished) {
                if (appVideoPreview != null) {
                    appVideoPreview.pause();
                }
                stopTrackPlayProgress();
                ToastUtils.toastShort("裁剪范围不能小于1秒，请重新选择区域");
            }
        } else if (finished) {
            play();
        }
    }

    /**
     * Needed because a handle's centre can sit outside the strip's bounds, which gives a ratio
     * below 0 or above 1.
     */
    private float clamp(float origin) {
        if (origin < 0f) {
            origin = 0f;
        } else if (origin > 1f) {
            origin = 1f;
        }
        return origin;
    }

    /**
     * Sets the left margin to the touch X minus px_30 and half the handle width; for example, a
     * touch at 200 with px_30=30 and a 40 px handle gives a margin of 150.
     */
    private void updateHandlerLeftPosition(float movedPosition) {
        LogUtils.e("updateHandlerLeftPosition", appVideoHandlerLeftView.getX()+"==="+movedPosition+"==="+appVideoHandlerLeftView.getWidth());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) appVideoHandlerLeftView.getLayoutParams();
        // Past the right handle's centre, the left handle stops at the right handle's X minus
        // px_30, so the handle cannot cross over.
        if (movedPosition >= appVideoHandlerRightView.getX() + appVideoHandlerRightView.getWidth() / 2) {
            lp.leftMargin = (int) (appVideoHandlerRightView.getX() - ResourcesUtils.getDimension(R.dimen.px_30));
        } else if (movedPosition < ResourcesUtils.getDimension(R.dimen.px_30) + appVideoHandlerLeftView.getWidth()/2) {
            lp.leftMargin = 0;
        } else {
            lp.leftMargin = (int) (movedPosition - ResourcesUtils.getDimension(R.dimen.px_30) - appVideoHandlerLeftView.getWidth()/2);
        }

        appVideoHandlerLeftView.setLayoutParams(lp);
    }

    private void updateHandlerRightPosition(float movedPosition) {
        LogUtils.e("updateHandlerLeftPosition",
                appVideoHandlerRightView.getX()+"==="+movedPosition+"==="+appVideoHandlerLeftView.getX()+ "===" +appVideoFrameListLl.getX());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) appVideoHandlerRightView.getLayoutParams();
        // With LEFT gravity, leftMargin is measured from the left edge whatever gravity the layout
        // set.
        lp.gravity = Gravity.LEFT;
        // The right limit comes from the display width minus the strip's X and half the handle
        // width; the left limit is the left handle's centre.
        if (movedPosition >= UiUtil.getDisplayWidth() - appVideoFrameListLl.getX() - (appVideoHandlerRightView.getWidth()/2)) {
            lp.leftMargin = (int) (UiUtil.getDisplayWidth() - appVideoFrameListLl.getX()
                    - ResourcesUtils.getDimension(R.dimen.px_30) - (appVideoHandlerRightView.getWidth()/2));
        } else if (movedPosition <= appVideoHandlerLeftView.getX() + appVideoHandlerLeftView.getWidth()/2) {
            lp.leftMargin = (int) (appVideoHandlerLeftView.getX() - ResourcesUtils.getDimension(R.dimen.px_30));
        } else {
            lp.leftMargin = (int) (movedPosition - ResourcesUtils.getDimension(R.dimen.px_30) - (appVideoHandlerRightView.getWidth()/2));
        }
        appVideoHandlerRightView.setLayoutParams(lp);
    }

    /**
     * Called after every range change; shows "begin - end(length)", each value formatted by
     * StringUtils.formatTime.
     */
    private void updateRangeText() {
        appVideoRangeTv.setText(StringUtils.formatTime(mSelectedBeginMs) + " - "
                + StringUtils.formatTime(mSelectedEndMs) + "("
                + StringUtils.formatTime(mSelectedEndMs - mSelectedBeginMs) + ")");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the preview from the selected begin time and restarts the loop
        // tick.
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (appVideoPreview != null) {
            appVideoPreview.pause();
        }
        // Stops the loop tick so that it does not keep seeking while the page is paused.
        stopTrackPlayProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mShortVideoTrimmer != null) {
            mShortVideoTrimmer.destroy();
        }
        synchronized (this) {
            if (mMediaFile != null) {
                mMediaFile.release();
                // Setting the field to null makes a still-running thumbnail task stop at its next
                // check.
                mMediaFile = null;
            }
        }
    }

    private void startTrackPlayProgress() {
        // Removing any earlier runnable first keeps a single tick loop alive, even when play is
        // called repeatedly.
        stopTrackPlayProgress();
        runnable = () -> {
            // Every 100 ms, once the position reaches the selected end, the preview seeks back to
            // the begin; this makes it loop, with up to about one tick of overshoot.
            if (appVideoPreview.getCurrentPosition() >= mSelectedEndMs) {
                appVideoPreview.seekTo((int) mSelectedBeginMs);
            }
            mHandler.postDelayed(runnable, 100);
        };
        mHandler.postDelayed(runnable, 100);
    }

    private void stopTrackPlayProgress() {
        mHandler.removeCallbacks(runnable);
    }

    private void play() {
        if (appVideoPreview != null) {
            // Seeking before start makes each play begin at the selected range rather than at the
            // last position.
            appVideoPreview.seekTo((int) mSelectedBeginMs);
            appVideoPreview.start();
            LogUtils.e("appVideoPreview", appVideoPreview.getCurrentPosition());
            startTrackPlayProgress();
        }
    }
}
