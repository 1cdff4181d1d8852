// Stand-in for the video-editing SDK's picture-in-picture panel base: its own timeline, item row and buttons.
package com.rd.veuisdk.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.lib.utils.CoreUtils;
import com.rd.veuisdk.IVideoEditorHandler;
import com.rd.veuisdk.TempVideoParams;
import com.rd.veuisdk.adapter.BaseRVAdapter;
import com.rd.veuisdk.adapter.CollageAdapter;
import com.rd.veuisdk.model.CollageInfo;
import com.rd.veuisdk.model.ImageItem;
import com.rd.veuisdk.ui.DragView;
import com.rd.veuisdk.ui.IThumbLineListener;
import com.rd.veuisdk.ui.SubInfo;
import com.rd.veuisdk.ui.ThumbNailLine;
import com.rd.veuisdk.utils.DateTimeUtils;
import com.rd.veuisdk.utils.Utils;
import com.rd.veuisdk.videoeditor.widgets.ScrollViewListener;
import com.rd.veuisdk.videoeditor.widgets.TimelineHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its panel in code: play, progress, delete and add controls, a scrollable thumbnail
 * timeline, and a row of item thumbnails. Creation loads the stored picture items into the model,
 * shows their spans and registers for player positions, so the attached context must implement
 * IVideoEditorHandler. Each position scrolls the timeline and, during an item's first pass,
 * stretches its span to that position, saving it when playback completes. User scrolling seeks
 * unless a picture is dragged, and span edits on the line go back to the matching or current item.
 * Subclasses supply the add, edit, delete and save steps.
 */
public abstract class PictureBaseFragment extends BaseFragment {
    protected PictureFragment.CallBack mCallBack;
    protected Context mContext;
    protected IVideoEditorHandler mEditorHandler, mIPlayer;
    protected FrameLayout mLinearWords;
    protected CollageInfo mCurrentCollageInfo;
    protected CollageModel mModel = new CollageModel();
    protected CollageAdapter mCollageAdapter;
    protected ThumbNailLine mThumbNailLine;
    protected DragView dragView;
    protected boolean isRunning, isDraging, isItemEditing, isMixItemFirstForLine;
    protected int nScrollProgress, mDuration;
    private boolean mGalleryShowing;
    private TimelineHorizontalScrollView mScrollView;
    private ImageView mPlayState;
    private TextView mTvProgress, mTvAdd, mTvDelete;

    abstract void checkEidtSave(boolean reload, int seek);

    abstract void onPlayStateClicked();

    abstract boolean onDeleteOCancelMix(DragView view);

    abstract void onAddStep1Save();

    abstract void onSaveEditMix();

    abstract void onEditMixClicked(int id);

    abstract ICallBack getCallBack();

    public abstract void onLeftClick();

    public abstract void onRightClick();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof IVideoEditorHandler) {
            mEditorHandler = (IVideoEditorHandler) context;
            mIPlayer = mEditorHandler;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xff1e1e1e);
        mRoot = root;

        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mPlayState = new ImageView(c);
        mPlayState.setImageResource(android.R.drawable.ic_media_play);
        mPlayState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayStateClicked();
            }
        });
        bar.addView(mPlayState);
        mTvProgress = label(c, "");
        bar.addView(mTvProgress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTvDelete = label(c, "删除");
        mTvDelete.setVisibility(View.GONE);
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteOCancelMix(dragView);
            }
        });
        bar.addView(mTvDelete);
        mTvAdd = label(c, "添加画中画");
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
                checkEidtSave(true, 0);
                mGalleryShowing = true;
                getCallBack().onItem(null);
            }
        });
        bar.addView(mTvAdd);
        root.addView(bar);

        mDuration = mEditorHandler.getDuration();
        int half = CoreUtils.getMetrics().widthPixels / 2;
        mScrollView = new TimelineHorizontalScrollView(c);
        mScrollView.setHalfParentWidth(half);
        mThumbNailLine = new ThumbNailLine(c);
        int[] size = mThumbNailLine.setDuration(mDuration, half);
        mScrollView.setLineWidth(size[0]);
        mScrollView.setDuration(mDuration);
        LinearLayout line = new LinearLayout(c);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size[0] + mThumbNailLine.getpadding() * 2, size[1]);
        lp.setMargins(half - mThumbNailLine.getpadding(), 0, half - mThumbNailLine.getpadding(), 0);
        line.addView(mThumbNailLine, lp);
        mScrollView.addView(line, new FrameLayout.LayoutParams(lp.width + lp.leftMargin + lp.rightMargin, size[1]));
        root.addView(mScrollView);
        mThumbNailLine.setCantouch(true);
        mThumbNailLine.setMoveItem(true);
        mThumbNailLine.setEnableRepeat(true);
        mThumbNailLine.setSubtitleThumbNailListener(mThumbListener);
        mThumbNailLine.setVirtualVideo(mEditorHandler.getSnapshotEditor());
        mScrollView.addScrollListener(mScrollListener);

        RecyclerView rv = new RecyclerView(c);
        rv.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
        mCollageAdapter = new CollageAdapter(c, null);
        mCollageAdapter.setOnItemClickListener(new BaseRVAdapter.OnItemClickListener<CollageInfo>() {
            @Override
            public void onItemClick(int position, CollageInfo item) {
                onEditMixClicked(item.getId());
            }
        });
        rv.setAdapter(mCollageAdapter);
        root.addView(rv);

        mModel.reset(TempVideoParams.getInstance().getPictureDurationChecked());
        ArrayList<SubInfo> subs = new ArrayList<>();
        for (CollageInfo info : mModel.getList()) {
            subs.add(info.getSubInfo());
        }
        mThumbNailLine.prepareData(subs);
        mCollageAdapter.addAll(mModel.getList(), -1);
        mEditorHandler.registerEditorPostionListener(mPositionListener);
        isRunning = true;
        onScrollProgress(mEditorHandler.getCurrentPosition());
        return root;
    }

    private static TextView label(Context c, String text) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(24, 16, 24, 16);
        return tv;
    }

    @Override
    public void onDestroyView() {
        isRunning = false;
        mEditorHandler.unregisterEditorProgressListener(mPositionListener);
        mScrollView.removeScrollListener(mScrollListener);
        if (dragView != null && mLinearWords != null) {
            mLinearWords.removeView(dragView);
        }
        super.onDestroyView();
    }

    @Override
    public int onBackPressed() {
        onLeftClick();
        return 1;
    }

    public boolean isGalleryLayout() {
        return mGalleryShowing;
    }

    public void removeGalleryFragment() {
        mGalleryShowing = false;
    }

    /**
     * Leaves the add step: the picked picture is dropped.
     */
    public void onExitMixItem() {
        mGalleryShowing = false;
        if (dragView != null) {
            mLinearWords.removeView(dragView);
            dragView.recycle();
            dragView = null;
        }
        if (mCurrentCollageInfo != null && !mModel.getList().contains(mCurrentCollageInfo)) {
            mCurrentCollageInfo = null;
        }
        onResetAddState();
    }

    public void pauseVideo() {
        mIPlayer.pause();
        mPlayState.setImageResource(android.R.drawable.ic_media_play);
    }

    public void playVideo() {
        mIPlayer.start();
        mPlayState.setImageResource(android.R.drawable.ic_media_pause);
    }

    /**
     * While a picture is dragged on the preview, the timeline stays put.
     */
    public void setDragState(boolean drag) {
        isDraging = drag;
        mScrollView.enableUserScrolling(!drag);
        mTvAdd.setVisibility(drag ? View.GONE : View.VISIBLE);
    }

    public void onResetAddState() {
        setDragState(false);
        mTvDelete.setVisibility(View.GONE);
        mThumbNailLine.setShowCurrentFalse();
        mCollageAdapter.addAll(mModel.getList(), -1);
    }

    public void onResetMenuUI() {
        onResetAddState();
    }

    /**
     * The new picture now grows with playback until pause.
     */
    public void onItemStep1SaveMenuUI(int id) {
        mTvAdd.setVisibility(View.GONE);
        mTvDelete.setVisibility(View.GONE);
        mThumbNailLine.showCurrent(id);
    }

    public void onSaveItemCompeletedUI() {
        onResetAddState();
    }

    public void checkItemMixMenuUI(int id) {
        mTvAdd.setVisibility(View.GONE);
        mTvDelete.setVisibility(View.VISIBLE);
        mThumbNailLine.showCurrent(id);
    }

    public void onScrollProgress(int ms) {
        if (mDuration > 0) {
            mScrollView.appScrollTo((int) Math.ceil(ms * (mThumbNailLine.getThumbWidth() / mDuration)), true);
        }
        mTvProgress.setText(DateTimeUtils.stringForMillisecondTime(ms));
    }

    private final IVideoEditorHandler.EditorPreivewPositionListener mPositionListener = new IVideoEditorHandler.EditorPreivewPositionListener() {
        @Override
        public void onEditorPrepred() {
        }

        @Override
        public void onEditorGetPosition(int position, int duration) {
            onScrollProgress(position);
            if (isMixItemFirstForLine && mCurrentCollageInfo != null) {
                mThumbNailLine.update(mCurrentCollageInfo.getId(), mCurrentCollageInfo.getSubInfo().getStart(), position);
            }
        }

        @Override
        public void onEditorPreviewComplete() {
            mPlayState.setImageResource(android.R.drawable.ic_media_play);
            if (isMixItemFirstForLine && mCurrentCollageInfo != null) {
                onSaveEditMix();
            }
        }
    };

    private final ScrollViewListener mScrollListener = new ScrollViewListener() {
        @Override
        public void onScrollBegin(View view, int x, int y, boolean appScroll) {
        }

        @Override
        public void onScrollProgress(View view, int x, int y, boolean appScroll) {
            if (!appScroll && !isDraging) {
                int ms = mScrollView.getProgress();
                mIPlayer.seekTo(ms);
                mTvProgress.setText(DateTimeUtils.stringForMillisecondTime(ms));
            }
        }

        @Override
        public void onScrollEnd(View view, int x, int y, boolean appScroll) {
        }
    };

    private final IThumbLineListener mThumbListener = new IThumbLineListener() {
        @Override
        public void updateThumb(int id, int start, int end) {
            CollageInfo info = mModel.getMixInfo(id);
            if (info == null && mCurrentCollageInfo != null && mCurrentCollageInfo.getId() == id) {
                info = mCurrentCollageInfo;
            }
            if (info != null) {
                info.setSubInfo(new SubInfo(start, end, id));
                info.fixMediaLine(Utils.ms2s(start), Utils.ms2s(end));
            }
        }

        @Override
        public void onTouchDown() {
            pauseVideo();
        }

        @Override
        public void onTouchUp() {
        }

        @Override
        public void onCheckItem(boolean changed, int id) {
            onEditMixClicked(id);
        }
    };

    public interface ICallBack {
        void onItem(ImageItem item);
    }

    /**
     * The picture-in-picture items being edited.
     */
    public static class CollageModel {
        private final ArrayList<CollageInfo> mList = new ArrayList<>();

        void reset(List<CollageInfo> list) {
            mList.clear();
            mList.addAll(list);
        }

        public boolean isEquals(List<CollageInfo> other) {
            return other != null && other.equals(mList);
        }

        public List<CollageInfo> getList() {
            return mList;
        }

        public void add(CollageInfo info) {
            mList.add(info);
        }

        public boolean remove(CollageInfo info) {
            return mList.remove(info);
        }

        public boolean checkExit(int id) {
            return getMixInfo(id) != null;
        }

        public CollageInfo getMixInfo(int id) {
            for (CollageInfo info : mList) {
                if (info.getId() == id) {
                    return info;
                }
            }
            return null;
        }

        public void recycle() {
            mList.clear();
        }
    }
}
