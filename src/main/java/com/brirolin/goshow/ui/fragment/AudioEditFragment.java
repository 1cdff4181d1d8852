/*
 * Lets the user place extra audio clips along a video's timeline, previews them over the video,
 * and then renders one video with the clips mixed in. Each clip is a placeholder text view added
 * to the editor, plus a selector on the frame strip. When the clip is confirmed, the selector is
 * turned into a rect whose section gives the clip's start and end times. audioList maps each
 * placeholder to its audio file. A 100 ms timer follows playback, scrolls the strip, and starts or
 * pauses a separate media player as the position enters or leaves a confirmed section. On save,
 * the sections are ordered, turned into delays, mixed into one file, and handed to the editor. The
 * editor's save callbacks then drive the progress dialog and open the preview page.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.MyProgressDialog;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.qiniu.AudioEditManager;
import com.brirolin.baselib.qiniu.FrameListView;
import com.brirolin.baselib.qiniu.FrameSelectorView;
import com.brirolin.baselib.qiniu.MediaPlayerUtils;
import com.brirolin.baselib.qiniu.StrokedTextView;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.PictureUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

/**
 * 音频编辑
 */
public class AudioEditFragment extends BaseFragment implements PLVideoSaveListener {


    @BindView(R.id.app_video_preview)
    GLSurfaceView appVideoPreview;
    @BindView(R.id.app_video_pause_playback)
    ImageView appVideoPausePlayback;
    @BindView(R.id.app_video_frame_list_view)
    FrameListView appVideoFrameListView;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.record2)
    TextView record2;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Source video path, used both as the editor's input and as the frame strip's video.
     */
    private String path;//视频
    private CreaterNeedBean bean;
    /**
     * Video length in ms, read from the editor; it scales selector widths and the tail padding of
     * the mix.
     */
    private long mMixDuration;//视频时长

    /**
     * Parsed from the bean's size string; chooses the placeholder text size and caps its bounds.
     */
    private int width;//宽
    private int height;//高
    private MyProgressDialog mProcessingDialog;

    /**
     * Keys are placeholder views; a key only counts for playback and mixing once it carries a
     * rect_view tag, that is, once confirmed.
     */
    private Map<View, String> audioList = new HashMap<>();//对应所有区域的音频
    /**
     * Set together with mCurTextView by showTextViewBorder, but cleared separately:
     * checkToAddRectView clears this one and hideViewBorder clears mCurTextView.
     */
    private View mCurView; //当前选中的音频
    private PLTextView mCurTextView;//当前选中的区域

    /**
     * Local mirror of the editor's playback state; the play toggle and startPlayback decide
     * between start and resume from it.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    private PLShortVideoEditor mShortVideoEditor;
    MediaPlayerUtils mediaPlayerUtils;

    /**
     * Ticks on a background thread; each tick hops to the UI thread before touching views or the
     * editor.
     */
    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;


    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_audioedit;
    }

    @Override
    public void init() {
        FileUtils.gcAndFinalize();
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.cff9900));
        actionBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimension(R.dimen.px_26));
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.setRightViewListener(v -> mixAudio());
        path = getArguments().getString("path");
        bean = (CreaterNeedBean) getArguments().getSerializable("bean");
        // The size string must hold two integers split by "x", e.g. "720x1280" gives width 720 and
        // height 1280; any other shape makes the parsing throw.
        String[] size = ((CreaterNeedBean) getArguments().getSerializable("bean")).getSize().split("x");
        width = Integer.parseInt(size[0]);
        height = Integer.parseInt(size[1]);
        // Delete stays disabled until a clip is selected.
        delete.setEnabled(false);
        initShortVideoEditor();
        initProcessingDialog();
    }

    private void initProcessingDialog() {
        mProcessingDialog = new MyProgressDialog(activity, "");
        mProcessingDialog.setCancelable(false);
        mProcessingDialog.setOnCancelListener(
                dialog -> mShortVideoEditor.cancelSave());
    }


    private void initShortVideoEditor() {
        mediaPlayerUtils = new MediaPlayerUtils();
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(path);
        // A new timestamped output file under edited/ is chosen each time the editor is created.
        setting.setDestFilepath(FileUtils.getVideoPath("edited/" + System.currentTimeMillis() + ".mp4").getAbsolutePath());
        mShortVideoEditor = new PLShortVideoEditor(appVideoPreview, setting);
        mShortVideoEditor.setVideoSaveListener(this);
        //混音不循环播放
        mShortVideoEditor.setAudioMixLooping(false);
        // Keeps the video's own sound audible alongside the mixed clips.
        mShortVideoEditor.muteOriginAudio(false);
        mMixDuration = mShortVideoEditor.getDurationMs();
        appVideoFrameListView.setVideoPath(path);
        // Dragging the strip pauses playback first, then seeks, so the preview shows the frame
        // under the strip's cursor.
        appVideoFrameListView.setOnVideoFrameScrollListener(timeMs -> {
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                pausePlayback();
            }
            mShortVideoEditor.seekTo((int) timeMs);
        });
        initTimerTask();

        // Starts playback one second later; startPlayback does nothing if the page is no longer
        // resumed or the activity is finishing.
        new Handler().postDelayed(() -> startPlayback(), 1000);
    }

    private void initTimerTask() {
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The task can outlive the page, so it bails out once the activity is gone or
                // finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                        int position = mShortVideoEditor.getCurrentPosition();
                        appVideoFrameListView.scrollToTime(position);
                        // For each confirmed clip whose section covers the position (both ends
                        // inclusive), the player is loaded with that clip and started at the
                        // offset into it. Example: a section of 2000 to 5000 ms at position 3500
                        // starts the clip at 1500 ms. While the player is already playing, it is
                        // left alone. If no section covers the position, the player is paused.
                        if (audioList.size() > 0) {
                            boolean isPlay = false;
                            for (View view : audioList.keySet()) {
                                Object tag = view.getTag(R.id.rect_view);
                                if (tag == null) {
                                    continue;
                                }
                                FrameListView.SectionItem sectionByRectView = appVideoFrameListView.getSectionByRectView((View) tag);
                                if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                                    if (sectionByRectView != null && sectionByRectView.getStartTime() <= position && sectionByRectView.getEndTime() >= position) {
                                        isPlay = true;
                                        LogUtils.e("mShortVideoEditorStatus", "mShortVideoEditorStatus" + mediaPlayerUtils.isPlaying());
                                        if (!mediaPlayerUtils.isPlaying()) {
                                            mediaPlayerUtils.setPath(audioList.get(view));
                                            mediaPlayerUtils.start((int) (position - sectionByRectView.getStartTime()));
                                        }
                                    }
                                }

                            }
                            if (!isPlay && mediaPlayerUtils != null) mediaPlayerUtils.onPause();
                        }
                    }
                });
            }
        };
        mScrollTimer = new Timer();
        // First tick after 100 ms, then every 100 ms, so strip scrolling and clip start can lag
        // playback by up to one tick.
        mScrollTimer.schedule(mScrollTimerTask, 100, 100);
    }

    /**
     * Pauses both the editor and the clip player and records Paused, so the next startPlayback
     * resumes instead of restarting.
     */
    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        if (mediaPlayerUtils != null) mediaPlayerUtils.onPause();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
        appVideoPausePlayback.setImageResource(R.drawable.jz_click_play_selector);

    }

    /**
     * Idle starts playback and Paused resumes it; when already Playing, only the icon is set.
     */
    private void startPlayback() {

        if (activity == null || activity.isFinishing()) return;
        if (!isResume) {
            return;
        }
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
        appVideoPausePlayback.setImageResource(R.drawable.jz_click_pause_selector);


    }

    /**
     * Null checks let this run from onDestroy; it releases the clip player and returns the state
     * to Idle.
     */
    private void stopPlayback() {
        if (mShortVideoEditor != null) mShortVideoEditor.stopPlayback();
        if (mediaPlayerUtils != null) mediaPlayerUtils.onDestroy();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        if (appVideoPausePlayback != null)
            appVideoPausePlayback.setImageResource(R.drawable.jz_click_play_selector);
    }


    @OnClick({R.id.app_video_pause_playback, R.id.record2, R.id.record, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // With nothing selected, delete does nothing.
                if (EmptyUtils.isEmpty(mCurTextView)) {
                    return;
                }
                if (mCurTextView instanceof PLTextView) {
                    // Removing the placeholder from both the editor and audioList keeps it out of
                    // preview playback and out of the mix.
                    mShortVideoEditor.removeTextView(mCurTextView);
                    audioList.remove(mCurTextView);
                    if (mCurTextView != null) mCurTextView = null;
                }
                // mCurView is the same selected clip; its rect, if it was confirmed before, and
                // its selector are removed from the strip, and the buttons return to the
                // no-selection state.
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
                    record.setVisibility(View.VISIBLE);
                    record2.setText("音效库");
                    ResourcesUtils.setTvaddDrawable(record2, R.drawable.ic_add_audio, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                }
                break;
            case R.id.app_video_pause_playback:

                // Play and pause are blocked while a clip is selected, because its selector has
                // not been committed to a section yet.
                if (mCurView != null || mCurTextView != null) {
                    ToastUtils.toastShort("有未完成音频");
                    return;
                }
                if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
                break;
            //录制音频
            case R.id.record:
                // Storage and audio-recording permissions are requested together; only when both
                // are granted is PictureUtils.setAudio called.
                AcpUtils.request(activity, new AcpListener() {
                    @Override
                    public void onGranted() {
                        PictureUtils.setAudio(fragment, 1, 1, null);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastShort(R.string.refusal_permissions);
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");

                break;
            //选择音频
            case R.id.record2:
                // record2 doubles as the confirm button. With a clip selected, it checks the
                // selector's placement, deselects the clip and commits it to a rect; otherwise it
                // opens the music library.
                if (mCurView != null || mCurTextView != null) {
                    if (isNotComplete("修改区域画面为空")) return;
                    hideViewBorder();
                    checkToAddRectView();
                    record.setVisibility(View.VISIBLE);
                    record2.setText("音效库");
                    ResourcesUtils.setTvaddDrawable(record2, R.drawable.ic_add_audio2, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
                } else {
                    AcpUtils.request(activity, new AcpListener() {
                        @Override
                        public void onGranted() {
                            MusicFragment.start(fragment);
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastShort(R.string.refusal_permissions);
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                }
                break;
        }
    }

    private void mixAudio() {

        // Mixing is refused while a clip is still being edited.
        if (mCurTextView != null || mCurView != null) {
            ToastUtils.toastShort("有未完成的音频");
            return;
        }
        pausePlayback();
        if (audioList.size() > 0) {
            List<FrameListView.SectionItem> list = new ArrayList<>();
            for (View view : audioList.keySet()) {
                ((StrokedTextView) view).setText("");
                Object tag = view.getTag(R.id.rect_view);
                // Clips never confirmed have no rect and are left out of the mix.
                if (tag == null) {
                    continue;
                }
                FrameListView.SectionItem sectionByRectView = appVideoFrameListView.getSectionByRectView((View) tag);
                int index = -1;
                sectionByRectView.setmVideoPath(audioList.get(view));
                // Insertion by start time: the section goes before the first entry that starts
                // later. Example: starts [1000, 4000] plus 2500 gives index 1 and [1000, 2500,
                // 4000]. An equal start goes after the existing entries.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStartTime() > sectionByRectView.getStartTime()) {
                        index = i;
                        break;
                    }
                }
                if (index > -1) {
                    list.add(index, sectionByRectView);
                } else {
                    list.add(sectionByRectView);
                }
            }
            // Each delay is the gap since the previous clip ended, and the first delay is its own
            // start. Example: sections 1000–3000 and 5000–6000 give delays 1000 and 2000.
            for (int j = 0; j < list.size(); j++) {
                if (j == 0) {
                    list.get(j).setDelayTime(list.get(j).getStartTime());
                } else {
                    list.get(j).setDelayTime(list.get(j).getStartTime() - list.get(j - 1).getEndTime());
                }
            }
            if (list.size() > 0) {
                // Tail length is the video length minus the last clip's end plus 1000 ms, e.g.
                // 10000 − 6000 + 1000 = 5000. onDetermine passes a non-empty result on to save as
                // the mix file path.
                AudioEditManager.getInstance(activity).mixAudio(list, mMixDuration - list.get(list.size() - 1).getEndTime() + 1000, new OnDialogListener() {
                    @Override
                    public void onCancel() {
                        ToastUtils.toastShort("音频转码失败");
                    }

                    @Override
                    public void onDetermine(Object message) {
                        if (EmptyUtils.isNotEmpty(message)) save(message.toString());
                    }
                });
            } else {
                ToastUtils.toastShort("音频转码失败");
            }

        } else {
            // With no clips at all, the video is saved with a null mix file.
            save(null);
        }


    }

    /**
     * Sets the mix file before starting the save; the outcome arrives through the
     * PLVideoSaveListener callbacks further down.
     */
    public void save(String path) {
        FileUtils.gcAndFinalize();
        mShortVideoEditor.setAudioMixFile(path);
        mProcessingDialog.show();
        mShortVideoEditor.save();
    }


    /**
     * 添加音频区域
     */
    private StrokedTextView addMusicView(String path) {
        // Returns null, and adds nothing, while the currently selected clip fails isNotComplete.
        StrokedTextView textView = null;
        //如果当前的音频未完成，不让继续添加新的音频
        if (isNotComplete(null)) return textView;
        // Any previously selected clip is deselected and committed to its section before the new
        // placeholder is created.
        hideViewBorder();
        checkToAddRectView();
        textView = new StrokedTextView(activity);
        // Landscape videos (width greater than height) get the larger text size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimension(width > height ? R.dimen.px_32 : R.dimen.px_16));
        textView.setHint("音频预览效果(保存后该文字不会显示)");
        textView.setText("音频预览效果(保存后该文字不会显示)");
        textView.setFocusable(false);
        textView.setKeyListener(null);
        textView.setMaxWidth((int) (width - ResourcesUtils.getDimension(R.dimen.px_60)));
        textView.setMaxHeight(height);
        // The view is added to the editor before its layout params are cast, since a parent
        // assigns those params.
        mShortVideoEditor.addTextView(textView);
        textView.setGravity(Gravity.CENTER);
        ((RelativeLayout.LayoutParams) textView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        // Tags the placeholder with a new strip selector sized from its audio path.
        addSelectorView(textView, path);
        //生成后默认选中
        showTextViewBorder(textView);
        //点击未选中的区域则选中它，点击当前选中的区域则录制音频
        textView.setOnClickListener(v -> {
            // Tapping another placeholder commits the current one, selects the tapped one and
            // switches the buttons to confirm mode. Tapping the already selected placeholder
            // instead goes through the permission request to recording.
            if (mCurView != v) {
                if (isNotComplete(null)) return;
                hideViewBorder();
                checkToAddRectView();
                showTextViewBorder((PLTextView) v);
                record.setVisibility(View.INVISIBLE);
                //确认按钮
                record2.setText("确认添加");
                ResourcesUtils.setTvaddDrawable(record2, R.drawable.ic_next_step_a, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
            } else {
                AcpUtils.request(activity, new AcpListener() {
                    @Override
                    public void onGranted() {
                        PictureUtils.setAudio(fragment, 1, 1, null);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastShort(R.string.refusal_permissions);
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
            }
        });
        return textView;
    }

    /**
     * 添加区域
     */
    private void addSelectorView(View view, String path) {
        // The selector is kept as a tag on the placeholder so later steps can reach it from the
        // view alone.
        View selectorView = appVideoFrameListView.addSelectorView(path);
        view.setTag(R.id.selector_view, selectorView);
    }

    /**
     * 判断当前的音频是否是缺少必要信息的
     */
    public boolean isNotComplete(String hite) {
        // Checks whether the selector lies within the strip's usable span. The left bound is half
        // the group width plus the strip's window x. The right edge may go up to the strip width
        // plus x minus half the group width. Example: x 0, half 300, width 1080 gives a span of
        // 300 to 780.
        if (mCurView != null || mCurTextView != null) {
            View curViewTag = (View) mCurView.getTag(R.id.selector_view);
            int[] locationInWindow = UiUtil.getLocationInWindow(appVideoFrameListView.getmFrameList());
            int totalScrollLength = (int) appVideoFrameListView.getHalfGroupWidth() + locationInWindow[0];
            if (curViewTag.getX() < totalScrollLength || curViewTag.getX() + curViewTag.getWidth() > appVideoFrameListView.getmFrameList().getWidth() + totalScrollLength - appVideoFrameListView.getHalfGroupWidth() * 2) {
                // A null or empty hint falls back to the generic unfinished-audio toast.
                ToastUtils.toastShort(EmptyUtils.isEmpty(hite) ? "有未设置完成的音频" : hite);
                return true;
            }
            // A trial rect is created to test the placement. A null result re-shows the selector
            // and warns. A rect without a tag is removed and blocks silently. Otherwise the trial
            // rect is removed and the check passes, so checkToAddRectView makes the real rect.
            View rect = appVideoFrameListView.addSelectedRect(curViewTag);
            if (rect == null) {
                if (curViewTag != null) {
                    curViewTag.setVisibility(View.VISIBLE);
                }
                ToastUtils.toastShort(EmptyUtils.isEmpty(hite) ? "有未设置完成的音频" : hite);
                return true;
            } else if (EmptyUtils.isEmpty(rect.getTag())) {
                appVideoFrameListView.removeRectView(rect);
                return true;
            } else {
                appVideoFrameListView.removeRectView(rect);
            }
        }
        return false;
    }

    /**
     * 添加区域
     */
    private void checkToAddRectView() {
        // Turns the selector into a rect, stores it on the view, and limits the placeholder to the
        // section. Example: a section of 2000 to 5000 ms shows it from 2000 ms for 3000 ms. This
        // clears mCurView but not mCurTextView, so callers pair it with hideViewBorder.
        if (mCurView != null) {
            View rectView = appVideoFrameListView.addSelectedRect((View) mCurView.getTag(R.id.selector_view));
            mCurView.setTag(R.id.rect_view, rectView);
            FrameListView.SectionItem sectionByRectView = appVideoFrameListView.getSectionByRectView(rectView);
            mShortVideoEditor.setViewTimeline(mCurView, sectionByRectView.getStartTime(), sectionByRectView.getEndTime() - sectionByRectView.getStartTime());
            mCurView = null;
        }
    }

    /**
     * 选中状态
     */
    private void showTextViewBorder(PLTextView plTextView) {
        // Clears the previous highlight first, then makes this placeholder both the current text
        // view and the current view.
        hideViewBorder();

        mCurTextView = plTextView;
        delete.setEnabled(true);
        mCurTextView.setBackgroundResource(R.drawable.bg_cff6100_r10_line);
        mCurView = plTextView;
        FrameSelectorView selectorView = (FrameSelectorView) mCurView.getTag(R.id.selector_view);
        selectorView.setVisibility(View.VISIBLE);
        View rectView = (View) mCurView.getTag(R.id.rect_view);

        // A clip that was already confirmed is reopened: its selector is placed at the rect, the
        // rect is removed, and the timeline is widened to the whole video while it is edited.
        if (rectView != null) {
            appVideoFrameListView.showSelectorByRectView(selectorView, rectView);
            appVideoFrameListView.removeRectView(rectView);
            mShortVideoEditor.setViewTimeline(mCurView, 0, mShortVideoEditor.getDurationMs());
        }
        // Selecting a clip always pauses, which matches the play toggle being blocked during
        // editing.
        pausePlayback();
    }

    /**
     * 按音频时长设置选区宽度
     */
    public void setTime(String path) {
        // Width is the clip length over the video length times the total scroll length. Example:
        // 3000 of 12000 ms over 2400 px gives 600 px. The media file is released once its duration
        // has been read.
        FrameSelectorView selectorView = (FrameSelectorView) mCurView.getTag(R.id.selector_view);
        PLMediaFile plMediaFile = new PLMediaFile(path);
        int oldTotalWidth = (int) ((plMediaFile.getDurationMs() * 1f / mMixDuration) * appVideoFrameListView.getTotalScrollLength());
        plMediaFile.release();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) selectorView.getLayoutParams();
        layoutParams.width = oldTotalWidth;
        selectorView.setLayoutParams(layoutParams);
    }

    /**
     * 取消选中
     */
    private void hideViewBorder() {
        // Drops only the highlight and the text-view selection; mCurView is left for
        // checkToAddRectView.
        if (mCurTextView != null) {
            mCurTextView.setBackgroundResource(0);
            mCurTextView = null;
            delete.setEnabled(false);
        }
    }


    @Override
    public void onSaveVideoSuccess(final String s) {
        // 保存成功后跳转到预览
        activity.runOnUiThread(() -> {
            // Save callbacks may arrive off the UI thread, so they post to it before touching the
            // dialog or opening the preview.
            LogUtils.i(getPageName(), "save edit success filePath: " + s);
            mProcessingDialog.dismiss();
            // The mix file is reset so a later save does not reuse it.
            mShortVideoEditor.setAudioMixFile(null);
            VideoPreviewFragment.start(activity, s, bean, true, false);
        });
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        activity.runOnUiThread(() -> {
            mProcessingDialog.dismiss();
            mShortVideoEditor.setAudioMixFile(null);
            ToastUtils.toastShort("视频保存失败" + errorCode);
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        // Dismisses the dialog directly, unlike the other callbacks, which post to the UI thread.
        mProcessingDialog.dismiss();
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        // 更新进度显示
        activity.runOnUiThread(() -> {
            mProcessingDialog.setMessage("进度：" + (int) (percentage * 100) + "%");
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //选择音频
            if (requestCode == 188) {
                // Reads the PictureSelector result and sends the first item to AudioTrimFragment
                // together with the video length.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (EmptyUtils.isEmpty(result) || result.size() <= 0) {
                    return;
                }
                AudioTrimFragment.start(fragment, result.get(0).getPath(), mMixDuration);
            } else if (requestCode == 200) {
                //选择音效库的音效
                if (mCurTextView != null) {//有选中的项
                    // With a clip selected, its audio is replaced and its selector resized to the
                    // new length; otherwise a new placeholder is created for the file.
                    audioList.put(mCurTextView, data.getData().getPath());
                    setTime(data.getData().getPath());
                } else {//没有选中的项
                    View view = addMusicView(data.getData().getPath());
                    audioList.put(view, data.getData().getPath());
                }
                // Either way, a clip is now selected, so the buttons switch to confirm mode.
                record.setVisibility(View.INVISIBLE);
                record2.setText("确认添加");
                ResourcesUtils.setTvaddDrawable(record2, R.drawable.ic_next_step_a, 2, (int) ResourcesUtils.getDimension(R.dimen.px_10));
            } else if (requestCode == 201 && data != null && data.getData() != null && EmptyUtils.isNotEmpty(data.getData().getPath())) {
                //选择本地音效
                AudioTrimFragment.start(fragment, data.getData().getPath(), mMixDuration);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page pauses both the video and the clip player.
        pausePlayback();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped and both the timer and its task are cancelled, so no tick runs
        // against a destroyed page.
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

    public static void start(Activity activity, String mPath, CreaterNeedBean bean) {
        // The bundle keys must match those read in init.
        Bundle bundle = new Bundle();
        bundle.putString("path", mPath);
        bundle.putSerializable("bean", bean);
        CorePageManager.getInstance().addActivity(activity, new CorePage(AudioEditFragment.class, bundle));
    }

    // 播放状态的枚举类
    private enum PLShortVideoEditorStatus {
        Idle, Playing, Paused
    }

    @Subscriber(tag = "SUBMIT_VIDEO")
    public void setSubmitVideo(String agree) {
        // A SUBMIT_VIDEO event closes this page.
        popPage();

    }
}
