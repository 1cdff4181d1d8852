// Stand-in for the video-editing SDK's editor screen: preview, the four panels, export and the stills step.
package com.rd.veuisdk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brirolin.baselib.bean.CreaterNeedBean;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.VirtualVideoView;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.Scene;
import com.rd.vecore.models.caption.CaptionLiteObject;
import com.rd.veuisdk.export.IExportSpecial;
import com.rd.veuisdk.export.SpecialExportUtils2;
import com.rd.veuisdk.export.SubtitleExportUtils;
import com.rd.veuisdk.fragment.AudioInfo;
import com.rd.veuisdk.fragment.LineFragment;
import com.rd.veuisdk.fragment.MusicFragment;
import com.rd.veuisdk.fragment.PictureFragment;
import com.rd.veuisdk.fragment.SubtitleFragment2;
import com.rd.veuisdk.model.CollageInfo;
import com.rd.veuisdk.model.StickerInfo;
import com.rd.veuisdk.model.WordInfo2;
import com.rd.veuisdk.utils.PathUtils;
import com.rd.veuisdk.utils.PictureManager;
import com.rd.veuisdk.utils.SysAlertDialog;
import com.rd.veuisdk.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extras: EXTRA_NEED_BEAN (CreaterNeedBean), EXTRA_WORKS_ID, and optionally EXTRA_MEDIA_PATH (the
 * footage; without it a video is picked first, and a cancelled pick edits brand_element).
 * Result: RESULT_OK with "edit_result" (exported video path) and "intent_media_object" (the 4
 * stills, ArrayList of CollageInfo).
 */
public class VideoEditActivity extends BaseActivity implements IVideoEditorHandler, MusicFragment.CallBack, PictureFragment.CallBack {
    public static final String EXTRA_NEED_BEAN = "extra_need_bean";
    public static final String EXTRA_WORKS_ID = "extra_works_id";
    public static final String EXTRA_MEDIA_PATH = "extra_media_path";
    public static final String EDIT_RESULT = "edit_result";
    public static final String INTENT_MEDIA_OBJECT = "intent_media_object";
    private static final int REQUEST_PICK_VIDEO = 302;
    private static final int DEFAULT_TEXT_SIZE = 20;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<EditorPreivewPositionListener> mListeners = new ArrayList<>();
    private final VirtualVideo mVideo = new VirtualVideo();
    private CreaterNeedBean mBean;
    private String mWorksId, mMediaPath, mExportPath;
    private MediaObject mMedia;
    private VirtualVideoView mPlayer;
    private PreviewFrameLayout mPreview;
    private FrameLayout mOverlay, mPanelContainer;
    private View mTopBar, mMenu;
    private Button mBtnLeft, mBtnRight;
    private Fragment mPanel;
    private SubtitleFragment2 mSubtitlePanel;
    private LineFragment mLinePanel;
    private boolean mPrepared, mExporting;
    private int mOutWidth, mOutHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBean = (CreaterNeedBean) getIntent().getSerializableExtra(EXTRA_NEED_BEAN);
        mWorksId = getIntent().getStringExtra(EXTRA_WORKS_ID);
        if (mBean == null) {
            finish();
            return;
        }
        TempVideoParams.getInstance().reset();
        PictureManager.clear();
        buildViews();
        mMediaPath = getIntent().getStringExtra(EXTRA_MEDIA_PATH);
        if (TextUtils.isEmpty(mMediaPath)) {
            SelectMediaActivity2.onMixMedia(this, true, REQUEST_PICK_VIDEO);
        } else {
            load(mMediaPath);
        }
    }

    private void buildViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        LinearLayout top = new LinearLayout(this);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBtnLeft = new Button(this);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBtnRight = new Button(this);
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButton();
            }
        });
        top.addView(mBtnLeft);
        top.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(mBtnRight);
        mTopBar = top;
        root.addView(top);

        FrameLayout previewArea = new FrameLayout(this);
        mPreview = new PreviewFrameLayout(this);
        mPlayer = new VirtualVideoView(this);
        mPlayer.setOnPlaybackListener(mPlaybackListener);
        mOverlay = new FrameLayout(this);
        mPreview.addView(mPlayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPreview.addView(mOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        previewArea.addView(mPreview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        previewArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPanel == null) {
                    if (isPlaying()) {
                        pause();
                    } else {
                        start();
                    }
                }
            }
        });
        root.addView(previewArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The panels and the menu share a fixed-height area, so the preview (and the overlay the
        // panels measure once) keeps its size while a panel is open.
        FrameLayout bottom = new FrameLayout(this);
        ScrollView panelScroll = new ScrollView(this);
        mPanelContainer = new FrameLayout(this);
        mPanelContainer.setId(View.generateViewId());
        panelScroll.addView(mPanelContainer);
        bottom.addView(panelScroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout menu = new LinearLayout(this);
        String[] names = {"字幕", "线条", "配乐", "画中画"};
        for (int i = 0; i < names.length; i++) {
            final int panel = i;
            Button b = new Button(this);
            b.setText(names[i]);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPanel(panel);
                }
            });
            menu.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        bottom.addView(menu);
        root.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mMenu = menu;
        setContentView(root);
        updateBar();
    }

    private void updateBar() {
        mBtnLeft.setText(mPanel == null ? "返回" : "取消");
        mBtnRight.setText(mPanel == null ? "导出" : "完成");
        mMenu.setVisibility(mPanel == null ? View.VISIBLE : View.GONE);
    }

    private void load(String path) {
        mMediaPath = path;
        try {
            MediaObject media = new MediaObject(path);
            mMedia = media;
            Scene scene = new Scene();
            scene.addMedia(media);
            mVideo.reset();
            mVideo.addScene(scene);
            float proportion = proportion(media);
            mPreview.setAspectRatio(proportion);
            mPlayer.setPreviewAspectRatio(proportion);
            mVideo.build(mPlayer);
        } catch (InvalidArgumentException | InvalidStateException e) {
            Utils.autoToastNomal(this, R.string.preview_error);
            finish();
        }
    }

    /**
     * Width / height of the output: the task's "WxH" size, else the footage's own.
     */
    private float proportion(MediaObject media) {
        String size = mBean.getSize();
        if (size != null) {
            String[] wh = size.toLowerCase(Locale.US).split("[x*×]");
            try {
                if (wh.length == 2) {
                    mOutWidth = Integer.parseInt(wh[0].trim());
                    mOutHeight = Integer.parseInt(wh[1].trim());
                }
            } catch (NumberFormatException ignored) {
                mOutWidth = 0;
            }
        }
        if (mOutWidth <= 0 || mOutHeight <= 0) {
            mOutWidth = media.getWidth();
            mOutHeight = media.getHeight();
        }
        if (mOutWidth <= 0 || mOutHeight <= 0) {
            mOutWidth = mOutHeight = 720;
        }
        return mOutWidth / (float) mOutHeight;
    }

    private final VirtualVideoView.VideoViewListener mPlaybackListener = new VirtualVideoView.VideoViewListener() {
        @Override
        public void onPlayerPrepared() {
            mPrepared = true;
            for (EditorPreivewPositionListener l : new ArrayList<>(mListeners)) {
                l.onEditorPrepred();
            }
        }

        @Override
        public boolean onPlayerError(int what, int extra) {
            Utils.autoToastNomal(VideoEditActivity.this, R.string.preview_error);
            finish();
            return true;
        }

        @Override
        public void onPlayerCompletion() {
            for (EditorPreivewPositionListener l : new ArrayList<>(mListeners)) {
                l.onEditorPreviewComplete();
            }
        }

        @Override
        public void onGetCurrentPosition(float position) {
            int pos = Utils.s2ms(position), dur = getDuration();
            for (EditorPreivewPositionListener l : new ArrayList<>(mListeners)) {
                l.onEditorGetPosition(pos, dur);
            }
        }
    };

    // ------------------------------------------------------------------ IVideoEditorHandler

    @Override
    public int getDuration() {
        return Utils.s2ms(mPlayer.getDuration());
    }

    @Override
    public int getCurrentPosition() {
        return Utils.s2ms(mPlayer.getCurrentPosition());
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void stop() {
        mPlayer.pause();
        mPlayer.seekTo(0);
    }

    @Override
    public void seekTo(int ms) {
        mPlayer.seekTo(Utils.ms2s(ms));
    }

    /**
     * The preview has no audio mix to rebuild: it pauses and reports prepared again.
     */
    @Override
    public void reload(boolean withVideoAudio) {
        mPlayer.pause();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPrepared) {
                    mPlaybackListener.onPlayerPrepared();
                }
            }
        });
    }

    @Override
    public void cancelLoading() {
        SysAlertDialog.cancelLoadingDialog();
    }

    @Override
    public VirtualVideo getSnapshotEditor() {
        return mVideo;
    }

    @Override
    public void registerEditorPostionListener(EditorPreivewPositionListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void unregisterEditorProgressListener(EditorPreivewPositionListener listener) {
        mListeners.remove(listener);
    }

    // ------------------------------------------------------------------ panels

    private void openPanel(int which) {
        if (!mPrepared || mPanel != null || mExporting) {
            return;
        }
        pause();
        Fragment panel;
        switch (which) {
            case 0:
                mSubtitlePanel = SubtitleFragment2.newInstance(brandColor(), null, DEFAULT_TEXT_SIZE);
                mSubtitlePanel.setHandler(mOverlay, mPanelHandler);
                panel = mSubtitlePanel;
                break;
            case 1:
                mLinePanel = LineFragment.newInstance();
                mLinePanel.setHandler(mOverlay, mPanelHandler);
                panel = mLinePanel;
                break;
            case 2:
                MusicFragment music = MusicFragment.newInstance(null, null);
                music.setCallBack(this);
                panel = music;
                break;
            default:
                PictureFragment picture = PictureFragment.newInstance();
                picture.setCallBack(this);
                picture.setLinearWords(mOverlay);
                panel = picture;
        }
        mPanel = panel;
        updateBar();
        getSupportFragmentManager().beginTransaction().add(mPanelContainer.getId(), panel).commitNow();
    }

    /**
     * The task's brand colour (hex without '#'); white when it is missing or not a colour.
     */
    private String brandColor() {
        String c = mBean.getColor_value();
        return c != null && c.matches("[0-9a-fA-F]{6}([0-9a-fA-F]{2})?") ? c : "ffffff";
    }

    private void closePanel() {
        if (mPanel == null) {
            return;
        }
        Fragment panel = mPanel;
        mPanel = null;
        getSupportFragmentManager().beginTransaction().remove(panel).commitNowAllowingStateLoss();
        mListeners.clear();
        mOverlay.removeAllViews();
        mTopBar.setVisibility(View.VISIBLE);
        updateBar();
    }

    private void onRightButton() {
        if (mPanel instanceof SubtitleFragment2) {
            ((SubtitleFragment2) mPanel).onSure();
            closePanel();
        } else if (mPanel instanceof LineFragment) {
            ((LineFragment) mPanel).onSure();
            closePanel();
        } else if (mPanel instanceof MusicFragment) {
            ((MusicFragment) mPanel).onSurebtn();
            closePanel();
        } else if (mPanel instanceof PictureFragment) {
            ((PictureFragment) mPanel).onRightClick();
        } else {
            export();
        }
    }

    @Override
    public void onBackPressed() {
        if (mExporting) {
            return;
        }
        if (mPanel instanceof SubtitleFragment2) {
            if (((SubtitleFragment2) mPanel).onSubBackPressed() == 1) {
                closePanel();
            }
        } else if (mPanel instanceof LineFragment) {
            if (((LineFragment) mPanel).onSubBackPressed() == 1) {
                closePanel();
            }
        } else if (mPanel instanceof MusicFragment) {
            ((MusicFragment) mPanel).onAudioFragmentClear();
            closePanel();
        } else if (mPanel instanceof PictureFragment) {
            ((PictureFragment) mPanel).onLeftClick();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The subtitle and line panels call onBackPressed once they have discarded their changes.
     */
    private final PanelHandler mPanelHandler = new PanelHandler();

    private class PanelHandler implements SubtitleFragment2.ISubHandler, LineFragment.ILineListener {
        @Override
        public void onBackPressed() {
            closePanel();
        }

        @Override
        public void onViewVisible(boolean visible) {
            VideoEditActivity.this.onViewVisible(visible);
        }
    }

    @Override
    public void onViewVisible(boolean visible) {
        mTopBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onLeftClick() {
        closePanel();
    }

    @Override
    public void onRightClick(List<CollageInfo> list) {
        TempVideoParams.getInstance().setPictures(list);
        closePanel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_VIDEO) {
            String path = resultCode == RESULT_OK && data != null ? data.getStringExtra(SelectMediaActivity2.EXTRA_MEDIA_LIST) : null;
            load(TextUtils.isEmpty(path) ? mBean.getBrand_element() : path);
        } else if (requestCode == MoreMusicActivity.REQUEST_CODE || requestCode == PictureFragment.REQUESTCODE_FOR_ADD_MEDIA2) {
            if (mPanel != null) {
                mPanel.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == VideoStillsActivity.CODE_VIDEOSTILLS) {
            mExporting = false;
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<CollageInfo> stills = data.getParcelableArrayListExtra(INTENT_MEDIA_OBJECT);
                Intent result = new Intent();
                result.putExtra(EDIT_RESULT, mExportPath);
                result.putParcelableArrayListExtra(INTENT_MEDIA_OBJECT, stills != null ? stills : new ArrayList<CollageInfo>());
                setResult(RESULT_OK, result);
                finish();
            }
        }
    }

    // ------------------------------------------------------------------ export

    private void export() {
        if (!mPrepared || mExporting) {
            return;
        }
        mExporting = true;
        pause();
        SysAlertDialog.showLoadingDialog(this, "导出中…");
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                exportSubtitles();
            }
        });
    }

    /**
     * Runs on the worker thread, so the overlay renders it queues start only after it returns.
     */
    private void exportSubtitles() {
        IExportSpecial next = once(new Runnable() {
            @Override
            public void run() {
                exportLines();
            }
        });
        if (mSubtitlePanel != null) {
            mSubtitlePanel.onExport(mOutWidth, mOutHeight, next);
        } else {
            new SubtitleExportUtils(this, TempVideoParams.getInstance().getSubtitleDurationChecked(), mOutWidth, mOutHeight).onExport(next);
        }
    }

    private void exportLines() {
        IExportSpecial next = once(new Runnable() {
            @Override
            public void run() {
                writeVideo();
            }
        });
        if (mLinePanel != null) {
            mLinePanel.onExport(mOutWidth, mOutHeight, next);
        } else {
            new SpecialExportUtils2(this, TempVideoParams.getInstance().getSpecailsDurationChecked2(), mOutWidth, mOutHeight).onExport(next);
        }
    }

    /**
     * The next step runs once, on the worker thread, however often the export reports done.
     */
    private IExportSpecial once(final Runnable step) {
        final AtomicBoolean done = new AtomicBoolean();
        return new IExportSpecial() {
            @Override
            public void onSpecial() {
                if (done.compareAndSet(false, true)) {
                    ThreadPoolUtils.executeEx(step);
                }
            }
        };
    }

    /**
     * The exported video is the footage itself; the rendered overlays and the edit list are
     * kept in a folder beside it.
     */
    private void writeVideo() {
        String name = (TextUtils.isEmpty(mWorksId) ? "work" : mWorksId) + "_" + System.currentTimeMillis();
        String ext = mMediaPath.lastIndexOf('.') > mMediaPath.lastIndexOf('/') ? mMediaPath.substring(mMediaPath.lastIndexOf('.')) : ".mp4";
        File out = new File(PathUtils.getExportDir(), name + ext);
        File overlays = new File(PathUtils.getExportDir(), name + "_overlays");
        boolean ok = copy(new File(mMediaPath), out) && overlays.mkdirs();
        if (ok) {
            ok = writeEditList(overlays);
        }
        final String path = ok ? out.getAbsolutePath() : null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SysAlertDialog.cancelLoadingDialog();
                if (path == null) {
                    mExporting = false;
                    Utils.autoToastNomal(VideoEditActivity.this, "导出失败");
                    return;
                }
                mExportPath = path;
                startStills();
            }
        });
    }

    private boolean writeEditList(File dir) {
        PrintWriter w = null;
        try {
            w = new PrintWriter(new File(dir, "edit.txt"), "UTF-8");
            TempVideoParams params = TempVideoParams.getInstance();
            for (WordInfo2 info : params.getSubtitleDurationChecked()) {
                for (CaptionLiteObject o : info.getSubObjects()) {
                    writeOverlay(w, "subtitle", o, dir);
                }
            }
            for (StickerInfo info : params.getSpecailsDurationChecked2()) {
                for (CaptionLiteObject o : info.getSubObjects()) {
                    writeOverlay(w, "line", o, dir);
                }
            }
            for (CollageInfo info : params.getPictureDurationChecked()) {
                MediaObject m = info.getMediaObject();
                if (m != null) {
                    w.println("picture\t" + m.getMediaPath() + "\t" + m.getTimelineFrom() + "\t" + m.getTimelineTo() + "\t" + m.getShowRectF());
                }
            }
            for (AudioInfo info : params.getMusics()) {
                w.println("music\t" + info.getAudio().getPath() + "\t" + Utils.ms2s(info.getStartRecordTime()) + "\t"
                        + Utils.ms2s(info.getEndRecordTime()) + "\t" + info.getSeekBarValue());
            }
            return !w.checkError();
        } catch (IOException e) {
            return false;
        } finally {
            if (w != null) {
                w.close();
            }
        }
    }

    private void writeOverlay(PrintWriter w, String kind, CaptionLiteObject o, File dir) {
        File png = new File(dir, new File(o.getPath()).getName());
        if (copy(new File(o.getPath()), png)) {
            w.println(kind + "\t" + png.getName() + "\t" + o.getTimelineStart() + "\t" + o.getTimelineEnd() + "\t" + o.getShowRectangle());
        }
    }

    private static boolean copy(File from, File to) {
        try {
            return PathUtils.copy(new FileInputStream(from), to);
        } catch (IOException e) {
            return false;
        }
    }

    private void startStills() {
        try {
            Scene scene = new Scene();
            scene.addMedia(new MediaObject(mExportPath, mMedia));
            ArrayList<Scene> scenes = new ArrayList<>();
            scenes.add(scene);
            VideoStillsActivity.startActivity(this, mOutWidth / (float) mOutHeight, scenes, new ArrayList<CollageInfo>());
        } catch (InvalidArgumentException e) {
            mExporting = false;
            Utils.autoToastNomal(this, "导出失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SysAlertDialog.cancelLoadingDialog();
        if (mPlayer != null) {
            mPlayer.cleanUp();
        }
    }
}
