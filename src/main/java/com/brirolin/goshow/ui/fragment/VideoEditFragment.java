/*
 * Lets the user preview a recorded video, place text subtitles on it and save the result as a new
 * MP4 using the Qiniu PLShortVideoEditor. Each subtitle is a StrokedTextView handed to the editor
 * and paired, through view tags, with a selector view and, once committed, a rect view on the
 * FrameListView that set when it shows. mCurView and mCurTextView hold the subtitle being edited;
 * while either is set, playback toggling and saving are refused. A 100 ms timer scrolls the frame
 * list along with playback, and scrolling the frame list pauses playback and seeks the editor.
 * Saving reports through the PLVideoSaveListener callbacks, and success opens VideoPreviewFragment
 * with the output path.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.bean.SubtitleBean;
import com.brirolin.baselib.network.MyProgressDialog;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.qiniu.FrameListView;
import com.brirolin.baselib.qiniu.FrameSelectorView;
import com.brirolin.baselib.qiniu.StrokedTextView;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.FontUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

public class VideoEditFragment extends BaseFragment implements PLVideoSaveListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Mirrors the editor's playback state, because the editor is only told start, resume or pause;
     * startPlayback picks its call from this value.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;

    @BindView(R.id.app_video_pause_playback)
    ImageView appVideoPausePlayback;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.app_video_frame_list_view)
    FrameListView appVideoFrameListView;
    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;
    private String path;
    private CreaterNeedBean bean;
    /**
     * Video dimensions parsed from the bean's size string in init; they drive subtitle text size,
     * maximum text width and placement.
     */
    private int width, height;
    private float textSize;


    @BindView(R.id.app_video_preview)
    GLSurfaceView appVideoPreview;
    private MyProgressDialog mProcessingDialog;
    private PLShortVideoEditor mShortVideoEditor;
    /**
     * Set by showTextViewBorder together with mCurView; hideViewBorder clears only this field, and
     * mCurView stays set until checkToAddRectView commits the time range.
     */
    private PLTextView mCurTextView;
    private View mCurView;

    @OnClick({R.id.app_video_pause_playback, R.id.delete, R.id.record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_video_pause_playback:
                // While a subtitle is being edited, play and pause are refused and a short toast
                // is shown.
                if (mCurView == null && mCurTextView == null) {
                    if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                        LogUtils.e("pausePlayback", "pausePlayback1");
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                } else {
                    ToastUtils.toastShort("有未完成字幕");
                }
                break;
            case R.id.delete:
                // Delete works only while a text view is highlighted; it removes the view from the
                // editor, then its committed rect and its selector from the frame list.
                if (!EmptyUtils.isEmpty(mCurTextView)) {
                    if (mCurTextView instanceof PLTextView) {
                        mShortVideoEditor.removeTextView(mCurTextView);
                        if (mCurTextView != null) {
                            mCurTextView = null;
                        }
                    }
                    if (!EmptyUtils.isEmpty(mCurView)) {
                        View rectView = ((View) mCurView.getTag(R.id.rect_view));
                        if (rectView != null) {
                            appVideoFrameListView.removeRectView((View) mCurView.getTag(R.id.rect_view));
                        }
                        FrameSelectorView selectorView = (FrameSelectorView) mCurView.getTag(R.id.selector_view);
                        if (selectorView != null) {
                            appVideoFrameListView.removeSelectorView(selectorView);
                        }
                        mCurView = null;
                        delete.setEnabled(false);
                        record.setText("添加字幕");
                        ResourcesUtils.setTvaddDrawable(record, R.drawable.ic_add_subtitles, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                    }
                }
                break;
            case R.id.record:
                if (mCurView == null && mCurTextView == null) {
                    addTextView();
                    record.setText("确认添加");
                    ResourcesUtils.setTvaddDrawable(record, R.drawable.ic_next_step_a, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                } else {
                    // Commits only when the selected range is usable: the border is hidden before
                    // checkToAddRectView, which needs mCurView still set, then the button returns
                    // to its add state.
                    if (!isNotComplete("修改区域画面为空")) {
                        hideViewBorder();
                        checkToAddRectView();
                        record.setText("添加字幕");
                        ResourcesUtils.setTvaddDrawable(record, R.drawable.ic_add_subtitles, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                    }
                }
                break;
        }
    }

    /**
     * Packs the source video path and the bean into the arguments that init reads back under the
     * same keys, then opens a page hosting this fragment.
     */
    public static void start(Activity activity, String path, CreaterNeedBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putSerializable("bean", bean);
        CorePageManager.getInstance().addActivity(activity, new CorePage(VideoEditFragment.class, bundle));
    }

    @Override
    protected IPresent newP() {
        return null;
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
        actionBar.setLeftViewListener(v -> {
            popPage();
        });
        actionBar.setRightViewListener(v -> {
            save();
        });

        // The size string is split on "x", so "720x1280" gives width 720 and height 1280; a string
        // without two numeric parts throws here.
        path = getArguments().getString("path");
        bean = ((CreaterNeedBean) getArguments().getSerializable("bean"));
        String[] split = bean.getSize().split("x");
        width = Integer.parseInt(split[0]);
        height = Integer.parseInt(split[1]);

        // Landscape videos get the px_32 text size, while square and portrait videos get px_15.
        textSize = width > height ? ResourcesUtils.getDimension(R.dimen.px_32) : ResourcesUtils.getDimension(R.dimen.px_15);
        delete.setEnabled(false);
        initShortVideoEditor();
        initProcessingDialog();
    }


    private void initProcessingDialog() {
        mProcessingDialog = new MyProgressDialog(activity, "");
        mProcessingDialog.setCancelable(false);
        // If the dialog is ever cancelled, the editor's save in progress is cancelled too.
        mProcessingDialog.setOnCancelListener(dialog -> mShortVideoEditor.cancelSave());
    }

    private void initShortVideoEditor() {
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(path);
        // A timestamp in the file name gives each editing session its own output file.
        File dstFile = FileUtils.getVideoPath("edited" + System.currentTimeMillis() + ".mp4");
        setting.setDestFilepath(dstFile.getAbsolutePath());
        mShortVideoEditor = new PLShortVideoEditor(appVideoPreview, setting);
        mShortVideoEditor.setVideoSaveListener(this);
        appVideoFrameListView.setVideoPath(path);
        // A user scroll of the frame list pauses playback first, so the timer stops scrolling the
        // list, and then seeks the preview to the chosen time.
        appVideoFrameListView.setOnVideoFrameScrollListener(timeMs -> {
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                LogUtils.e("pausePlayback", "pausePlayback2");
                pausePlayback();
            }
            mShortVideoEditor.seekTo((int) timeMs);
        });
        initTimerTask();
        // Playback starts one second after setup; startPlayback still checks that the activity is
        // alive and the fragment resumed when the delay ends.
        new Handler().postDelayed(() -> {
            startPlayback();
        }, 1000);
    }

    private void initTimerTask() {
        // Runs on the Timer thread, so the position read and the scroll are posted to the UI
        // thread; they happen only while Playing, which leaves a paused frame list to the user.
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                            int position = mShortVideoEditor.getCurrentPosition();
                            appVideoFrameListView.scrollToTime(position);
                        }
                    });
                }
            }
        };
        mScrollTimer = new Timer();
        // First run after 100 ms, then every 100 ms until onDestroy cancels the timer.
        mScrollTimer.schedule(mScrollTimerTask, 100, 100);
    }

    private void pausePlayback() {
        LogUtils.e("pausePlayback", "pausePlayback");
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
        appVideoPausePlayback.setImageResource(R.drawable.jz_click_play_selector);
    }

    /**
     * Idle needs startPlayback and Paused needs resumePlayback; when already Playing no editor
     * call is made and only the pause icon is set again.
     */
    private void startPlayback() {
        if (activity != null && !activity.isFinishing() && isResume) {
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
                mShortVideoEditor.startPlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
                mShortVideoEditor.resumePlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            }
            appVideoPausePlayback.setImageResource(R.drawable.jz_click_pause_selector);
        }
    }

    /**
     * Null checks let this run from onDestroy even if the editor or the views were never created.
     */
    private void stopPlayback() {
        if (mShortVideoEditor != null) {
            mShortVideoEditor.stopPlayback();
        }
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        if (appVideoPausePlayback != null) {
            appVideoPausePlayback.setImageResource(R.drawable.jz_click_play_selector);
        }
    }

    private void save() {
        // Saving is refused while a subtitle is unconfirmed; otherwise playback is paused and the
        // progress dialog stays up until a save callback dismisses it.
        if (mCurTextView == null && mCurView == null) {
            pausePlayback();
            mProcessingDialog.show();
            mShortVideoEditor.save();
        } else {
            ToastUtils.toastShort("有未完成的字幕");
        }
    }


    private void addTextView() {
        // Any subtitle currently being edited is committed first; if its range is incomplete,
        // isNotComplete shows a toast and no new subtitle is added.
        if (!isNotComplete(null)) {
            hideViewBorder();
            checkToAddRectView();
            StrokedTextView textView = new StrokedTextView(activity);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setText("点击输入文字");
            int dimension = (int) ResourcesUtils.getDimension(R.dimen.px_10);
            textView.setPadding(dimension, dimension, dimension, dimension);
            textView.setFocusable(false);
            // With no key listener and no focus the text cannot be typed into in place; its text
            // is set from the result handled in onActivityResult.
            textView.setKeyListener(null);
            textView.setMaxWidth((int) (width - ResourcesUtils.getDimension(R.dimen.px_60)));
            textView.setMaxHeight(height);
            mShortVideoEditor.addTextView(textView);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The layout params are read only after the view has been added to the editor, and are
            // cast to RelativeLayout params.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // Half the space left above and below the fitted video: for a 1080x1920 preview and a
            // 1280x720 video, 1080*720/1280 = 607 and (1920-607)/2 = 656.
            int paddingTop = (appVideoPreview.getHeight() - appVideoPreview.getWidth() * height / width) / 2;
            // Square and portrait videos place the text 3/4 of the preview height up from the
            // bottom, e.g. 1440 for a 1920 preview; landscape uses the band computed above.
            params.bottomMargin = width <= height ? appVideoPreview.getHeight() * 3 / 4 : paddingTop;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addSelectorView(textView);
            showTextViewBorder(textView);
            textView.setOnTouchListener(new ViewTouchListener(textView));
        }
    }

    private void addSelectorView(View view) {
        // The new selector view is stored on the subtitle view so later steps can find its time
        // range.
        View selectorView = appVideoFrameListView.addSelectorView();
        view.setTag(R.id.selector_view, selectorView);
    }

    public boolean isNotComplete(String message) {
        return isNotComplete(message, true);
    }

    // True while the subtitle being edited has no usable time range selected yet.
    public boolean isNotComplete(String message, boolean isShow) {
        // With no subtitle being edited, the method falls through and returns false.
        boolean isNotComplete = true;
        if (mCurView != null) {
            View selectorView = (View) mCurView.getTag(R.id.selector_view);
            // addSelectedRect is used as a probe: a null result means no range is selected, and
            // any rect it creates is removed again before returning.
            View rectView = appVideoFrameListView.addSelectedRect(selectorView);
            if (rectView == null) {
                if (selectorView != null) {
                    selectorView.setVisibility(View.VISIBLE);
                }
                if (isShow) {
                    ToastUtils.toastShort(EmptyUtils.isEmpty(message) ? "有未设置完成的字幕" : message);
                }
                return isNotComplete;
            } else {
                // A rect without a tag also counts as incomplete, but no toast is shown.
                if (EmptyUtils.isEmpty(rectView.getTag())) {
                    appVideoFrameListView.removeRectView(rectView);
                    return isNotComplete;
                }
                appVideoFrameListView.removeRectView(rectView);
            }
        }
        isNotComplete = false;
        return isNotComplete;
    }

    private void checkToAddRectView() {
        if (mCurView != null) {
            // Callers run isNotComplete first, so the selector yields a rect here; the rect is
            // kept as a tag so the subtitle can be reopened later.
            View rectView = appVideoFrameListView.addSelectedRect((View) mCurView.getTag(R.id.selector_view));
            mCurView.setTag(R.id.rect_view, rectView);
            FrameListView.SectionItem sectionItem = appVideoFrameListView.getSectionByRectView(rectView);
            // The editor takes a start and a duration, so a section from 2000 to 5000 ms shows the
            // subtitle from 2000 ms for 3000 ms.
            mShortVideoEditor.setViewTimeline(mCurView, sectionItem.getStartTime(), sectionItem.getEndTime() - sectionItem.getStartTime());
            mCurView = null;
        }
    }

    private void showTextViewBorder(PLTextView textView) {
        hideViewBorder();
        mCurTextView = textView;
        delete.setEnabled(true);
        mCurTextView.setBackgroundResource(R.drawable.bg_cff6100_r10_line);
        mCurView = textView;
        // Every subtitle gets a selector view in addTextView, so this tag is expected to be set.
        FrameSelectorView selectorView = (FrameSelectorView) mCurView.getTag(R.id.selector_view);
        selectorView.setVisibility(View.VISIBLE);
        View rectView = ((View) mCurView.getTag(R.id.rect_view));
        // For a subtitle that was already committed, the selector is restored to its old range,
        // the rect is removed, and the timeline is widened to the full duration so the text stays
        // visible while it is re-edited at any position.
        if (rectView != null) {
            appVideoFrameListView.showSelectorByRectView(selectorView, rectView);
            appVideoFrameListView.removeRectView(rectView);
            mShortVideoEditor.setViewTimeline(mCurView, 0, mShortVideoEditor.getDurationMs());
        }
        LogUtils.e("pausePlayback", "pausePlayback4");
        // Editing a subtitle always pauses playback.
        pausePlayback();
    }

    private void hideViewBorder() {
        if (mCurTextView != null) {
            // Resource id 0 clears the highlight background.
            mCurTextView.setBackgroundResource(0);
            mCurTextView = null;
            delete.setEnabled(false);
        }
    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        // Save callbacks are posted to the UI thread before touching the dialog or opening the
        // next page.
        activity.runOnUiThread(() -> {
            LogUtils.i(getPageName(), "save edit success filePath: " + filePath);
            mProcessingDialog.dismiss();
            VideoPreviewFragment.start(activity, filePath, bean, true, false);
        });
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        activity.runOnUiThread(() -> {
            mProcessingDialog.dismiss();
            ToastUtils.toastShort(errorCode + "");
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        mProcessingDialog.dismiss();
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        // The editor reports progress as a fraction, so 0.456 becomes "45%" after the int cast
        // truncates.
        activity.runOnUiThread(() -> mProcessingDialog.setMessage("进度：" + (int) (100 * percentage) + "%"));
    }


    /**
     * Playback states tracked beside the editor; Idle applies before the first start and after
     * stopPlayback.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result with request code 203 is handled; the returned text and its "list"
            // extra are combined by FontUtils.getSubtitle, and an empty text leaves the current
            // subtitle unchanged.
            if (requestCode == 203) {
                String text = data.getStringExtra("text");
                List<SubtitleBean> customDataBeans = (List<SubtitleBean>) data.getSerializableExtra("list");
                if (EmptyUtils.isNotEmpty(mCurTextView)) {
                    if (EmptyUtils.isNotEmpty(text)) {
                        mCurTextView.setText(FontUtils.getSubtitle(customDataBeans, text));
                    }
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("pausePlayback", "pausePlayback5");
        // Pausing when the fragment pauses keeps playback from running in the background; it does
        // not resume automatically.
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the scroll timer and its task are cancelled and released.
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

    /**
     * Each subtitle view gets its own listener; taps go through a GestureDetector, and drags move
     * the view only while it is the current subtitle.
     */
    private class ViewTouchListener implements View.OnTouchListener {

        private View mView;
        private float lastTouchRawX;
        private float lastTouchRawY;
        /**
         * Set by any drag so that a tap confirmed afterwards does not count as a selection; reset
         * on ACTION_UP.
         */
        private boolean isViewMoved;

        public ViewTouchListener(View v) {
            mView = v;
        }

        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Tapping another subtitle commits the current one if its range is complete and
                // then selects the tapped one; tapping the current one opens SubtitleEditFragment
                // with the text size, a portrait flag and the current text.
                if (!isViewMoved) {
                    if (mCurView != mView) {
                        if (!isNotComplete(null)) {
                            hideViewBorder();
                            checkToAddRectView();
                            showTextViewBorder((PLTextView) mView);
                            record.setText("确认添加");
                            ResourcesUtils.setTvaddDrawable(record, R.drawable.ic_next_step_a, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                        }
                    } else {
                        SubtitleEditFragment.start(fragment, (int) textSize, width < height, mCurTextView != null ? mCurTextView.getText().toString() : "");
                    }
                }
                return true;
            }
        };
        final GestureDetector gestureDetector = new GestureDetector(activity, simpleOnGestureListener);


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Events the detector does not consume drag the view by the change in raw screen
            // position since the previous event.
            if (!gestureDetector.onTouchEvent(event)) {
                if (mView == mCurView) {
                    int eventAction = event.getAction();
                    float curTouchRawX = event.getRawX();
                    float curTouchRawY = event.getRawY();
                    if (eventAction == MotionEvent.ACTION_MOVE) {
                        float moveX = curTouchRawX - lastTouchRawX;
                        float moveY = curTouchRawY - lastTouchRawY;
                        v.setTranslationX(v.getTranslationX() + moveX);
                        v.setTranslationY(v.getTranslationY() + moveY);
                        isViewMoved = true;
                    }
                    if (eventAction == MotionEvent.ACTION_UP) {
                        isViewMoved = false;
                    }
                    // The last position is updated on every event, including ACTION_DOWN, so the
                    // first move measures from the touch-down point.
                    lastTouchRawX = curTouchRawX;
                    lastTouchRawY = curTouchRawY;
                }
            }

            // Returning true keeps the rest of each gesture coming to this listener.
            return true;
        }
    }

    /**
     * Any post on the "SUBMIT_VIDEO" event tag closes this page.
     */
    @Subscriber(tag = "SUBMIT_VIDEO")
    public void setSubmitVideo(String str) {
        popPage();
    }
}
