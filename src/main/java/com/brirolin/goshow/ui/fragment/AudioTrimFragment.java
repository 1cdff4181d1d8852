/*
 * Lets the user pick a sub-range of an audio file with two draggable handles, previews that range
 * in a loop, and returns either the original path or a trimmed copy to the calling page. Handle
 * touches move the handles through layout margins. calculateRange then turns each handle centre
 * into a ratio of the strip width and scales it by the track length to get mSelectedBeginMs and
 * mSelectedEndMs. A 50 ms timer reads the player position on the UI thread, jumps back to the
 * range start when playback leaves the range, and otherwise shows the elapsed time. save checks
 * the range against one second and mMaxDurationMs, then passes it with the seek bar volume to
 * AudioEditManager and reports the output path through the host activity.
 */
package com.brirolin.goshow.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.qiniu.AudioEditManager;
import com.brirolin.baselib.qiniu.MediaPlayerUtils;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.StringUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioTrimFragment extends BaseFragment {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_video_frame_list_ll)
    LinearLayout appVideoFrameListLl;
    @BindView(R.id.app_video_handler_left_view)
    View appVideoHandlerLeftView;
    @BindView(R.id.app_video_handler_right_view)
    View appVideoHandlerRightView;
    @BindView(R.id.app_video_duration_max_tv)
    TextView appVideoDurationMaxTv;
    @BindView(R.id.app_video_range_tv)
    TextView appVideoRangeTv;
    @BindView(R.id.app_audio_music_tv)
    TextView app_audio_music_tv;
    @BindView(R.id.app_audio_music_tv2)
    TextView app_audio_music_tv2;
    @BindView(R.id.app_audio_music_iv)
    ImageView appAudioMusicIv;
    @BindView(R.id.adjust_brightness)
    SeekBar adjustBrightness;
    @BindView(R.id.app_video_frame_list_view)
    View appVideoFrameListView;

    /**
     * Timer and task drive the playback-position check; both are cancelled and cleared in
     * onDestroy.
     */
    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;
    private int mDurationMs;//总时长
    private long mMaxDurationMs;//功能需求时长
    // 选择范围
    private int mSelectedBeginMs;
    /**
     * Selection bounds in milliseconds; begin starts at 0 and end at the full length, so the
     * initial selection is the whole track.
     */
    private int mSelectedEndMs;
    private ObjectAnimator objectAnimator;
    private MediaPlayerUtils mediaPlayerUtils;
    private String path;
    /**
     * Volume from 0 to 1, set from the seek bar; 1 together with a full-length selection lets save
     * return the source path unchanged.
     */
    private float volume = 1;

    /**
     * Opens this page for a result with request code 200; the bundle keys must match the ones read
     * back in init, and the result Intent carries the chosen file path as its data Uri.
     */
    public static void start(Fragment fragment, String path, long mMaxDurationMs) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putLong("mMaxDurationMs", mMaxDurationMs);
        CorePageManager.getInstance().addActivityForResult(fragment,
                new CorePage(AudioTrimFragment.class, bundle), 200);
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_audiotrim;
    }


    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.cff9900));
        actionBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimension(R.dimen.px_26));
        actionBar.setRightViewListener(v -> save());
        // 音频路径
        path = getArguments().getString("path");
        app_audio_music_tv.setText(new File(path).getName());
        mMaxDurationMs = getArguments().getLong("mMaxDurationMs");
        mediaPlayerUtils = new MediaPlayerUtils();
        mediaPlayerUtils.setPath(path);
        // The duration read after setPath sets both the track length and the initial selection
        // end; calculateRange and the timer both scale against mDurationMs.
        mSelectedEndMs = mDurationMs = mediaPlayerUtils.getDuration();
        appVideoDurationMaxTv.setText("选择剪裁范围(" + mMaxDurationMs / 1000 + "s以内)");
        // Every touch event (down, move, up) moves the handle to the finger's screen X and
        // recomputes the range, but only ACTION_UP lets calculateRange restart or pause playback.
        // Returning true keeps the move and up events coming to this view.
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
        // Spins the music icon through a full turn every 3 seconds, repeating until onDestroy
        // cancels it.
        objectAnimator = ObjectAnimator.ofFloat(appAudioMusicIv,
                "rotation", 0f, 360f);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(3000);
        objectAnimator.start();
        adjustBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to a 0..1 gain, e.g. progress 50 gives 0.5; the same value is
                // later passed to cutAudio.
                volume = progress / 100F;
                mediaPlayerUtils.setVolume(volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Shows the initial full-track range before any handle moves.
        updateRangeText();
        initTimerTask();
    }

    private void initTimerTask() {
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer thread, so it returns early once the activity is gone
                // or finishing, and it posts the player work to the UI thread.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (!mediaPlayerUtils.isPlaying()) return;
                    int currentPosition = mediaPlayerUtils.getCurrentPosition();
                    // Loops the preview: a position past the end or before the start seeks back to
                    // mSelectedBeginMs. The check is skipped while mSelectedEndMs is 0.
                    if (mSelectedEndMs != 0 && (currentPosition > mSelectedEndMs || currentPosition < mSelectedBeginMs)) {
                        mediaPlayerUtils.start(mSelectedBeginMs, true);
                    } else {
                        app_audio_music_tv2.setText("时长: " + StringUtils.formatTime(currentPosition) + "/" + StringUtils.formatTime(mDurationMs));
                    }
                });
            }
        };
        mScrollTimer = new Timer();
        // First check after 50 ms, then every 50 ms until the timer is cancelled.
        mScrollTimer.schedule(mScrollTimerTask, 50, 50);
    }

    /**
     * The checks run in order. With a 60000 ms track and mMaxDurationMs of 15000, a full-length
     * selection is refused at the second check before the unchanged-file shortcut can apply.
     */
    public void save() {
        if (mSelectedEndMs - mSelectedBeginMs < 1000) {
            ToastUtils.toastShort("裁剪范围不能小于1秒，请重新选择区域");
            return;
        }
        if (mSelectedEndMs - mSelectedBeginMs > mMaxDurationMs) {
            ToastUtils.toastShort("裁剪范围不能大于视频时长，请重新选择区域");
            return;
        }
        // Full length with volume 1 means nothing changes, so the source path is returned without
        // calling cutAudio.
        if (mSelectedEndMs - mSelectedBeginMs == mDurationMs && volume == 1) {
            setResult(path);
            return;
        }
        mediaPlayerUtils.onPause();
        // Playback is paused first, and begin and end go to cutAudio in seconds, e.g. 6000 ms
        // becomes 6.0. onDetermine receives the output, and its string form is sent back as the
        // result path.
        AudioEditManager.getInstance(activity).cutAudio(path, mSelectedBeginMs / 1000f, mSelectedEndMs / 1000f, volume, new OnDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDetermine(Object data) {
                LogUtils.e("onDetermine", "onDetermine:" + data);
                setResult(data.toString());
            }
        });
    }

    /**
     * Puts the path into the activity's result as Intent data with RESULT_OK, then closes this
     * page.
     */
    public void setResult(String path) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(path));
        activity.setResult(Activity.RESULT_OK, intent);
        popPage();
    }

    /**
     * Turns each handle centre into a fraction of the strip width. Example: a left handle at x 100
     * with width 40 has centre 120; with the strip at x 20 and width 1000 that gives (120 - 20) /
     * 1000 = 0.1, so a 60000 ms track starts at 6000 ms. A right centre of 520 gives 0.5 and an
     * end of 30000 ms.
     */
    private void calculateRange(boolean finalTouch) {
        float leftRatio = (appVideoHandlerLeftView.getX() + appVideoHandlerLeftView.getWidth() / 2 -
                appVideoFrameListLl.getX()) * 1.0f / appVideoFrameListLl.getWidth();
        float rightRatio = (appVideoHandlerRightView.getX() + appVideoHandlerRightView.getWidth() / 2 -
                appVideoFrameListLl.getX()) * 1.0f / appVideoFrameListLl.getWidth();

        // Clamping keeps the times inside 0..mDurationMs when a handle centre lies outside the
        // strip.
        leftRatio = clamp(leftRatio);
        rightRatio = clamp(rightRatio);

        mSelectedBeginMs = (int) (mDurationMs * leftRatio);
        mSelectedEndMs = (int) (mDurationMs * rightRatio);

        // Sizes the highlight over the selected part of the strip. In the example above its width
        // is 1000 * (0.5 - 0.1) = 400, and its left margin is the left handle centre relative to
        // the strip plus px_20.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) appVideoFrameListView.getLayoutParams();
        params.width = (int) (appVideoFrameListLl.getWidth() * (rightRatio - leftRatio));
        params.leftMargin = (int)
                (appVideoHandlerLeftView.getX()
                        + appVideoHandlerLeftView.getWidth()
                        / 2 - appVideoFrameListLl.getX() + ResourcesUtils.getDimension(R.dimen.px_20));
        params.rightMargin = (int) ResourcesUtils.getDimension(R.dimen.px_20);
        appVideoFrameListView.setLayoutParams(params);

        updateRangeText();

        // While dragging, a range under one second only updates the text. On release it pauses
        // playback and warns, while a valid range restarts playback from its new start.
        if (mSelectedEndMs - mSelectedBeginMs < 1000) {
            if (finalTouch) {
                mediaPlayerUtils.onPause();
                ToastUtils.toastShort("裁剪范围不能小于1秒，请重新选择区域");
            }
        } else {
            if (finalTouch) {
                mediaPlayerUtils.start(mSelectedBeginMs, true);
            }

        }
    }

    /**
     * Limits a ratio to 0..1.
     */
    private float clamp(float origin) {
        if (origin < 0) {
            origin = 0;
        } else if (origin > 1) {
            origin = 1;
        }
        return origin;
    }

    /**
     * Places the left handle by its leftMargin. A finger at or past the right handle's centre
     * parks it at the right handle's x minus px_30. A finger within px_30 plus half the handle
     * width of the screen edge parks it at 0. Otherwise the handle centre follows the finger,
     * offset by px_30.
     */
    private void updateHandlerLeftPosition(float movedPosition) {
        LogUtils.e("updateHandlerLeftPosition", appVideoHandlerLeftView.getX() + "===" + movedPosition + "===" + appVideoHandlerLeftView.getWidth());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) appVideoHandlerLeftView.getLayoutParams();
        if (movedPosition >= appVideoHandlerRightView.getX() + appVideoHandlerRightView.getWidth() / 2) {
            lp.leftMargin = (int) (appVideoHandlerRightView.getX() - ResourcesUtils.getDimension(R.dimen.px_30));
        } else if (movedPosition < ResourcesUtils.getDimension(R.dimen.px_30) + appVideoHandlerLeftView.getWidth() / 2) {
            lp.leftMargin = 0;
        } else {
            lp.leftMargin = (int) (movedPosition- ResourcesUtils.getDimension(R.dimen.px_30)
                    - appVideoHandlerLeftView.getWidth() / 2);
        }
        appVideoHandlerLeftView.setLayoutParams(lp);
    }

    /**
     * Same scheme as the left handle: bounded on the right by the display width minus the strip x,
     * and on the left by the left handle's centre.
     */
    private void updateHandlerRightPosition(float movedPosition) {
        LogUtils.e("updateHandlerLeftPosition", appVideoHandlerRightView.getX() + "===" + movedPosition + "===" + appVideoHandlerLeftView.getX()+"==="+appVideoFrameListLl.getX());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) appVideoHandlerRightView.getLayoutParams();
        // LEFT gravity makes leftMargin measure from the parent's left edge, as it does for the
        // left handle.
        lp.gravity = Gravity.LEFT;
        if (movedPosition >= UiUtil.getDisplayWidth()-appVideoFrameListLl.getX()- appVideoHandlerRightView.getWidth() / 2) {
            lp.leftMargin = (int)(UiUtil.getDisplayWidth()-appVideoFrameListLl.getX()- ResourcesUtils.getDimension(R.dimen.px_30)-appVideoHandlerRightView.getWidth() / 2);
        } else if (movedPosition <= appVideoHandlerLeftView.getX() + appVideoHandlerLeftView.getWidth() / 2) {
            lp.leftMargin = (int) (appVideoHandlerLeftView.getX() - ResourcesUtils.getDimension(R.dimen.px_30));
        } else {
            lp.leftMargin = (int)(movedPosition- ResourcesUtils.getDimension(R.dimen.px_30)-appVideoHandlerRightView.getWidth() / 2);
        }
        appVideoHandlerRightView.setLayoutParams(lp);
    }

    /**
     * Shows begin, end and their difference, each formatted by StringUtils.formatTime.
     */
    private void updateRangeText() {
        appVideoRangeTv.setText(StringUtils.formatTime(mSelectedBeginMs) + " - " + StringUtils.formatTime(mSelectedEndMs) + "(" + StringUtils.formatTime(mSelectedEndMs - mSelectedBeginMs) + ")");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the preview from the current selection start.
        mediaPlayerUtils.start(mSelectedBeginMs, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mediaPlayerUtils.onPause();
    }

    /**
     * Cancels the timer and its task, releases the player and stops the icon rotation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mScrollTimer != null) {
            mScrollTimer.cancel();
            mScrollTimer = null;
        }
        if (mScrollTimerTask != null) {
            mScrollTimerTask.cancel();
            mScrollTimerTask = null;
        }
        if (mediaPlayerUtils != null) {
            mediaPlayerUtils.onDestroy();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = null;
    }
}
