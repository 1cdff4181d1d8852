/*
 * Lets the user pick up to four still frames from a preview built from the passed scenes, and
 * returns them as a list of CollageInfo. startActivity puts the aspect ratio, scenes and any
 * earlier stills into the intent. onCreate reads them, binds the views, then builds the
 * VirtualVideo into the preview view. When the player reports it is prepared, the duration is
 * stored, the thumbnail timeline is laid out and any missing still thumbnails are regenerated on a
 * worker thread. Worker threads hand results back through mHandler so the list tmp, which the
 * adapter also shows, is only appended on the main thread.
 */
package com.rd.veuisdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.VirtualVideoView;
import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.models.Scene;
import com.rd.veuisdk.adapter.BaseRVAdapter;
import com.rd.veuisdk.adapter.CollageAdapter;
import com.rd.veuisdk.model.CollageInfo;
import com.rd.veuisdk.ui.SubInfo;
import com.rd.veuisdk.ui.ThumbNailLine;
import com.rd.veuisdk.utils.AppConfiguration;
import com.rd.veuisdk.utils.DateTimeUtils;
import com.rd.veuisdk.utils.SysAlertDialog;
import com.rd.veuisdk.utils.Utils;
import com.rd.veuisdk.videoeditor.widgets.IViewTouchListener;
import com.rd.veuisdk.videoeditor.widgets.ScrollViewListener;
import com.rd.veuisdk.videoeditor.widgets.TimelineHorizontalScrollView;

import java.io.File;
import java.util.ArrayList;

public class VideoStillsActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult; the calling activity matches its result
     * against this value.
     */
    public static final int CODE_VIDEOSTILLS = 57;
    RecyclerView mRecyclerView;
    TextView tvTitle;
    ExtButton btnLeft, btnRight;
    ThumbNailLine mSubLine;
    VirtualVideoView mVirtualVideoView;
    TextView tvAddProgress;
    ImageView ivPlayerState;

    /**
     * Chosen stills. The same list is given to the adapter, filled from the intent, read by the
     * worker in initList, changed by add and delete, and put back into the result intent.
     */
    ArrayList<CollageInfo> tmp;
    TextView subtitleDelItem;

    TextView tvAddHere;
    LinearLayout mMediaLinearLayout;
    /**
     * Preview length in milliseconds. It stays 0 until onPlayerPrepared sets it, and getScrollX
     * divides by it.
     */
    private int mDuration;
    PreviewFrameLayout mPreviewLayout;
    TimelineHorizontalScrollView mScrollView;
    private VirtualVideo mVirtualVideo;
    /**
     * Saved in onPause and used in onResume; it is set to -1 after a restore.
     */
    private float mLastPlayPostion;
    private boolean mLastPlaying;
    private float mCurProportion;
    private ArrayList<Scene> mSceneList;
    /**
     * Makes the portrait lock in the info listener happen only on the first matching info event
     * after creation.
     */
    private boolean mIsOnCreate = false;

    private CollageAdapter mCollageAdapter;

    /**
     * These extra keys must match the ones read in onCreate; the "intent_media_object" key is also
     * used for the result list.
     */
    public static void startActivity(Activity act, float curProportion, ArrayList<Scene> data, ArrayList<CollageInfo> tmp) {
        Intent intent = new Intent(act,
                VideoStillsActivity.class);
        //==========前置页面信息
        intent.putExtra("extra_media_proportion", curProportion);
        intent.putExtra("intent_extra_scene", data);
        intent.putExtra("intent_media_object", tmp);
        act.startActivityForResult(intent, CODE_VIDEOSTILLS);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videostills);
        mIsOnCreate = true;
        AppConfiguration.fixAspectRatio(this);
        Intent intent = getIntent();
        // Falls back to 0 when the caller gave no ratio.
        mCurProportion = intent.getFloatExtra("extra_media_proportion", 0);
        mSceneList = intent.getParcelableArrayListExtra("intent_extra_scene");
        tmp = intent.getParcelableArrayListExtra("intent_media_object");
        // Replaces a missing list with an empty one, so the size checks and the adapter never see
        // null.
        if (tmp == null)
            tmp = new ArrayList<CollageInfo>();
        initView();
        init();
    }

    private void init() {
        mVirtualVideo = new VirtualVideo();

        mVirtualVideoView.setOnPlaybackListener(mPlayViewListener);

        mVirtualVideoView.setAutoRepeat(false);
        mVirtualVideoView.setOnInfoListener(new VirtualVideo.OnInfoListener() {

            @Override
            public boolean onInfo(int what, int extra, Object obj) {
                // On info code 2 a loading dialog is shown. On the first such event only, the
                // screen is locked to portrait and the flag is cleared. Returning false is the
                // listener's result.
                if (what == 2) {
                    SysAlertDialog.showLoadingDialog(VideoStillsActivity.this, getString(R.string.isloading), false, null);
                    if (mIsOnCreate) {
                        VideoStillsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mIsOnCreate = false;
                    }
                }
                return false;
            }
        });

        mVirtualVideoView.setPreviewAspectRatio(mCurProportion);
        mNewSize = new VirtualVideo.Size(0, 0);
        // Fills mNewSize with the output size computed from the scenes and the ratio.
        VirtualVideo.getMediaObjectOutSize(mSceneList, mCurProportion, mNewSize);

        // Building the video here leads to the onPlayerPrepared callback, which finishes the
        // setup.
        reload();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("选择剧照");
        btnLeft = (ExtButton) findViewById(R.id.btnLeft);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnRight = (ExtButton) findViewById(R.id.btnRight);
        btnRight.setOnClickListener(new View.OnClickListener() {//done
            @Override
            public void onClick(View v) {
                // Confirming needs at least four stills. Because adding stops at four, a list
                // built only on this screen is returned with exactly four.
                if (tmp.size()< 4) {//最小4张
                    ToastUtils.toastShort("请选择4张剧照");
                }else{
                    Intent intent =new Intent();
                    intent.putExtra("intent_media_object", tmp);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("");
        btnRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.public_menu_sure, 0);

        mVirtualVideoView = (VirtualVideoView) findViewById(R.id.epvPreview);
        tvAddProgress = (TextView) findViewById(R.id.tvAddProgress);
        ivPlayerState = (ImageView) findViewById(R.id.ivPlayerState);
        ivPlayerState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        mSubLine = (ThumbNailLine) findViewById(R.id.subline_view);
        mMediaLinearLayout = (LinearLayout) findViewById(R.id.subtitleline_media);
        mScrollView = (TimelineHorizontalScrollView) findViewById(R.id.priview_sticker_line);
        tvAddHere = (TextView) findViewById(R.id.tv_add_here);
        tvAddHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label also holds the mode. With select_here the click adds a still at
                // the current position. Any other label (determine, set in onEditMixClicked) means
                // an item is being edited, and the click leaves edit mode.
                if (tvAddHere.getText().toString().equals(getResources().getString(R.string.select_here))) {
                    if (tmp.size()>=4) {
                        ToastUtils.toastShort("剧照最多只能添加4张");
                    }else{
                        // The player position is in seconds; addItem converts it to milliseconds
                        // for the SubInfo.
                        addItem(mVirtualVideoView.getCurrentPosition());
                    }
                } else {
                    unEditMixClicked();
                }

            }
        });
        subtitleDelItem = (TextView) findViewById(R.id.subtitle_del_item);
        subtitleDelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares tmp; later addAll(tmp, index) calls refresh it and mark the item at
        // index, or no item for -1.
        mCollageAdapter = new CollageAdapter(null, tmp);
        mRecyclerView.setAdapter(mCollageAdapter);
        mCollageAdapter.setOnItemClickListener(new BaseRVAdapter.OnItemClickListener<CollageInfo>() {
            @Override
            public void onItemClick(int position, CollageInfo item) {
                onEditMixClicked(position);
            }
        });
        mPreviewLayout = (PreviewFrameLayout) findViewById(R.id.rlPreviewLayout);
        mPreviewLayout.setAspectRatio(AppConfiguration.ASPECTRATIO);

        mScrollView.addScrollListener(mThumbOnScrollListener);
        mScrollView.setViewTouchListener(mViewTouchListener);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // With no stills, nothing is paused, shown or regenerated. Otherwise playback pauses and a
        // dialog stays up until message 2 arrives.
        if (tmp.size() > 0) {
            pause();
            SysAlertDialog.showLoadingDialog(this, getString(R.string.isloading), false, null);
            ThreadPoolUtils.executeEx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < tmp.size(); i++) {
                        //thumb不存在 重新拿一张
                        if (EmptyUtils.isEmpty(tmp.get(i).getThumbPath())
                                || !(new File(tmp.get(i).getThumbPath())).exists()) {
                            CollageInfo info = tmp.get(i);
                            float s = Utils.ms2s(info.getSubInfo().getTimelinefrom());
                            // Thumbnail size follows the ratio: above 1 gives 1280x720, below 1
                            // gives 720x1280, and exactly 1 gives 720x720.
                            String thumb = Utils.fixThumb(VideoStillsActivity.this, mVirtualVideo, mCurProportion > 1 ? 1280 : 720,
                                    mCurProportion < 1 ? 1280 : 720, s);
                            info.setThumbPath(thumb);
                        }
                    }
                    // Back on the main thread, message 2 closes the dialog and refreshes the
                    // adapter with no item marked.
                    mHandler.obtainMessage(2).sendToTarget();
                }
            });
        }
    }

    private void addItem(final float currentPosition) {
        pause();
        SysAlertDialog.showLoadingDialog(this, getString(R.string.isloading), false, null);
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                // Grabs the frame off the main thread, using the same size rule as initList.
                String thumb = Utils.fixThumb(VideoStillsActivity.this, mVirtualVideo, mCurProportion > 1 ? 1280 : 720,
                        mCurProportion < 1 ? 1280 : 720, currentPosition);

                // Start and end of the SubInfo are both the capture time in ms; for example 2.5 s
                // becomes 2500 and 2500.
                SubInfo subInfo = new SubInfo(Utils.s2ms(currentPosition), Utils.s2ms(currentPosition), 0);
                // Handed to the main thread through this field. Message 1 makes onEditDrag append
                // it.
                mCurrentCollageInfo = new CollageInfo(null, thumb, subInfo);
                mHandler.obtainMessage(1).sendToTarget();
            }
        });
    }

    /**
     * Runs on the main thread. It appends the captured still, refreshes the list with nothing
     * marked, and passes the new JPEG path to FileUtils.updataMedia. Clearing the field means a
     * repeated message 1 adds nothing.
     */
    private void onEditDrag() {
        SysAlertDialog.cancelLoadingDialog();
        if (mCurrentCollageInfo != null) {
            tmp.add(mCurrentCollageInfo);
            mCollageAdapter.addAll(tmp, -1);
            FileUtils.updataMedia(this, mCurrentCollageInfo.getThumbPath(), "image/jpeg");
        }
        mCurrentCollageInfo = null;
    }

    private void deleteItem() {
        // getlastCheck returns the marked index, and -1 leaves the list unchanged. In both cases
        // edit mode ends.
        int check = mCollageAdapter.getlastCheck();
        if (check > -1) {
            tmp.remove(check);
        }
        unEditMixClicked();
    }

    private void onEditMixClicked(final int position) {
        pause();
        // Seeks right away, then once more from a runnable posted to the view, so the seek also
        // runs after work already queued on the view's thread.
        seekTo(tmp.get(position).getSubInfo().getTimelinefrom());
        mVirtualVideoView.post(new Runnable() {
            @Override
            public void run() {
                seekTo(tmp.get(position).getSubInfo().getTimelinefrom());
            }
        });
        // Moves the timeline and time text to the still, marks the item, shows the delete button
        // and switches the add button into edit mode.
        onScrollProgress(tmp.get(position).getSubInfo().getTimelinefrom());
        mCollageAdapter.addAll(tmp, position);
        subtitleDelItem.setVisibility(View.VISIBLE);
        tvAddHere.setText(R.string.determine);
    }

    private void unEditMixClicked() {
        mCollageAdapter.addAll(tmp, -1);
        subtitleDelItem.setVisibility(View.GONE);
        tvAddHere.setText(R.string.select_here);
    }

    private void initThumbTimeLine() {
        // The scroll view's half width is half the screen minus the play button size. setDuration
        // returns the line width in params[0] and its height in params[1].
        int mHalfWidth = CoreUtils.getMetrics().widthPixels / 2;
        int mStateSize = getResources().getDimensionPixelSize(R.dimen.add_sub_play_state_size);
        mScrollView.setHalfParentWidth(mHalfWidth - mStateSize);
        int[] params = mSubLine.setDuration(mDuration,
                mScrollView.getHalfParentWidth());
        mScrollView.setLineWidth(params[0]);
        mScrollView.setDuration(mDuration);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(params[0] + mSubLine.getpadding() * 2, params[1]);
        // Left and right margins of about half a screen let the scroll reach both the first and
        // the last millisecond of the line. The container is widened to include both margins.
        lp.setMargins(
                mScrollView.getHalfParentWidth() - mSubLine.getpadding(), 0,
                mHalfWidth - mSubLine.getpadding(), 0);
        mSubLine.setLayoutParams(lp);

        FrameLayout.LayoutParams lframe = new FrameLayout.LayoutParams(
                lp.width + lp.leftMargin + lp.rightMargin, lp.height);

        lframe.setMargins(0, 0, 0, 0);
        mMediaLinearLayout.setLayoutParams(lframe);
        mSubLine.prepare(mScrollView.getHalfParentWidth() + mHalfWidth);
        mSubLine.setVirtualVideo(mVirtualVideo);
        // 初始化到时间0的位置
        mSubLine.setStartThumb(0);
        onScrollProgress(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVirtualVideoView != null) {
            // 保存播放位置
            mLastPlayPostion = mVirtualVideoView.getCurrentPosition();
            mLastPlaying = mVirtualVideoView.isPlaying();
            if (mLastPlaying)
                pause();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVirtualVideoView != null) {

            // A saved position of exactly 0 takes the else branch, which also seeks to 0.
            if (mLastPlayPostion > 0) {
                mVirtualVideoView.seekTo(mLastPlayPostion);
                mLastPlayPostion = -1;
            } else
                mVirtualVideoView.seekTo(0);
            if (mLastPlaying)
                start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is nulled after cleanUp; start, pause, isPlaying and the scroll handlers check
        // for null.
        if (mVirtualVideoView != null) {
            mVirtualVideoView.cleanUp();
            mVirtualVideoView = null;
        }
        // Detaches the listeners set in initView so the timeline no longer calls into this
        // activity.
        mSubLine.recycle(true);
        mScrollView.removeScrollListener(mThumbOnScrollListener);
        mScrollView.setViewTouchListener(null);
        mSubLine.setSubtitleThumbNailListener(null);
    }

    /**
     * 重新加载视频
     */
    private void reload() {
        // Resets the view and the video, then adds every scene in order before building. A build
        // failure only shows a toast, so no prepared callback follows.
        if (mVirtualVideoView != null) {
            mVirtualVideoView.reset();
            mVirtualVideo.reset();
            for (Scene scene : mSceneList) {
                mVirtualVideo.addScene(scene);
            }
            try {
                mVirtualVideo.build(mVirtualVideoView);
            } catch (InvalidStateException e) {
                e.printStackTrace();
                Utils.autoToastNomal(VideoStillsActivity.this, R.string.preview_error);
            }
        }
    }

    public void start() {
        if (mVirtualVideoView != null) {
            mVirtualVideoView.start();
            ivPlayerState.setImageResource(R.drawable.edit_music_pause);
        }
    }

    public void pause() {
        if (mVirtualVideoView != null) {
            if (mVirtualVideoView.isPlaying())
                mVirtualVideoView.pause();
            ivPlayerState.setImageResource(R.drawable.edit_music_play);
        }
    }

    public boolean isPlaying() {
        return mVirtualVideoView != null && mVirtualVideoView.isPlaying();
    }

    public void seekTo(int msec) {
        // Takes milliseconds and converts them to the seconds the player uses. Unlike start and
        // pause, it does not check the view for null.
        mVirtualVideoView.seekTo(Utils.ms2s(msec));
    }

    private void onScrollProgress(int msec) {
        onScrollTo(getScrollX(msec));
        setProgressText(msec);
    }

    private int getScrollX(long progress) {
        // Maps a time in ms to a scroll offset in pixels, rounded up. For example, a 20000 px line
        // and a 10000 ms duration put 2500 ms at 5000 px.
        return (int) Math.ceil(progress * (mSubLine.getThumbWidth() / mDuration));
    }

    private void onScrollTo(int x) {
        mScrollView.appScrollTo(x, true);
    }

    private void setProgressText(int progress) {
        tvAddProgress.setText(DateTimeUtils.stringForMillisecondTime(progress));
    }

    private CollageInfo mCurrentCollageInfo;
    private VirtualVideo.Size mNewSize;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    onEditDrag();
                    break;
                case 2:
                    SysAlertDialog.cancelLoadingDialog();
                    mCollageAdapter.addAll(tmp, -1);
                    break;
            }
        }
    };

    /**
     * 播放监听
     */
    private VirtualVideoView.VideoViewListener mPlayViewListener = new VirtualVideoView.VideoViewListener() {

        @Override
        public void onPlayerPrepared() {
            SysAlertDialog.cancelLoadingDialog();
            // Stores the duration in ms first, because initThumbTimeLine sizes the line from it
            // and initList needs the prepared video to grab frames.
            mDuration = Utils.s2ms(mVirtualVideoView.getDuration());
            initThumbTimeLine();
            initList();
        }

        @Override
        public boolean onPlayerError(int what, int extra) {
            SysAlertDialog.cancelLoadingDialog();
            Utils.autoToastNomal(VideoStillsActivity.this, R.string.preview_error);
            return false;
        }

        @Override
        public void onPlayerCompletion() {
            /**
             * 播放完成后,游标跳转到末尾
             */
            setProgressText(mDuration);
            // Playback has ended, so the cursor is put at the full line width and the icon back to
            // play.
            onScrollTo((int) mSubLine.getThumbWidth());
            ivPlayerState.setImageResource(R.drawable.edit_music_play);

        }

        @Override
        public void onGetCurrentPosition(float posIns) {
            // Keeps the timeline and the time text in step with playback.
            int ms = Utils.s2ms(posIns);
            onScrollProgress(ms);
        }
    };
    /**
     * 缩略图栏 滚动监听
     */
    private ScrollViewListener mThumbOnScrollListener = new ScrollViewListener() {

        @Override
        public void onScrollProgress(View thumbNailLineView, int scrollX,
                                     int scrollY, boolean isSrvMsg) {
            // Thumbnails follow the scroll offset. Only when isSrvMsg is false and the view exists
            // does playback pause and seek to the scroll position; the time text is updated in
            // every case.
            mSubLine.setStartThumb(mScrollView.getScrollX());

            int nprogress = mScrollView.getProgress();

            if (!isSrvMsg && mVirtualVideoView != null) {
                pause();
                seekTo(nprogress);
            }
            setProgressText(nprogress);
        }

        @Override
        public void onScrollEnd(View thumbNailLineView, int scrollX,
                                int scrollY, boolean isSrvMsg) {
            int nprogress = mScrollView.getProgress();

            mSubLine.setStartThumb(mScrollView.getScrollX());
            if (!isSrvMsg && mVirtualVideoView != null) {
                pause();
                seekTo(nprogress);
            }
            setProgressText(nprogress);
        }

        @Override
        public void onScrollBegin(View thumbNailLineView, int scrollX,
                                  int scrollY, boolean isSrvMsg) {
            int nprogress = mScrollView.getProgress();

            mSubLine.setStartThumb(mScrollView.getScrollX());
            if (!isSrvMsg && mVirtualVideoView != null) {
                pause();
                seekTo(nprogress);
            }
            setProgressText(nprogress);
        }
    };
    /**
     * 缩略图栏触摸 监听
     */
    private IViewTouchListener mViewTouchListener = new IViewTouchListener() {

        @Override
        public void onActionUp() {
            // On release only the time text is updated; no seek happens here.
            mScrollView.resetForce();
            int nprogress = mScrollView.getProgress();
            setProgressText(nprogress);
        }

        @Override
        public void onActionMove() {
            int nprogress = mScrollView.getProgress();
            // Seeks while dragging without pausing, since onActionDown has already paused.
            seekTo(nprogress);
            setProgressText(nprogress);
        }

        @Override
        public void onActionDown() {
            pause();
            int nprogress = mScrollView.getProgress();
            seekTo(nprogress);
            setProgressText(nprogress);
        }

    };


}
