/*
 * Lets the user place background music clips on a video timeline, pick and trim them, adjust their
 * volume and fade, and audition the result through the host activity's IVideoEditorHandler. The
 * global music list in TempVideoParams is copied into a working list and an untouched snapshot.
 * The working list feeds both the RecyclerView and the ThumbNailLine strip inside a horizontally
 * scrolling timeline, where scroll offsets and playback milliseconds are converted into each
 * other. Every edit writes the working list back to TempVideoParams and reloads the player.
 * onAttach must set the handler before onCreate registers the position listener, and the timeline
 * is built once per view, only after the duration exceeds 1 ms.
 */
package com.rd.veuisdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.recyclerview.listener.OnRecyclerItemClickListener;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.rd.cache.ImageCache;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.utils.CoreUtils;
import com.rd.vecore.Music;
import com.rd.veuisdk.IVideoEditorHandler;
import com.rd.veuisdk.MoreMusicActivity;
import com.rd.veuisdk.R;
import com.rd.veuisdk.TempVideoParams;
import com.rd.veuisdk.adapter.AddItem;
import com.rd.veuisdk.database.HistoryMusicCloud;
import com.rd.veuisdk.model.AudioMusicInfo;
import com.rd.veuisdk.model.CloudAuthorizationInfo;
import com.rd.veuisdk.ui.IThumbLineListener;
import com.rd.veuisdk.ui.SubInfo;
import com.rd.veuisdk.ui.ThumbNailLine;
import com.rd.veuisdk.utils.DateTimeUtils;
import com.rd.veuisdk.utils.IlastCheck;
import com.rd.veuisdk.utils.Utils;
import com.rd.veuisdk.videoeditor.widgets.IViewTouchListener;
import com.rd.veuisdk.videoeditor.widgets.ScrollViewListener;
import com.rd.veuisdk.videoeditor.widgets.TimelineHorizontalScrollView;

import java.util.ArrayList;

public class MusicFragment extends BaseFragment implements View.OnClickListener, IlastCheck {
    /**
     * Host activity cast in onAttach; every seek, pause, start, reload and duration query goes
     * through it.
     */
    private IVideoEditorHandler mVideoEditorHandler;
    private int mDuration;
    private Context mContext;
    /**
     * Static, so the id counter keeps counting across fragment instances instead of restarting at
     * -1; it is incremented before each new clip gets its id.
     */
    private static int mRecordId = -1;
    private CloudAuthorizationInfo mCloudAuthorizationInfo = null;
    private String mCloudMusicUrl = null;
    /**
     * Pixel size read from a dimension resource and subtracted from half the screen width to get
     * the timeline's half-parent width.
     */
    private int mStateSize;
    /**
     * Captured when an add button is pressed or a clip on the strip is touched; onActivityResult
     * uses it as the new clip's start, and onTouchUp seeks back to it.
     */
    private int mStartRecordingPosition = 0;//开始录音的位置
    /**
     * -1 means no clip is selected; otherwise holds an AudioInfo id, not a list index.
     */
    private int mEditAudioIdCurrent = -1;//当前编辑录音
    /**
     * Working list: the adapter's data and the source of the strip's rectangles, pushed to
     * TempVideoParams after each change.
     */
    private ArrayList<AudioInfo> mTempList = new ArrayList<>();
    ImageView ivPlayerState;
    ThumbNailLine sublineView;
    LinearLayout subtitlelineMedia;
    TimelineHorizontalScrollView priviewSubtitleLine;
    View llMusic, llMusic2;
    LinearLayout llMusicfactor;
    private IVideoEditorHandler.EditorPreivewPositionListener mEditorPreivewPositionListener;
    private boolean bThumbPrepared = false;
    SeekBar musicfactor;
    ExtButton btnRight;
    TextView tvAddProgress, tvMusicfactor;
    private ImageView ivMysicBack;
    private SeekBar sbMysicFade, sbMysicOut;
    private TextView tvMysicFade, tvMysicOut;
    /**
     * Snapshot filled by resetLastAudioInfo and written back to TempVideoParams by
     * onAudioFragmentClear, discarding the edits in mTempList.
     */
    private ArrayList<AudioInfo> mOldList = new ArrayList<>();
    /**
     * Remembered play state: set on touch-down and button clicks, and read by removeAudio to
     * decide whether to restart playback after the reload.
     */
    private boolean isPlaying;

    TextView btnAddItem;

    TextView btnAddItem2;

    TextView subtitleDelItem;

    /**
     * Must be set before the first call to setAudioRecordImageViewStatue, which calls it without a
     * null check.
     */
    private CallBack callBack;

    /**
     * Receives true when the add controls are shown and false when the edit controls are shown.
     */
    public void setCallBack(CallBack _callBack_) {
        callBack = _callBack_;
    }

    public interface CallBack {
        void onViewVisible(boolean isbranch);
    }

    /**
     * The URL and authorization are kept in fields and forwarded unchanged to the cloud music
     * picker in onMusicYUN.
     */
    public static MusicFragment newInstance(String _musicUrl, CloudAuthorizationInfo _authorizationInfo) {
        MusicFragment fragment = new MusicFragment();
        fragment.mCloudMusicUrl = _musicUrl;
        fragment.mCloudAuthorizationInfo = _authorizationInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceStat) {
        super.onCreate(savedInstanceStat);
        TAG = "MusicFragment";
        initEditorPreivewPositionListener();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mVideoEditorHandler = (IVideoEditorHandler) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_music_layout, null);
        initView();
        bThumbPrepared = false;
        mStateSize = getResources().getDimensionPixelSize(R.dimen.add_sub_play_state_size);
        checkInitThumb();
        return mRoot;
    }


    /**
     * Binds every view and listener, and sets the adapter to share the mTempList instance, so
     * later adds and removes only need notifyDataSetChanged.
     */
    private void initView() {


        // 缓存实例
        ImageCache.ImageCacheParams params = new ImageCache.ImageCacheParams(mRoot.getContext(), null);
        params.compressFormat = Bitmap.CompressFormat.PNG;
        params.setMemCacheSizePercent(0.1f);

        llMusicfactor = (LinearLayout) findViewById(R.id.ll_musicfactor);

        llMusic = findViewById(R.id.ll_music);
        llMusic2 = findViewById(R.id.ll_music2);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        //实例化线性布局管理器
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getActivity(), false, false));
        //实例化Adapter, 添加Item点击监听
        //设置Adapter

        adapter = new BaseRecyclerAdapter<AudioInfo>(getActivity()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                AddItem<AudioInfo> item = new AddItem<>(MusicFragment.this);
                return item;
            }
        };
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                lastCheck = position;
                adapter.notifyDataSetChanged();
                isPlaying = false;
                if (mVideoEditorHandler.isPlaying()) {
                    mVideoEditorHandler.pause();
                }
                AudioInfo audioInfo1 = (AudioInfo) adapter.getItem(position);
                mAudioInfo = audioInfo1;
                sbMysicFade.setProgress(audioInfo1.getFade());
                sbMysicOut.setProgress(audioInfo1.getInout());
                tvMysicFade.setText(audioInfo1.getFade() / 2 + "%");
                tvMysicOut.setText(audioInfo1.getInout() / 2 + "%");
                mEditAudioIdCurrent = audioInfo1.getAudioInfoId();
                mVideoEditorHandler.seekTo(audioInfo1.getStartRecordTime());
                onScrollProgress(audioInfo1.getStartRecordTime());
                sublineView.showCurrent(audioInfo1.getAudioInfoId());
                setAudioRecordImageViewStatue(false);

            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setData(mTempList);


        tvAddProgress = (TextView) findViewById(R.id.tvAddProgress);
        ivPlayerState = (ImageView) findViewById(R.id.ivPlayerState);
        sublineView = (ThumbNailLine) findViewById(R.id.subline_view);
        btnRight = (ExtButton) findViewById(R.id.btnRight);
        subtitlelineMedia = (LinearLayout) findViewById(R.id.subtitleline_media);
        priviewSubtitleLine = (TimelineHorizontalScrollView) findViewById(R.id.priview_subtitle_line);

        btnAddItem = (TextView) findViewById(R.id.btn_add_item);
        btnAddItem2 = (TextView) findViewById(R.id.btn_add_item2);

        subtitleDelItem = (TextView) findViewById(R.id.subtitle_del_item);
        musicfactor = (SeekBar) findViewById(R.id.musicfactor);
        tvMusicfactor = (TextView) findViewById(R.id.tv_musicfactor);

        subtitleDelItem.setOnClickListener(this);
        btnAddItem.setOnClickListener(this);
        btnAddItem2.setOnClickListener(this);
        ivPlayerState.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        priviewSubtitleLine.enableUserScrolling(true);
        priviewSubtitleLine.addScrollListener(thumbOnScrollListener);
        sublineView.setSubtitleThumbNailListener(iSublistener);
        musicfactor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mAudioInfo != null) {
                    mAudioInfo.setSeekBarValue(seekBar.getProgress());
                    TempVideoParams.getInstance().setMusicsList(mTempList);
                    //启动音频
                    setAudition(mVideoEditorHandler.getCurrentPosition(), true);

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isPlaying = false;
                editorPause();//停止播放
                mVideoEditorHandler.seekTo(getProgress(priviewSubtitleLine.getScrollX()));//跳到当前所在地方
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        tvMusicfactor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mAudioInfo != null) {
                    isPlaying = false;
                    editorPause();//停止播放
                    llMusic.setVisibility(View.INVISIBLE);
                    llMusic2.setVisibility(View.VISIBLE);
                }
            }
        });
        ivMysicBack = (ImageView) findViewById(R.id.ivMysicBack);
        ivMysicBack.setOnClickListener(new android.view.View.OnClickListener() {
            // Returns from the fade panel to the main music panel.
            @Override
            public void onClick(android.view.View v) {
                llMusic2.setVisibility(View.INVISIBLE);
                llMusic.setVisibility(View.VISIBLE);
            }
        });
        sbMysicFade = (SeekBar) findViewById(R.id.sbMysicFade);
        tvMysicFade = (TextView) findViewById(R.id.tvMysicFade);
        sbMysicFade.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mAudioInfo != null) {
                    if (fromUser) {
                        tvMysicFade.setText(progress / 2 + "%");
                        mAudioInfo.setFadeInOut(progress, sbMysicOut.getProgress());
                        TempVideoParams.getInstance().setMusicsList(mTempList);
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbMysicOut = (SeekBar) findViewById(R.id.sbMysicOut);
        tvMysicOut = (TextView) findViewById(R.id.tvMysicOut);
        sbMysicOut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mAudioInfo != null) {
                    if (fromUser) {
                        tvMysicOut.setText(progress / 2 + "%");
                        mAudioInfo.setFadeInOut(sbMysicFade.getProgress(), progress);
                        TempVideoParams.getInstance().setMusicsList(mTempList);
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<AudioInfo> adapter;


    /**
     * Builds the timeline at most once per view, and only when the duration exceeds 1 ms. It is
     * called from onCreateView and from onEditorPrepred, so whichever runs first with a usable
     * duration builds it.
     */
    private void checkInitThumb() {
        mDuration = mVideoEditorHandler.getDuration();
        if (mDuration > 1 && !bThumbPrepared) {
            bThumbPrepared = true;
            initThumbTimeLine();
        }
    }

    /**
     * Set by sublineView.setDuration: index 0 is the strip's content width in pixels, which
     * getProgress divides by, and index 1 is its height.
     */
    private int[] mArrSubLineParam = null;

    private void initThumbTimeLine() {
        // Half the screen width, minus mStateSize, becomes the padding that lets time 0 sit under
        // the screen centre.
        DisplayMetrics metrics = CoreUtils.getMetrics();
        final int offW = (metrics.widthPixels / 2);
        priviewSubtitleLine.setHalfParentWidth(offW - mStateSize);
        mArrSubLineParam = sublineView.setDuration(mDuration, priviewSubtitleLine.getHalfParentWidth());
        priviewSubtitleLine.setLineWidth(mArrSubLineParam[0]);
        priviewSubtitleLine.setDuration(mDuration);
        priviewSubtitleLine.setViewTouchListener(new IViewTouchListener() {

            @Override
            public void onActionUp() {
                final int sx = priviewSubtitleLine.getScrollX();
                sublineView.setStartThumb(sx);
                mVideoEditorHandler.seekTo(getProgress(sx));
                onScrollChanged();
                if (isPlaying)
                    isPlaying = false;
                priviewSubtitleLine.resetForce();
            }

            @Override
            public void onActionMove() {
                final int sx = priviewSubtitleLine.getScrollX();
                sublineView.setStartThumb(sx);
                mVideoEditorHandler.seekTo(getProgress(sx));
                onScrollChanged();
            }

            @Override
            public void onActionDown() {
                isPlaying = mVideoEditorHandler.isPlaying();//記錄状态
                editorPause();//停止播放
                mVideoEditorHandler.seekTo(getProgress(priviewSubtitleLine.getScrollX()));//跳到当前所在地方
            }
        });


        // The strip gets the content width plus its padding on both sides, and margins of half the
        // parent width. Example: a 1080 px screen gives offW 540, and mStateSize 40 gives a
        // half-parent width of 500, so the left margin is 500 minus the padding.
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                mArrSubLineParam[0] + sublineView.getpadding() * 2, mArrSubLineParam[1]);

        lp.setMargins(priviewSubtitleLine.getHalfParentWidth() - sublineView.getpadding(), 0, offW
                - sublineView.getpadding(), 0);
        sublineView.setLayoutParams(lp);
        android.widget.FrameLayout.LayoutParams lframe = new android.widget.FrameLayout.LayoutParams(lp.width
                + lp.leftMargin + lp.rightMargin, lp.height);

        lframe.setMargins(0, 0, 0, 0);
        subtitlelineMedia.setLayoutParams(lframe);
        sublineView.prepare(priviewSubtitleLine.getHalfParentWidth() + offW);
        sublineView.setCantouch(false);
        sublineView.setEnableRepeat(true);
        sublineView.setMoveItem(false);
        sublineView.setDrag(true);
        sublineView.setIsAudio(true);

        // Copies the global list again right before the rectangles are built, so the strip matches
        // the current TempVideoParams content.
        resetLastAudioInfo();

        ArrayList<SubInfo> sublist = new ArrayList<SubInfo>();
        int len = mTempList.size();
        for (int i = 0; i < len; i++) {
            AudioInfo audioInfo = mTempList.get(i);
            sublist.add(new SubInfo(audioInfo.getStartRecordTime(), audioInfo.getEndRecordTime(),
                    audioInfo.getAudioInfoId()));
        }

        sublineView.prepareData(sublist);


        // Half a second after setup, seeks the preview to 30 ms and scrolls the timeline to match.
        // It checks the handler for null because it runs later.
        sublineView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoEditorHandler != null) {
                    mVideoEditorHandler.seekTo(30);
                    onScrollProgress(30);
                }
            }
        }, 500);

        sublineView.setVirtualVideo(mVideoEditorHandler.getSnapshotEditor());

        sublineView.setStartThumb(priviewSubtitleLine.getScrollX());

    }

    //从全局参数复制音乐列表（编辑列表和原始列表）
    private void resetLastAudioInfo() {
        mOldList.clear();
        mTempList.clear();
        ArrayList<AudioInfo> list = TempVideoParams.getInstance().getMusics();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            AudioInfo audioInfo1 = list.get(i);
            mTempList.add(new AudioInfo(audioInfo1));
            mOldList.add(new AudioInfo(audioInfo1));
        }
    }

    /**
     * Handles dragging a clip's range on the strip: updateThumb only stores the pending id and
     * range, and onTouchUp commits them.
     */
    IThumbLineListener iSublistener = new IThumbLineListener() {
        private int tempId, tempStart, tempEnd;

        @Override
        public void updateThumb(int audioId, int nStart, int nEnd) {
            if (mVideoEditorHandler != null) {
                mStartRecordingPosition = mVideoEditorHandler.getCurrentPosition();//当前位置
                mVideoEditorHandler.pause();
            }
            tempId = audioId;
            tempStart = nStart;
            tempEnd = nEnd;
        }

        @Override
        public void onTouchUp() {
            // Commits the dragged range to the clip, converts it to seconds for the Music timeline
            // range, pushes the list and reloads, then seeks back to the position saved before the
            // drag.
            AudioInfo item = mTempList.get(getIndexById(tempId));
            if (item != null && tempId == item.getAudioInfoId()) {
                if (null != mVideoEditorHandler) {
                    mStartRecordingPosition = mVideoEditorHandler.getCurrentPosition();
                    mVideoEditorHandler.pause();
                }

                item.setStartRecordTime(tempStart);
                item.setEndRecordTime(tempEnd);
                Music audio = item.getAudio();
                if (audio != null) {
                    audio.setTimelineRange(Utils.ms2s(item.getStartRecordTime()), Utils.ms2s(item.getEndRecordTime()));
                }
                TempVideoParams.getInstance().setMusicsList(mTempList);
                mVideoEditorHandler.reload(true);
                mVideoEditorHandler.seekTo(mStartRecordingPosition);

            }
        }

        @Override
        public void onTouchDown() {
            if (null != mVideoEditorHandler) {
                mStartRecordingPosition = mVideoEditorHandler.getCurrentPosition();
                mVideoEditorHandler.pause();
            }

        }

        @Override
        public void onCheckItem(boolean flagcancle, int audioId) {
            mEditAudioIdCurrent = audioId;
            //更新列表
            try {
                int indexById = getIndexById(mEditAudioIdCurrent);
                mAudioInfo = mTempList.get(indexById);
                lastCheck = getIndexById(mEditAudioIdCurrent);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mAudioInfo != null) {
                musicfactor.setProgress(mAudioInfo.getSeekBarValue());
                tvMusicfactor.setSelected(mAudioInfo.isFadeInOut());
                sbMysicFade.setProgress(mAudioInfo.getFade());
                sbMysicOut.setProgress(mAudioInfo.getInout());
                tvMysicFade.setText(mAudioInfo.getFade() / 2 + "%");
                tvMysicOut.setText(mAudioInfo.getInout() / 2 + "%");
                if (sublineView != null) {
                    sublineView.editSub(mEditAudioIdCurrent);
                }
                setAudioRecordImageViewStatue(false);

            } else
                mEditAudioIdCurrent = -1;

        }
    };
    /**
     * Selected row index, -1 for none; the IlastCheck implementation reports it.
     */
    private int lastCheck = -1;

    /**
     * Keeps the strip's start thumb and the progress label in step with the timeline scroll. Only
     * scrolls not flagged as app data seek the player, so scrolling that follows playback does not
     * seek back.
     */
    private ScrollViewListener thumbOnScrollListener = new ScrollViewListener() {

        @Override
        public void onScrollProgress(View view, int x, int y, boolean isAppData) {
            if (!isAppData) {
                if (mVideoEditorHandler != null)
                    mVideoEditorHandler.seekTo(getProgress(x));
            }
            if (sublineView != null)
                sublineView.setStartThumb(priviewSubtitleLine.getScrollX());
            onScrollChanged();
        }

        @Override
        public void onScrollEnd(View view, int x, int y, boolean isAppData) {
            if (mVideoEditorHandler != null)
                mVideoEditorHandler.seekTo(getProgress(x));
            if (sublineView != null)
                sublineView.setStartThumb(priviewSubtitleLine.getScrollX());
            onScrollChanged();
        }

        @Override
        public void onScrollBegin(View view, int x, int y, boolean isAppData) {
            if (sublineView != null)
                sublineView.setStartThumb(priviewSubtitleLine.getScrollX());
            onScrollChanged();
        }
    };

    /**
     * The label shows the handler's actual position, not a value derived from the scroll offset.
     */
    protected void onScrollChanged() {
        if (mVideoEditorHandler != null) {
            final int progress = mVideoEditorHandler.getCurrentPosition();

            setProgressText(progress);//刷新进度

        }

    }

    /**
     * While a selected clip still exists and the preview plays, the selection is kept. Otherwise
     * the selection is cleared and clips are scanned from last to first, so the most recently
     * added clip wins where clips overlap. Example: clips 0–5000 and 3000–8000 at progress 4000
     * select the second.
     */
    private boolean isInEditingRegion(int progress, boolean isPreviewPlaying) {
        if (mTempList.size() > 0) {
            //检查当前编辑的录音，时间是否符合条件
            if (mEditAudioIdCurrent >= 0 && isPreviewPlaying && -1 != getIndexById(mEditAudioIdCurrent)) {
                return true;
            }
            mEditAudioIdCurrent = -1;
            sublineView.clearCurrent();
            lastCheck = -1;
            adapter.notifyDataSetChanged();
            AudioInfo audioInfo1 = null;
            for (int nTmp = mTempList.size() - 1; nTmp >= 0; nTmp--) {
                audioInfo1 = mTempList.get(nTmp);
                if (audioInfo1 != null) {
                    if (progress >= audioInfo1.getStartRecordTime() && progress <= audioInfo1.getEndRecordTime()) {
                        if (iSublistener != null) {
                            iSublistener.onCheckItem(true, audioInfo1.getAudioInfoId());
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //切换界面
    private void setAudioRecordImageViewStatue(boolean MusicTypeAdd) {

        if (MusicTypeAdd) {// 显示

            btnAddItem.setVisibility(View.VISIBLE);
            btnAddItem2.setVisibility(View.VISIBLE);


            btnRight.setVisibility(View.INVISIBLE);
            subtitleDelItem.setVisibility(View.GONE);
            llMusicfactor.setVisibility(View.INVISIBLE);
            tvMusicfactor.setVisibility(View.GONE);
            llMusic2.setVisibility(View.INVISIBLE);
            callBack.onViewVisible(true);
        } else {// 隐藏
            btnAddItem.setVisibility(View.GONE);
            btnAddItem2.setVisibility(View.GONE);

            subtitleDelItem.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            llMusicfactor.setVisibility(View.VISIBLE);
            tvMusicfactor.setVisibility(View.VISIBLE);
            llMusic.setVisibility(View.VISIBLE);
            llMusic2.setVisibility(View.INVISIBLE);
            callBack.onViewVisible(false);
        }
    }

    /**
     * 删除录音
     */
    private void removeAudio() {
        if (mEditAudioIdCurrent != -1) {
            sublineView.removeById(mEditAudioIdCurrent);

            int index = getIndexById(mEditAudioIdCurrent);
            if (index != -1) {
                mTempList.remove(index);
                TempVideoParams.getInstance().setMusicsList(mTempList);
            }
            lastCheck = -1;
            adapter.notifyDataSetChanged();
            mEditAudioIdCurrent = -1;

            int nLastPosition = mVideoEditorHandler.getCurrentPosition();
            isPlaying = mVideoEditorHandler.isPlaying();
            mVideoEditorHandler.reload(true);
            if (isPlaying)
                editorStart();//启动
            mVideoEditorHandler.seekTo(nLastPosition);
            setAudioRecordImageViewStatue(true);
        }
    }

    /**
     * Linear search by AudioInfo id, returning the first matching index or -1 when no clip has
     * that id.
     */
    private int getIndexById(int editAudioIdCurrent) {
        int len = mTempList.size();
        int index = -1;
        for (int i = 0; i < len; i++) {
            AudioInfo audioInfo = mTempList.get(i);
            if (audioInfo.getAudioInfoId() == editAudioIdCurrent) {
                index = i;
                break;
            }
        }

        return index;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivPlayerState) {
            if (null != mVideoEditorHandler) {
                if (mVideoEditorHandler.isPlaying()) {
                    editorPause();
                } else {
                    setAudition(mVideoEditorHandler.getCurrentPosition(), true);
                }
            }

        } else if (i == R.id.btn_add_item) {// 为了记录录制开始位置
            isPlaying = mVideoEditorHandler.isPlaying();
            mStartRecordingPosition = mVideoEditorHandler.getCurrentPosition();//记录当前视频播放进度
            onMusicYUN();

        } else if (i == R.id.btn_add_item2) {// 为了记录录制开始位置
            isPlaying = mVideoEditorHandler.isPlaying();
            mStartRecordingPosition = mVideoEditorHandler.getCurrentPosition();//记录当前视频播放进度
            onMusicLocal();

        } else if (i == R.id.subtitle_del_item) {
            isPlaying = mVideoEditorHandler.isPlaying();
            removeAudio();

        } else if (i == R.id.btnRight) {
            isPlaying = mVideoEditorHandler.isPlaying();
            btnRight();

        }
    }

    /**
     * Clears the row and strip selection and returns to add mode.
     */
    public void btnRight() {
        notifyDataSetChanged(-1);
        sublineView.setShowCurrentFalse();
        setAudioRecordImageViewStatue(true);

    }

    public boolean isEditingCaption() {
        // Always true, so setImage always updates the play icon.
        return true;
    }

    public void setImage(int id) {
        if (isEditingCaption()) {
            ivPlayerState.setImageResource(id);
        }
    }

    private AudioInfo mAudioInfo;


    private void onMusicLocal() {
        // Request code 1000 is the one onActivityResult checks, and mDuration is passed along with
        // it.
        HistoryMusicCloud.getInstance().initilize(mContext);
        MoreMusicActivity.onLocalMusic(getActivity(), 1000, mDuration);
    }

    private void onMusicYUN() {
        HistoryMusicCloud.getInstance().initilize(mContext);
        MoreMusicActivity.onYunMusic(getActivity(), true, mCloudMusicUrl, mCloudAuthorizationInfo,
                mDuration);

    }

    /**
     * Always reports 1.
     */
    public int onSubBackPressed() {
        return 1;
    }

    /**
     * 清空所有音频
     */
    public void onAudioFragmentClear() {
        TempVideoParams.getInstance().setMusicsList(mOldList);
        if (sublineView != null) {
            sublineView.clearAll();
        }
        mTempList.clear();
        mVideoEditorHandler.reload(true);
        mEditAudioIdCurrent = -1;
        btnRight();
    }

    public int onSurebtn() {
        // Confirms by leaving edit mode; always returns 1.
        btnRight();
        return 1;
    }

    private void editorStart() {
        // Starting playback also resets the view to add mode through btnRight, before swapping the
        // icon to pause.
        btnRight();
        mVideoEditorHandler.start();
        ivPlayerState.setImageResource(R.drawable.edit_music_pause);
    }

    private void editorPause() {
        mVideoEditorHandler.pause();
        ivPlayerState.setImageResource(R.drawable.edit_music_play);
    }

    private void initEditorPreivewPositionListener() {
        // The prepared event may be the first moment the duration is known; position updates
        // during playback scroll the timeline.
        mEditorPreivewPositionListener = new IVideoEditorHandler.EditorPreivewPositionListener() {

            @Override
            public void onEditorPrepred() {
                checkInitThumb();
            }

            @Override
            public void onEditorPreviewComplete() {
                onScrollCompleted();
            }

            @Override
            public void onEditorGetPosition(int position, int curPosition) {
                onScrollProgress(position);
            }
        };
        mVideoEditorHandler.registerEditorPostionListener(mEditorPreivewPositionListener);
        mDuration = mVideoEditorHandler.getDuration();
    }

    private void onScrollCompleted() {
        // At preview end the timeline scrolls to the full thumb width and the label shows the
        // total duration.
        onScrollTo((int) sublineView.getThumbWidth());
        setProgressText(mDuration);
        ivPlayerState.setImageResource(R.drawable.edit_music_play);
    }

    // 传播进度
    private void onScrollProgress(int progress) {
        onScrollTo(getScrollX(progress));
        setProgressText(progress);
    }

    private void setProgressText(int progress) {
        tvAddProgress.setText(DateTimeUtils.stringForMillisecondTime(progress));
    }

    private void onScrollTo(int scroll) {
        priviewSubtitleLine.appScrollTo(scroll, true);
    }

    /**
     * Converts milliseconds to pixels, rounding up. Example: thumb width 20000 and duration 10000
     * give 2 px per ms, so 2500 ms maps to 5000 px.
     */
    private int getScrollX(long position) {
        return (int) Math.ceil(position * (sublineView.getThumbWidth() / mDuration));
    }

    //根据滑动，获取当前位置播放
    private int getProgress(int x) {
        // Inverse of getScrollX using the strip's content width; the product is computed as a long
        // to avoid int overflow. It needs initThumbTimeLine to have run first. Example: x 500,
        // duration 10000, width 2000 gives 2500 ms.
        return (int) (((long) x) * mDuration / mArrSubLineParam[0]);
    }

    public void setAudition(int pos, boolean isVideoAudio) {
        // The flag is passed to reload; the player then seeks and starts.
        mVideoEditorHandler.reload(isVideoAudio);
        mVideoEditorHandler.seekTo(pos);
        editorStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                AudioMusicInfo audioMusic = data.getParcelableExtra("musicinfo.....");

                HistoryMusicCloud.getInstance().replaceMusic(audioMusic.getPath(), audioMusic.getName(), audioMusic.getDuration());
                mEditAudioIdCurrent = -1;
                lastCheck = -1;

                //当前进度在结尾时，直接从头添加
                if (Math.abs(mStartRecordingPosition - mDuration) < 100)
                    mStartRecordingPosition = 0;

                mRecordId++;
                mAudioInfo = new AudioInfo(mRecordId, audioMusic.getPath());
                mAudioInfo.setStartRecordTime(mStartRecordingPosition);
                if (audioMusic.getEnd() - audioMusic.getStart() > mDuration - mStartRecordingPosition) {
                    audioMusic.setEnd(audioMusic.getStart() + mDuration - mStartRecordingPosition);
                }
                mAudioInfo.setEndRecordTime(mStartRecordingPosition + audioMusic.getEnd() - audioMusic.getStart());
                Music audio = mAudioInfo.getAudio();
                audio.setTimeRange(Utils.ms2s(audioMusic.getStart()), Utils.ms2s(audioMusic.getEnd()));
                mAudioInfo.setSeekBarValue(musicfactor.getProgress());
                //初始化淡入淡出时间
                sbMysicFade.setProgress(0);
                sbMysicOut.setProgress(0);
                tvMysicFade.setText(0 + "%");
                tvMysicOut.setText(0 + "%");
                mTempList.add(mAudioInfo);

                //刷新列表
                adapter.notifyDataSetChanged();
                sublineView.addRect(mAudioInfo.getStartRecordTime(), mAudioInfo.getEndRecordTime(), "", mRecordId);
                TempVideoParams.getInstance().setMusicsList(mTempList);
                setAudition(mStartRecordingPosition, false);

            } else {
                setAudition(0, false);
            }
        }
    }

    @Override
    public int getIastCheck() {
        return lastCheck;
    }

    public void notifyDataSetChanged(int checked) {
        // Scrolls only for a real row index; -1 just clears the highlight and refreshes.
        lastCheck = checked;
        if (checked > -1)
            recyclerView.smoothScrollToPosition(checked);
        adapter.notifyDataSetChanged();
    }
}
