/*
 * Lets the user lay image stickers over a video preview, give each sticker a time span on a frame
 * strip, and save the composited video. start() packs the source path and bean; init() reads them
 * back, builds the editor and progress dialog, and starts playback after a one-second delay while
 * a timer keeps the strip scrolled to the play position. A sticker is added by picking an image
 * (addImg, then onActivityResult), edited by touch, and committed by turning its strip selector
 * into a fixed rect whose range becomes the sticker's timeline. mCurView and mCurTextView mark the
 * sticker being edited, and play, save and add are refused while either is set. The save callbacks
 * dismiss the dialog and open the preview page.
 */
package com.brirolin.goshow.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.network.MyProgressDialog;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.qiniu.FrameListView;
import com.brirolin.baselib.qiniu.FrameSelectorView;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.PictureUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.pili.droid.shortvideo.PLImageView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

/**
 * Implements PLVideoSaveListener so the editor reports save progress, success, failure and cancel
 * back to this fragment.
 */
public class VideoStickerFragment extends BaseFragment implements PLVideoSaveListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_video_preview)
    GLSurfaceView appVideoPreview;
    @BindView(R.id.app_video_pause_playback)
    ImageView appVideoPausePlayback;
    @BindView(R.id.app_video_frame_list_view)
    FrameListView appVideoFrameListView;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.record)
    TextView record;


    /**
     * Created in initShortVideoEditor() from init(); most methods below use it without a null
     * check.
     */
    private PLShortVideoEditor mShortVideoEditor;
    private MyProgressDialog mProcessingDialog;

    /**
     * Timer and task together drive the frame strip's auto-scroll; both are cancelled in
     * onDestroy().
     */
    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;
    /**
     * Mirrors what was last asked of the editor; startPlayback() uses it to choose between
     * starting and resuming.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    private String path;
    private CreaterNeedBean bean;
    /**
     * Set in init() from the video's orientation.
     */
    private float textSize;
    /**
     * Width and height come from the bean's size string, parsed in init().
     */
    private int width;
    private int height;

    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    /**
     * mCurTextView is the sticker with the highlighted border and the delete target; mCurView is
     * the sticker whose time range is still being chosen. showTextViewBorder() sets both,
     * hideViewBorder() clears only the first, checkToAddRectView() clears only the second.
     */
    private PLImageView mCurTextView;
    private View mCurView;

    /**
     * The keys "path" and "bean" must match the ones init() reads from getArguments().
     */
    public static void start(Activity activity, String path, CreaterNeedBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putSerializable("bean", bean);
        CorePageManager.getInstance().addActivity(activity, new CorePage(VideoStickerFragment.class, bundle));
    }


    /**
     * Returns false when no sticker is being edited, meaning the caller may proceed. Otherwise it
     * probes the strip: addSelectedRect2 with the sticker's selector; a null result re-shows the
     * selector, toasts msg (or a default) when flag is set and returns true; a rect without a tag
     * is removed and true returned; a tagged rect is removed and false returned. The rect made
     * here is only a test; checkToAddRectView() makes the lasting one.
     */
    public boolean isNotComplete(String msg, boolean flag) {
        if (mCurView != null) {
            View selectorView = (View) mCurView.getTag(R.id.selector_view);
            View mEffectiveRection = appVideoFrameListView.addSelectedRect2(selectorView);
            if (mEffectiveRection == null) {
                if (selectorView != null)
                    selectorView.setVisibility(View.VISIBLE);
                if (flag) {
                    ToastUtils.toastShort(EmptyUtils.isEmpty(msg) ? "有未设置完成的贴纸" : msg);
                }
            } else if (EmptyUtils.isEmpty(mEffectiveRection.getTag())) {
                // The check fails, and the rect view added for it is removed again.
                appVideoFrameListView.removeRectView(mEffectiveRection);
                return true;
            } else {
                appVideoFrameListView.removeRectView(mEffectiveRection);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same check, always toasting on failure.
     */
    public boolean isNotComplete(String msg) {
        return isNotComplete(msg, true);
    }

    /**
     * Commits the current sticker: adds its rect, stores it under rect_view so a later tap can
     * reopen it, and limits the sticker to the rect's section. A section from 2000 to 5000 ms
     * gives setViewTimeline(view, 2000, 3000). Callers run isNotComplete() first so the rect and
     * its section exist.
     */
    private void checkToAddRectView() {
        if (mCurView != null) {
            View selectorView = (View) mCurView.getTag(R.id.selector_view);
            View mEffectiveRection = appVideoFrameListView.addSelectedRect2(selectorView);
            mCurView.setTag(R.id.rect_view, mEffectiveRection);
            FrameListView.SectionItem sectionItem = appVideoFrameListView.getSectionByRectView(mEffectiveRection);
            mShortVideoEditor.setViewTimeline(mCurView, sectionItem.getStartTime(), sectionItem.getEndTime() - sectionItem.getStartTime());
            // Clearing mCurView ends edit mode for that sticker.
            mCurView = null;
        }
    }


    /**
     * Asks for storage and camera permissions; on grant clears the picker cache and opens the
     * album, whose result arrives in onActivityResult() with PictureConfig.CHOOSE_REQUEST.
     */
    private void addImg() {
        AcpUtils.request(activity, new AcpListener() {
            @Override
            public void onGranted() {
                PictureFileUtils.deleteCacheDirFile(activity);
                PictureUtils.setAlbum(fragment, 1, 1, true, 0,
                        0, false, true, null);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastShort(R.string.refusal_permissions);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * 添加图片
     */
    private void addTextView() {
        // A new sticker is only created once the one being edited passes the check.
        if (!isNotComplete(null)) {
            // The previous sticker is deselected and committed before the new one becomes current.
            hideViewBorder();
            checkToAddRectView();
            PLImageView mTextView = new PLImageView(activity);
            // Registering the view with the editor is what makes it part of the saved video.
            mShortVideoEditor.addImageView(mTextView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mTextView.setLayoutParams(layoutParams);
            // Each sticker owns its own selector on the frame strip, kept as a view tag.
            addSelectorView(mTextView);
            showTextViewBorder(mTextView);
            mTextView.setOnTouchListener(new ViewTouchListener(mTextView));
        }
    }


    private void addSelectorView(View view) {
        View selectorView = appVideoFrameListView.addSelectorView();
        view.setTag(R.id.selector_view, selectorView);
    }


    /**
     * Makes textView the current sticker: border, delete enabled, selector shown. If it was
     * committed before, its rect is turned back into the selector and removed, and its timeline
     * reset to the whole video until it is committed again. Playback is paused so the frame stays
     * put while editing.
     */
    private void showTextViewBorder(PLImageView textView) {
        hideViewBorder();

        mCurTextView = textView;
        delete.setEnabled(true);
        mCurTextView.setBackgroundResource(R.drawable.ic_sticker_bg);
        mCurView = textView;
        FrameSelectorView selectorView = (FrameSelectorView) mCurView.getTag(R.id.selector_view);
        selectorView.setVisibility(View.VISIBLE);
        View rectView = (View) mCurView.getTag(R.id.rect_view);
        if (rectView != null) {
            appVideoFrameListView.showSelectorByRectView(selectorView, rectView);
            appVideoFrameListView.removeRectView(rectView);
            mShortVideoEditor.setViewTimeline(mCurView, 0, mShortVideoEditor.getDurationMs());
        }
        LogUtils.e("pausePlayback", "pausePlayback4");
        pausePlayback();
    }

    /**
     * Leaves mCurView untouched, so the sticker is still in edit mode until checkToAddRectView()
     * runs.
     */
    private void hideViewBorder() {
        if (mCurTextView != null) {
            mCurTextView.setBackgroundResource(0);
            mCurTextView = null;
            delete.setEnabled(false);
        }
    }

    /**
     * Handles a single sticker: a tap selects it or, if it is already current, opens the picker to
     * swap its image; a drag moves it, and a drag starting in the bottom-right quarter rotates and
     * resizes it. Drags on any sticker other than the current one are swallowed.
     */
    private class ViewTouchListener implements View.OnTouchListener {
        /**
         * Refreshed from the view on every event before use.
         */
        private int w;
        private int h;
        /**
         * Updated at the end of every event, so each move delta is measured from the previous
         * event.
         */
        private float lastTouchRawY;
        private float lastTouchRawX;
        /**
         * Set on each ACTION_MOVE, cleared on ACTION_UP; onSingleTapConfirmed only acts when it is
         * false.
         */
        private boolean isViewMoved;
        /**
         * Decided once per gesture on ACTION_DOWN.
         */
        private boolean scale; // 是否缩放
        /**
         * Lower bound for both width and height while resizing.
         */
        private int minWH = ResourcesUtils.getDrawable(R.drawable.ic_sticker_bg).getIntrinsicWidth();

        private View mView;

        public ViewTouchListener(View view) {
            mView = view;
        }

        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // On the current sticker, the picker result replaces its bitmap, because
                // onActivityResult() finds mCurTextView set.
                if (!isViewMoved) {
                    if (mCurView == mView) {
                        addImg();
                        return true;
                    }

                    // Switching to another sticker first checks and commits the current one, then
                    // makes the tapped one current.
                    if (!isNotComplete(null)) {
                        hideViewBorder();
                        checkToAddRectView();
                        showTextViewBorder((PLImageView) mView);
                        record.setText("确认添加");
                        ResourcesUtils.setTvaddDrawable(record, R.drawable.ic_next_step_a,
                                2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                    }
                }
                return true;
            }
        };
        final GestureDetector gestureDetector = new GestureDetector(activity, simpleOnGestureListener);

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The gesture detector sees every event first; when it consumes one, no move or resize
            // logic runs.
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
            if (mView != mCurView)
                return true;
            int action = event.getAction();
            float currentX = event.getRawX();
            float currentY = event.getRawY();
            float touchX = event.getX();
            float touchY = event.getY();
            w = v.getWidth();
            h = v.getHeight();


            if (action == MotionEvent.ACTION_DOWN) {
                // For a 200x100 view the handle zone is touchX in [150, 200] and touchY in [75,
                // 100]; the 3/4 products are integer divisions.
                boolean flagX = touchX >= v.getWidth() * 3 / 4 && touchX <= v.getWidth();
                boolean flagY = touchY >= v.getHeight() * 3 / 4 && touchY <= v.getHeight();
                scale = flagX && flagY;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                float deltaRawX = currentX - lastTouchRawX;
                float deltaRawY = currentY - lastTouchRawY;
                if (scale) {
                    float centerX = v.getX() + v.getWidth() / 2.0f;
                    float centerY = v.getY() + v.getHeight() / 2.0f;
                    // The finger's angle around the view centre, in degrees; subtracting 45 makes
                    // the bottom-right diagonal (atan2(1, 1) = 45) read as no rotation.
                    double angle = (Math.atan2(currentY - centerY, currentX - centerX) * 180) / Math.PI;
                    v.setRotation((float) angle - 45);
                    float changeRawX = currentX >= centerX ? deltaRawX : -deltaRawX;
                    float changeRawY = currentY >= centerY ? deltaRawY : -deltaRawY;
                    float scaleX = v.getScaleX() + changeRawX / v.getWidth();
                    float scaleY = v.getScaleY() + changeRawY / v.getHeight();
                    float mScale = (scaleX + scaleY) / 2.0f;
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    // Width grows by the raw x delta only while the result stays at least minWH;
                    // with w 120, delta -30 and minWH 100, 90 is rejected and the width stays 120.
                    if (w + deltaRawX >= minWH) {
                        layoutParams.width = (int) (w + deltaRawX);
                    }
                    if (h + deltaRawY >= minWH) {
                        layoutParams.height = (int) (h + deltaRawY);
                    }
                    v.setLayoutParams(layoutParams);
                } else {
                    // Moving changes translation only, so the layout params keep the sticker
                    // centred in its parent.
                    float toX = v.getTranslationX() + deltaRawX;
                    float toY = v.getTranslationY() + deltaRawY;
                    v.setTranslationX(toX);
                    v.setTranslationY(toY);
                }
                isViewMoved = true;
            }
            if (action == MotionEvent.ACTION_UP) {
                isViewMoved = false;
            }
            lastTouchRawX = currentX;
            lastTouchRawY = currentY;
            return true;
        }
    }

    /**
     * Progress text is filled in later by onProgressUpdate().
     */
    private void initProcessingDialog() {
        mProcessingDialog = new MyProgressDialog(activity, "");
        mProcessingDialog.setCancelable(false);
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoEditor.cancelSave();
            }
        });
    }

    /**
     * The destination name carries the current millis, so each save writes a new file. The frame
     * strip loads the same source; a user scroll pauses playback if it is running and seeks the
     * editor to the chosen time. Playback starts one second later through startPlayback(), which
     * still checks that the page is alive and resumed.
     */
    private void initShortVideoEditor() {
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(path);
        setting.setDestFilepath(FileUtils.getVideoPath("edited" + System.currentTimeMillis() + ".mp4").getAbsolutePath());
        mShortVideoEditor = new PLShortVideoEditor(appVideoPreview, setting);
        mShortVideoEditor.setVideoSaveListener(this);

        appVideoFrameListView.setVideoPath(path);
        appVideoFrameListView.setOnVideoFrameScrollListener(timeMs -> {
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                LogUtils.e("pausePlayback", "pausePlayback2");
                pausePlayback();
            }
            mShortVideoEditor.seekTo((int) timeMs);
        });

        initTimerTask();

        new Handler().postDelayed(() -> startPlayback(), 1000);
    }

    private void initTimerTask() {
        // Runs on the Timer's thread, so the strip update is posted to the UI thread.
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // Only follows the player while Playing, leaving the strip where the user put
                    // it when paused.
                    if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                        int currentPositionMs = mShortVideoEditor.getCurrentPosition();
                        appVideoFrameListView.scrollToTime(currentPositionMs);
                    }
                });
            }
        };

        mScrollTimer = new Timer();
        // First run after 100 ms, then every 100 ms.
        mScrollTimer.schedule(mScrollTimerTask, 100, 100);
    }

    /**
     * Sets Paused and the play icon whatever the previous state; the numbered log tags at each
     * call site show which caller paused.
     */
    private void pausePlayback() {
        LogUtils.e("pausePlayback", "pausePlayback");
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
        appVideoPausePlayback.setImageResource(R.drawable.jz_click_play_selector);
    }

    private void startPlayback() {
        // Does nothing when the activity is gone or isResume is false.
        if (activity == null || activity.isFinishing() || !isResume)
            return;
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
        appVideoPausePlayback.setImageResource(R.drawable.jz_click_pause_selector);
    }

    private void stopPlayback() {
        // Null checks let this run from onDestroy() even if init() never built the editor or bound
        // the views.
        if (mShortVideoEditor != null) {
            mShortVideoEditor.stopPlayback();
        }
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        if (appVideoPausePlayback != null)
            appVideoPausePlayback.setImageResource(R.drawable.jz_click_play_selector);
    }

    private void save() {
        // Save is refused while any sticker is being edited; its outcome comes back through the
        // listener callbacks.
        if (mCurTextView == null && mCurView == null) {
            pausePlayback();
            mProcessingDialog.show();
            mShortVideoEditor.save();
        } else {
            ToastUtils.toastShort("有未完成的贴纸");
        }
    }


    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_videoedit;
    }

    @Override
    public void init() {
        FileUtils.gcAndFinalize();
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.cff9900));
        actionBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimension(R.dimen.px_26));
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.setRightViewListener(v -> save());
        path = getArguments().getString("path");
        bean = (CreaterNeedBean) getArguments().getSerializable("bean");
        // The size is expected as "WxH": "720x1280" gives width 720, height 1280 and, being
        // portrait, the px_18 dimension. The bean must be present and the string must contain an
        // x.
        String[] split = bean.getSize().split("x");
        width = Integer.parseInt(split[0]);
        height = Integer.parseInt(split[1]);
        textSize = width > height ? ResourcesUtils.getDimension(R.dimen.px_32) : ResourcesUtils.getDimension(R.dimen.px_18);
        delete.setEnabled(false);
        actionBar.setTitleText(R.string.add_sticker);
        record.setText("添加贴纸");
        ResourcesUtils.setTvaddDrawable(record, R.drawable.ic_sticker2,
                2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
        initShortVideoEditor();
        initProcessingDialog();
    }

    @OnClick({R.id.app_video_pause_playback, R.id.delete, R.id.record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_video_pause_playback:
                // Play and pause are blocked while a sticker is being edited.
                if (mCurView == null && mCurTextView == null) {
                    if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                        LogUtils.e("pausePlayback", "pausePlayback1");
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                } else {
                    ToastUtils.toastShort("有未完成贴纸");
                }
                break;
            case R.id.delete:
                // Removes the sticker from the editor, then takes away its rect or selector on the
                // strip, ends edit mode and resets the record button.
                if (!EmptyUtils.isEmpty(mCurTextView)) {
                    if (mCurTextView instanceof PLImageView) {
                        mShortVideoEditor.removeImageView(mCurTextView);
                        if (mCurTextView != null) {
                            mCurTextView = null;
                        }
                    }
                    if (!EmptyUtils.isEmpty(mCurView)) {
                        View rectView = (View) mCurView.getTag(R.id.rect_view);
                        if (rectView != null) {
                            appVideoFrameListView.removeRectView((View) mCurView.getTag(R.id.rect_view));
                        }
                        FrameSelectorView selectorView = (FrameSelectorView) mCurView.getTag(R.id.selector_view);
                        if (selectorView != null) {
                            appVideoFrameListView.removeSelectorView(selectorView);
                        }
                        mCurView = null;
                        delete.setEnabled(false);
                        record.setText("添加贴纸");
                        ResourcesUtils.setTvaddDrawable(record, R.drawable.ic_sticker2, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                    }
                }
                break;
            case R.id.record:
                // With nothing being edited the button adds a sticker; otherwise it commits the
                // current one, using its own failure message.
                if (mCurView == null && mCurTextView == null) {
                    addImg();
                } else {
                    if (!isNotComplete("修改区域画面为空")) {
                        hideViewBorder();
                        checkToAddRectView();
                        record.setText("添加贴纸");
                        ResourcesUtils.setTvaddDrawable(record, R.drawable.ic_sticker2, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                    }
                }

                break;
        }
    }

    /**
     * Called by the ShortVideoEditor when the saving is successful.
     *
     * @param filePath filePath is the output video file path
     */
    @Override
    public void onSaveVideoSuccess(String filePath) {
        // Dialog and page change are posted to the UI thread; the preview page receives the output
        // path and the same bean.
        activity.runOnUiThread(() -> {
            LogUtils.i(getPageName(), "save edit success filePath: " + filePath);
            mProcessingDialog.dismiss();
            VideoPreviewFragment.start(activity, filePath, bean, true, false);
        });
    }

    /**
     * Called by the ShortVideoEditor when saving fails.
     *
     * @param errorCode the error code when saving fails
     */
    @Override
    public void onSaveVideoFailed(int errorCode) {
        activity.runOnUiThread(() -> {
            mProcessingDialog.dismiss();
            // The error code itself is the toast text.
            ToastUtils.toastShort("" + errorCode);
        });
    }

    /**
     * Called by the ShortVideoEditor when save is canceled.
     */
    @Override
    public void onSaveVideoCanceled() {
        mProcessingDialog.dismiss();
    }

    /**
     * Called by the ShortVideoEditor when find the progress of the processing video.
     *
     * @param percentage the percentage of progress
     */
    @Override
    public void onProgressUpdate(float percentage) {
        // Percentage runs from 0 to 1 and is truncated: 0.374 shows as 37%.
        activity.runOnUiThread(() -> mProcessingDialog.setMessage("进度：" + ((int) (100 * percentage)) + "%"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful album pick is handled; the first item's cropped path is loaded as a
        // bitmap.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(intent);
                if (localMedia != null && localMedia.size() > 0) {
                    ImageUtils.loadImageAsBitmap(GlideApp.with(fragment), localMedia.get(0).getCutPath(), new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // With no current sticker a new one is created first, which sets
                            // mCurTextView through showTextViewBorder(); otherwise the bitmap
                            // replaces the current sticker's image.
                            if (EmptyUtils.isEmpty(mCurTextView)) {
                                addTextView();
                                record.setText("确认添加");
                                ResourcesUtils.setTvaddDrawable(record, R.drawable.ic_next_step_a,
                                        2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                            }
                            mCurTextView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtils.toastShort("添加图片失败");
                        }
                    });


                }
            }
        }
    }

    @Override
    public void onPause() {
        // Pausing here stops the video in the background; onResume() does not restart it, so the
        // user taps play again.
        super.onPause();
        LogUtils.e("pausePlayback", "pausePlayback5");
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops playback before cancelling the scroll timer and its task.
        stopPlayback();
        super.onDestroy();
        if (mScrollTimer != null) {
            mScrollTimer.cancel();
            mScrollTimer = null;
        }
        if (mScrollTimerTask != null) {
            mScrollTimerTask.cancel();
            mScrollTimerTask = null;
        }
    }

    @Subscriber(tag = "SUBMIT_VIDEO")
    public void setSubmitVideo(String path) {
        popPage();
    }
}
