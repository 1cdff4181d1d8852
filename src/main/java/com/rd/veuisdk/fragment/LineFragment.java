/*
 * Edits timed line overlays on a video. Each overlay is a StickerInfo, drawn as a CropView2 inside
 * the host's FrameLayout and shown as a span on a ThumbNailLine inside a horizontal timeline
 * scroll view. User scrolls, touches on the timeline and player position callbacks all lead to the
 * same refresh: seek, clearView, initWords, setProgressText, so the visible overlays follow the
 * current millisecond. mStickerInfos is the working list, mTempWordList keeps clones taken on
 * entry so a discard can restore them, and TempVideoParams is where the list is read from and
 * where onSure writes it back. The activity must implement IVideoEditorHandler, and setHandler
 * must run before the view is created, because init reads the size of mLinearWords.
 */
package com.rd.veuisdk.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.recyclerview.listener.OnRecyclerItemClickListener;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.utils.CoreUtils;
import com.rd.vecore.VirtualVideo;
import com.rd.veuisdk.IVideoEditorHandler;
import com.rd.veuisdk.R;
import com.rd.veuisdk.TempVideoParams;
import com.rd.veuisdk.adapter.AddItem;
import com.rd.veuisdk.adapter.ColorItem;
import com.rd.veuisdk.crop.CropView2;
import com.rd.veuisdk.export.IExportSpecial;
import com.rd.veuisdk.export.SpecialExportUtils2;
import com.rd.veuisdk.model.StickerInfo;
import com.rd.veuisdk.model.StyleInfo;
import com.rd.veuisdk.net.SpecialUtils;
import com.rd.veuisdk.ui.IThumbLineListener;
import com.rd.veuisdk.ui.PopViewUtil;
import com.rd.veuisdk.ui.SubInfo;
import com.rd.veuisdk.ui.ThumbNailLine;
import com.rd.veuisdk.utils.AppConfiguration;
import com.rd.veuisdk.utils.CommonStyleUtils;
import com.rd.veuisdk.utils.DateTimeUtils;
import com.rd.veuisdk.utils.IlastCheck;
import com.rd.veuisdk.utils.SysAlertDialog;
import com.rd.veuisdk.utils.Utils;
import com.rd.veuisdk.videoeditor.widgets.IViewTouchListener;
import com.rd.veuisdk.videoeditor.widgets.ScrollViewListener;
import com.rd.veuisdk.videoeditor.widgets.TimelineHorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 线条
 */

public class LineFragment extends BaseFragment implements IlastCheck {


    /**
     * Host-supplied overlay container. Each child's view id equals its StickerInfo id, which is
     * how findViewById and removeView map overlays back to list entries.
     */
    private FrameLayout mLinearWords;
    /**
     * Receives back-press and menu-visibility events; set through setHandler and used without a
     * null check in onStartSub and onMenuViewOnBackpressed.
     */
    private ILineListener mSpListener;
    /**
     * Player callbacks, registered in init and unregistered in onBackToActivity. They keep the
     * timeline and the line being added in step with playback.
     */
    private IVideoEditorHandler.EditorPreivewPositionListener mEditorPreivewPositionListener = new IVideoEditorHandler.EditorPreivewPositionListener() {
        @Override
        public void onEditorPreviewComplete() {
            // At the end of playback the timeline jumps to its end; if a line is being added, it
            // is finished at the current position.
            onScrollCompleted();
            if (mAddStep)
                onWordEnd();
        }

        @Override
        public void onEditorPrepred() {
            // Thumbnails are built only while bUIPrepared is false. resetSpDataRunnable sets it to
            // true, so later prepare callbacks do not rebuild the line.
            if (mEditorHandler != null)
                mEditorHandler.cancelLoading();
            if (!bUIPrepared) {
                initThumbTimeLine(mEditorHandler.getSnapshotEditor());
            }
        }

        @Override
        public void onEditorGetPosition(int nPosition, int nDuration) {
            // During an add step onScrollProgress also moves the new span's end to nPosition.
            onScrollProgress(nPosition);
            if (mAddStep) {
                // getCurrent returns -1 when no span is selected. Otherwise the span's right limit
                // is converted to milliseconds, and once playback reaches it the add is closed by
                // onWordEnd.
                int mleft = mSubLine.getCurrent();
                if (-1 != mleft) {
                    int right = mSubLine.getMaxRight();
                    long maxMs = mSubLine.getProgress(right);
                    if (nPosition >= maxMs) {
                        onWordEnd();
                    }
                }
            }

        }
    };
    /**
     * Stays false until resetSpDataRunnable has filled the thumbnail line; onAddListener refuses
     * to add while it is false.
     */
    private boolean bUIPrepared = false;
    /**
     * Posted 100 ms after the thumbnails are prepared. It turns every StickerInfo into a SubInfo
     * span, restores the selection state and lines the start thumb up with the current scroll.
     */
    private Runnable resetSpDataRunnable = new Runnable() {

        @Override
        public void run() {
            ArrayList<SubInfo> sublist = new ArrayList<>();
            int len = mStickerInfos.size();
            for (int i = 0; i < len; i++) {
                sublist.add(new SubInfo(mStickerInfos.get(i)));
            }
            mSubLine.prepareData(sublist);
            checkVisible(mCurInfo);
            mSubLine.setStartThumb(mScrollView.getScrollX());
            // One-time hint anchored on the thumbnail line. The flag is cleared only when the
            // popup's callback fires.
            if (AppConfiguration.isFirstShowInsertSp()) {
                PopViewUtil.showPopupWindowStyle(mSubLine, true, true, 120, true, mSubLine.getpadding(), new PopViewUtil.CallBack() {
                    @Override
                    public void onClick() {
                        AppConfiguration.setIsFirstInsertSp();
                    }
                }, R.string.drag_thumb_for_insert_sticker, 0.5);
            }
            bUIPrepared = true;
        }
    };
    private ThumbNailLine mSubLine;
    /**
     * appScroll is true when the scroll comes from appScrollTo (through onScrollTo). Only user
     * scrolls seek the player, so the player's position callbacks, which scroll the view again, do
     * not loop back into seeks.
     */
    private ScrollViewListener mThumbOnScrollListener = new ScrollViewListener() {
        @Override
        public void onScrollProgress(View view, int scrollX, int oldScrollX, boolean appScroll) {
            if (isEditing()) {
                mSubLine.setStartThumb(mScrollView.getScrollX());
                int nprogress = mScrollView.getProgress();
                if (!appScroll) {
                    if (mEditorHandler != null)
                        mEditorHandler.seekTo(nprogress);
                    clearView(nprogress);
                    initWords(nprogress);
                    setProgressText(nprogress);
                }
            }
        }

        // On scroll end the overlays are refreshed even for app-driven scrolls; only the pause and
        // seek are limited to user scrolls.
        @Override
        public void onScrollEnd(View view, int scrollX, int oldScrollX, boolean appScroll) {
            if (isEditing()) {
                int nprogress = mScrollView.getProgress();
                mSubLine.setStartThumb(mScrollView.getScrollX());
                if (!appScroll) {
                    if (null != mEditorHandler) {
                        mEditorHandler.pause();
                        mEditorHandler.seekTo(nprogress);
                    }
                }
                clearView(nprogress);
                initWords(nprogress);
                setProgressText(nprogress);
            }
        }

        // A user scroll start pauses and seeks but does not add overlays; it only removes those
        // outside the new time.
        @Override
        public void onScrollBegin(View view, int scrollX, int oldScrollX, boolean appScroll) {
            if (isEditing()) {
                int nprogress = mScrollView.getProgress();
                mSubLine.setStartThumb(mScrollView.getScrollX());
                if (!appScroll) {
                    if (null != mEditorHandler) {
                        mEditorHandler.pause();
                        mEditorHandler.seekTo(nprogress);
                    }
                    clearView(nprogress);
                    setProgressText(nprogress);
                }
            }
        }

    };

    /**
     * Factory without arguments; the container and listener come later through setHandler.
     */
    public static LineFragment newInstance() {
        LineFragment subtitleFragment = new LineFragment();
        return subtitleFragment;
    }

    /**
     * Returned by isEditing. Set in init and onStartSub, cleared in onBackToActivity and in the
     * last branch of onSubBackPressed. It gates the scroll and touch handlers, setImage,
     * setIsLoading and onSure.
     */
    private boolean mIsSubing = false;
    private TextView mTvProgress;
    /**
     * True while a new line is being added, when playback or scrolling extends its end. onWordEnd,
     * deletion, list clicks and back presses clear it.
     */
    private boolean mAddStep = false;
    private IVideoEditorHandler mEditorHandler;
    private LinearLayout mMediaLinearLayout;
    private TimelineHorizontalScrollView mScrollView;

    private ImageView mPlayState;
    private TextView mTvAdd;
    private View mColorLayout;
    private ImageView mTvColorEdit;
    private View mViewWordHint;
    private View mStrokeEditLayout;
    private ImageView mIvStrokeEditBack;
    private SeekBar mSbStrokeAlpha;
    private TextView mTvStrokeAlphaPercent;
    private SeekBar mSbStrokeWidth;
    private TextView tvStrokeWdithSize;
    private ExtButton mBtnSave;
    private TextView mBtnDelete;
    /**
     * While mIsDownloading is set, a loading dialog is shown instead of saving. Otherwise the
     * current line's style id is looked up in SpecialUtils; with no matching StyleInfo, or no
     * current line, the click acts like a back press.
     */
    private View.OnClickListener onSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mIsDownloading) {
                SysAlertDialog.showLoadingDialog(mContext, mContext.getString(R.string.isloading));
            } else {
                if (null != mCurInfo) {
                    int id = mCurInfo.getStyleId();
                    StyleInfo styleInfo = SpecialUtils.getInstance().getStyleInfo(id);
                    if (styleInfo != null) {
                        SysAlertDialog.cancelLoadingDialog();
                        onSaveBtnItem();
                    } else {
                        Log.e(TAG, "onSaveListener : error");
                        onSubBackPressed();
                    }
                } else {
                    Log.e(TAG, "onSaveListener is null ");
                    onSubBackPressed();
                }
            }
        }
    };
    private View mAddLayout;
    /**
     * Callbacks from the thumbnail line when the user touches, drags or selects a span.
     */
    private IThumbLineListener mSubtitleListener = new IThumbLineListener() {
        @Override
        public void onTouchDown() {
            if (mEditorHandler != null)
                mEditorHandler.pause();
        }

        @Override
        public void onTouchUp() {
            // Lifting a finger from the thumbnail line reuses the scroll view's touch-up refresh.
            mViewTouchListener.onActionUp();
        }

        @Override
        public void updateThumb(int id, int start, int end) {
            // Marks the list as edited, so onSubBackPressed asks for confirmation instead of
            // leaving silently.
            mIsUpdate = true;
            if (mEditorHandler != null)
                mEditorHandler.pause();
            final int index = getIndex(id);
            if (index >= 0) {
                StickerInfo stickerInfo = mStickerInfos.get(index);
                // The id is compared again before the span's new start and end are written into
                // the list entry; updateItem then redraws at the span's midpoint.
                if (stickerInfo != null && id == stickerInfo.getId()) {
                    stickerInfo.setStart(start);
                    stickerInfo.setEnd(end);
                    mStickerInfos.set(index, stickerInfo);
                    updateItem(stickerInfo);
                }
            }
        }


        // Selecting a span pauses playback. While the drag hint is still shown on first use, the
        // tap only shows that hint and returns without selecting anything.
        @Override
        public void onCheckItem(boolean checked, int mItem) {
            if (mEditorHandler != null)
                mEditorHandler.pause();
            if (AppConfiguration.isFirstShowDragSp()) {
                int[] pxs = mSubLine.getCurrentPx(mItem);
                if (null != pxs) {
                    PopViewUtil.showPopupWindowStyle(mSubLine, true, true, 120, true, (pxs[0] + pxs[1]) / 2, new PopViewUtil.CallBack() {
                        @Override
                        public void onClick() {
                            AppConfiguration.setIsFirstDragSp();
                        }
                    }, R.string.drag_for_sticker, 0.5);
                }
                return;
            }
            final int index = getIndex(mItem);
            if (index >= 0) {
                StickerInfo stickerInfo = mStickerInfos.get(index);
                // A copy is edited, so the list entry changes only when saveInfo writes mCurInfo
                // back by id.
                mCurInfo = new StickerInfo(stickerInfo);
                checkVisible(mCurInfo);
                if (checked) {
                    // Checking a span clears every overlay and rebuilds only the selected one
                    // through initsp.
                    mLinearWords.removeAllViews();
                    if (null != mSprCurView)
                        mSprCurView = null;
                    initsp();
                }
            }
        }
    };
    /**
     * Line being edited or added; null when nothing is selected, which checkVisible turns into the
     * "add" state.
     */
    private StickerInfo mCurInfo;

    /**
     * Redraws overlays at the span's midpoint. For example start 2000 and end 6000 give duration
     * 4000 and progress 4000.
     */
    private void updateItem(StickerInfo stickerInfo) {
        if (null != stickerInfo) {
            long duration = stickerInfo.getEnd() - stickerInfo.getStart();
            int progress = (int) (stickerInfo.getStart() + duration / 2);
            initWords(progress);
            clearView(progress);
        }
    }

    /**
     * Overlay view being edited. saveInfo reads its geometry, colour, width and alpha back into
     * mCurInfo.
     */
    private CropView2 mSprCurView;
    /**
     * Working list of lines. getIndex, saveInfo and removeById keep it unique by id.
     */
    private ArrayList<StickerInfo> mStickerInfos = new ArrayList<>();
    /**
     * Clones taken in init, in the same order as mStickerInfos, so onShowAlert can restore entries
     * by index.
     */
    private ArrayList<StickerInfo> mTempWordList = new ArrayList<>();

    /**
     * Created in onCreateView and set to null at the end of onDestroy, after its callbacks and
     * messages are removed.
     */
    private Handler mHandler;

    RecyclerView recyclerView;
    private BaseRecyclerAdapter<ColorItem.ColorBean> recyclerAdapter;

    /**
     * Removes the selected line's overlay view, span and list entry, then clears the selection.
     */
    private View.OnClickListener mOnDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (mCurInfo != null) {
                int mSingleId = mCurInfo.getId();
                View v1 = mLinearWords.findViewById(mSingleId);
                if (v1 != null)
                    mLinearWords.removeView(v1);
                onDelWordItem(mSingleId);
            }
            mCurInfo = null;
        }
    };
    /**
     * Touches on the timeline scroll view; each one that is not ending an add re-seeks and redraws
     * at the scroll position.
     */
    private IViewTouchListener mViewTouchListener = new IViewTouchListener() {
        @Override
        public void onActionDown() {
            if (isEditing()) {
                // Touching the timeline during an add step finishes the new line instead of
                // seeking.
                if (mAddStep) {
                    onWordEnd();
                } else {
                    // mEditorHandler is used here without a null check, unlike in the scroll
                    // listener.
                    mEditorHandler.pause();
                    int nprogress = mScrollView.getProgress();
                    mEditorHandler.seekTo(nprogress);
                    clearView(nprogress);
                    initWords(nprogress);
                    setProgressText(nprogress);
                }
            }
        }

        @Override
        public void onActionMove() {
            if (isEditing()) {
                int nprogress = mScrollView.getProgress();
                mEditorHandler.seekTo(nprogress);
                clearView(nprogress);
                initWords(nprogress);
                setProgressText(nprogress);
            }
        }

        @Override
        public void onActionUp() {
            if (isEditing()) {
                // Releases the scroll view's forced state before reading its progress on touch-up.
                mScrollView.resetForce();
                int nprogress = mScrollView.getProgress();
                clearView(nprogress);
                initWords(nprogress);
                setProgressText(nprogress);
            }
        }
    };

    /**
     * Shows the position in milliseconds, formatted by DateTimeUtils.
     */
    private void setProgressText(int progress) {
        mTvProgress.setText(DateTimeUtils.stringForMillisecondTime(progress));
    }

    private Context mContext;

    /**
     * Host callbacks: leaving the editor and hiding or showing the host's own views while the edit
     * menu is open.
     */
    public interface ILineListener {
        void onBackPressed();

        void onViewVisible(boolean visible);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAG belongs to the base class and is overwritten here for log output.
        TAG = "StickerFragment";

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The editor handler is the host activity; if it does not implement IVideoEditorHandler,
        // mEditorHandler stays null and init fails on getDuration.
        if (getActivity() instanceof IVideoEditorHandler) {
            mEditorHandler = (IVideoEditorHandler) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the handler is created here so it exists before onViewCreated
        // runs init.
        mRoot = inflater.inflate(R.layout.fragment_line_layout, null);
        initHandler();
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because init uses the views and adapters it creates.
        initView();
        init();
    }

    ExtButton btnRight;

    private void initView() {
        // mContext is taken from the inflated root and used for strings, dialogs, toasts and
        // animations.
        mContext = mRoot.getContext();
        //  ------------------------------------------------------------- 编辑相关控件 --------------------------------------------------------
        mColorLayout = mRoot.findViewById(R.id.subtitle_color_layout);
        mTvColorEdit = mRoot.findViewById(R.id.tvColorEdit);
        mTvColorEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVisibile(v.getId());
            }
        });

        mColorRecycler = mRoot.findViewById(R.id.subtitle_recycler);
        mColorRecycler.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getActivity(), false, false));
        //  颜色与边框
        recyclerAdapter = new BaseRecyclerAdapter<ColorItem.ColorBean>(getContext()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new ColorItem(new ColorItem.IlastCheckId() {
                    @Override
                    public int getIastCheck() {
                        return checkId;
                    }
                });
            }
        };
        mColorRecycler.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onStyleItem(position);
            }
        });
        // Palette entries are colour strings from a resource array; Color.parseColor throws
        // IllegalArgumentException on any entry it cannot parse.
        List<String> list = new ArrayList<>(Arrays.asList(ResourcesUtils.getStrings(R.array.line_color)));
        List<ColorItem.ColorBean> color = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            color.add(new ColorItem.ColorBean(Color.parseColor(list.get(i)), false));
        }
        recyclerAdapter.setData(color);

        mStrokeEditLayout = mRoot.findViewById(R.id.subtitle_stroke_edit_layout);
        mIvStrokeEditBack = mRoot.findViewById(R.id.ivSubtitleStrokeEditBack);
        mIvStrokeEditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVisibile(v.getId());
            }
        });

        //  描边透明度
        mSbStrokeAlpha = mRoot.findViewById(R.id.sbStrokeAlpha);
        mTvStrokeAlphaPercent = mRoot.findViewById(R.id.tvStrokeAlphaPercent);
        mSbStrokeAlpha.setOnSeekBarChangeListener(mOnStrokeAlphaChangeListener);

        // 描边宽度
        mSbStrokeWidth = mRoot.findViewById(R.id.sbStrokeWdith);
        tvStrokeWdithSize = mRoot.findViewById(R.id.tvStrokeWdithSize);
        mSbStrokeWidth.setOnSeekBarChangeListener(mOnStrokeWidthChangeListener);
        // The width seek bar holds a percentage of px_30. If px_10 were 10 px and px_30 30 px, 10
        // * 100 / 30 rounds to 33.
        int dWdith = Math.round(ResourcesUtils.getDimension(R.dimen.px_10) * 100 / ResourcesUtils.getDimension(R.dimen.px_30));
        mSbStrokeWidth.setProgress(dWdith);
        // The label shows the default width, px_10 rounded, as both the default and the current
        // value until a style is applied.
        tvStrokeWdithSize.setText("默认:" + Math.round(ResourcesUtils.getDimension(R.dimen.px_10)) + "   当前:" + Math.round(ResourcesUtils.getDimension(R.dimen.px_10)));

        //  ------------------------------------------------------------ 编辑相关控件 ---------------------------------------------------------

        mTvAdd = mRoot.findViewById(R.id.tv_add_subtitle);
        mBtnDelete = mRoot.findViewById(R.id.subtitle_del_item);
        mTvProgress = mRoot.findViewById(R.id.tvAddProgress);
        mMenuLayout = mRoot.findViewById(R.id.special_menu_layout);
        mTvAdd.setOnClickListener(onAddListener);
        mPlayState = mRoot.findViewById(R.id.ivPlayerState);
        mAddLayout = mRoot.findViewById(R.id.sticker_add_layout);

        mScrollView = mRoot.findViewById(R.id.priview_sticker_line);
        mScrollView.enableUserScrolling(true);
        mMediaLinearLayout = mRoot.findViewById(R.id.subtitleline_media);
        mSubLine = mRoot.findViewById(R.id.subline_view);
        mScrollView.addScrollListener(mThumbOnScrollListener);
        mScrollView.setViewTouchListener(mViewTouchListener);
        mSubLine.setSubtitleThumbNailListener(mSubtitleListener);

        mSubLine.setEnableRepeat(true);
        mSubLine.setCantouch(true);
        mSubLine.setMoveItem(true);
        mViewWordHint = mRoot.findViewById(R.id.word_hint_view);

        mBtnSave = mRoot.findViewById(R.id.save_sticker);
        mBtnSave.setOnClickListener(onSaveListener);

        mBtnDelete.setOnClickListener(mOnDeleteListener);
        // Half the screen width, used for the timeline's side margins and the thumbnail line's
        // prepare width.
        mHalfWidth = CoreUtils.getMetrics().widthPixels / 2;
        mStateSize = mContext.getResources().getDimensionPixelSize(R.dimen.add_sub_play_state_size);
        recyclerView = mRoot.findViewById(R.id.recyclerView);
        btnRight = mRoot.findViewById(R.id.btnRight);
        // Deselects: pauses playback, clears the span selection, hides the edit menu and resets
        // the current line and add step.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditorHandler.isPlaying())
                    mEditorHandler.pause();
                mSubLine.clearCurrent();

                if (mMenuLayout.getVisibility() == View.VISIBLE) {
                    mMenuLayout.setVisibility(View.GONE);
                }
                mCurInfo = null;
                mSprCurView = null;
                mAddStep = false;
                checkVisible(mCurInfo);
            }
        });
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getActivity(), false, false));
        // List of existing lines. Each AddItem gets this fragment as IlastCheck, so it can ask
        // getIastCheck which row is selected.
        adapter = new BaseRecyclerAdapter<StickerInfo>(getActivity()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new AddItem<>(LineFragment.this);
            }
        };
        // Clicking a row seeks to the line's start, ends any add step and selects a copy of that
        // line.
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mEditorHandler.isPlaying()) {
                    mEditorHandler.pause();
                }
                mEditorHandler.seekTo((int) adapter.getItem(position).getStart());
                onScrollProgress((int) adapter.getItem(position).getStart());
                mAddStep = false;
                mCurInfo = new StickerInfo(adapter.getItem(position));
                checkVisible(mCurInfo);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setData(mStickerInfos);
    }

    private static final int OFFSET_END_POSTION = 0;
    private int mDuration;
    private View mMenuLayout;
    private BaseRecyclerAdapter<StickerInfo> adapter;

    /**
     * Must be called before onViewCreated; init reads this container's size and onStartSub calls
     * the listener.
     */
    public void setHandler(FrameLayout mLinearWords, ILineListener listener) {
        this.mLinearWords = mLinearWords;
        mSpListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        onFetcher();
    }

    /**
     * Asks the current overlay, if any, to redraw on resume.
     */
    private void onFetcher() {
        if (null != mSprCurView) {
            mSprCurView.invalidate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPasue();
    }

    /**
     * Returns the start of the line being added, in seconds, so 2500 ms gives 2.5f. It returns 0
     * when not editing or not adding.
     */
    private float onPasue() {
        float fx = 0;
        if (isEditing()) {
            if (mAddStep && null != mCurInfo)
                fx = (float) mCurInfo.getStart() / 1000;
        }
        return fx;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delayed data reset must not run after the view is gone.
        mHandler.removeCallbacks(resetSpDataRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bUIPrepared = false;
        mHandler.removeCallbacks(resetSpDataRunnable);
        // The thumbnail line is recycled and all listeners are detached before the handler is set
        // to null, so later callbacks cannot reach a destroyed fragment.
        mSubLine.recycle(true);
        mScrollView.removeScrollListener(mThumbOnScrollListener);
        mScrollView.setViewTouchListener(null);
        mSubLine.setSubtitleThumbNailListener(null);
        mHandler.removeMessages(MSG_LISTVIEW);
        mHandler = null;
    }

    /**
     * Applies palette entry position to the current line: the colour is stored as the style id,
     * and the overlay gets that colour with the width and alpha from the two seek bars.
     */
    private void onStyleItem(int position) {
        checkId = position;
        if (null != mCurInfo)
            mCurInfo.setStyleId(recyclerAdapter.getItem(position).color);
        recyclerAdapter.notifyDataSetChanged();
        if (null != mSprCurView) {
            int progress = getProgress();
            mSprCurView.setColorWidth(recyclerAdapter.getItem(position).color, progress);
            // The current width is shown as at least 1, so a seek bar at 0 still reads 1 although
            // the view gets 0.
            tvStrokeWdithSize.setText("默认:" + Math.round(ResourcesUtils.getDimension(R.dimen.px_10)) + "   当前:" + (progress > 0 ? progress : 1));
            // The alpha seek bar runs 0 to 100, so 40 gives an alpha of 0.4.
            mSprCurView.setAlpha((float) mSbStrokeAlpha.getProgress() / 100);
        }
    }


    /**
     * Reloads the working list from TempVideoParams and clears each entry's changed flag. With
     * isInit it also rebuilds mTempWordList as clones, in the same order.
     */
    private void onListReset(boolean isInit) {
        mStickerInfos.clear();
        if (isInit)
            mTempWordList.clear();
        ArrayList<StickerInfo> tempList = TempVideoParams.getInstance().getSpecailsDurationChecked2();
        int len = tempList.size();
        for (int i = 0; i < len; i++) {
            final StickerInfo temp = tempList.get(i);
            temp.resetChanged();
            mStickerInfos.add(temp);
            if (isInit)
                mTempWordList.add(temp.clone());
        }

    }

    /**
     * Enters editing: reads the duration and the container size, loads the list and shows the add
     * panel. It then sizes the timeline, registers for player callbacks, reloads and seeks to 0.
     */
    private void init() {
        mIsSubing = true;
        mAddStep = false;
        mDuration = (int) mEditorHandler.getDuration();
        // If the container has not been laid out yet, getWidth and getHeight return 0. These sizes
        // then replace the 1024 defaults used for new overlays.
        mLayoutWidth = mLinearWords.getWidth();
        mLayoutHeight = mLinearWords.getHeight();
        onListReset(true);
        mViewWordHint.setVisibility(View.VISIBLE);
        mMenuLayout.setVisibility(View.GONE);
        mAddLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.editor_preview_slide_in));
        mAddLayout.setVisibility(View.VISIBLE);
        initThumbTimeLine();
        setImage(R.drawable.edit_music_play);
        mTvAdd.setText(R.string.add_line);
        //初始化
        if (null != mEditorHandler) {
            mEditorHandler.registerEditorPostionListener(mEditorPreivewPositionListener);
            // Reloading the player leads to onEditorPrepred, which builds the thumbnails if
            // bUIPrepared is still false.
            mEditorHandler.reload(false);
            mEditorHandler.seekTo(0);
        }
        mSubLine.setCantouch(true);
        mSubLine.setMoveItem(true);
        mPlayState.setOnClickListener(onStateChangeListener);
    }

    /**
     * Binds the snapshot video to the thumbnail line, moves the timeline to 0 and, 100 ms later,
     * fills in the spans through resetSpDataRunnable.
     */
    private void initThumbTimeLine(VirtualVideo ip) {
        mSubLine.setVirtualVideo(ip);
        mSubLine.prepare(mScrollView.getHalfParentWidth() + mHalfWidth);

        onScrollProgress(0);
        mHandler.postDelayed(resetSpDataRunnable, 100);
    }


    private int mHalfWidth = 0;

    /**
     * Sizes the timeline. setDuration returns the line's width and height. The line is padded on
     * both sides and given left and right margins, so time 0 and the end can both scroll to the
     * screen's centre marker.
     */
    private void initThumbTimeLine() {
        mScrollView.setHalfParentWidth((int) (mHalfWidth - mStateSize));

        int[] params = mSubLine.setDuration(mDuration, mScrollView.getHalfParentWidth());
        mScrollView.setLineWidth(params[0]);
        mScrollView.setDuration(mDuration);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(params[0] + mSubLine.getpadding() * 2, params[1]);
        // The left margin subtracts the padding, so the padded line starts where the half-parent
        // offset places time 0.
        lp.setMargins(mScrollView.getHalfParentWidth() - mSubLine.getpadding(), 0, mHalfWidth - mSubLine.getpadding(), 0);
        mSubLine.setLayoutParams(lp);

        // The media container's width is the line's width plus both margins, so the scroll view
        // can travel the whole duration.
        FrameLayout.LayoutParams lframe = new FrameLayout.LayoutParams(lp.width + lp.leftMargin + lp.rightMargin, lp.height);
        lframe.setMargins(0, 0, 0, 0);
        mMediaLinearLayout.setLayoutParams(lframe);

        mSubLine.prepare(mScrollView.getHalfParentWidth() + mHalfWidth);

        mViewWordHint.setVisibility(View.GONE);
    }

    private static final int MSG_ICON = 568;
    private static final int MSG_LISTVIEW = 45745;
    private static final int MSG_DATA = 1565;
    private boolean mIsUpdate = false;

    /**
     * Outside an add step, shows delete, edit and deselect for a selected line, or the add label
     * with no selection. The list adapter is refreshed in every case.
     */
    private void checkVisible(StickerInfo valid) {
        if (!mAddStep) {
            if (null != valid) {
                mBtnDelete.setVisibility(View.VISIBLE);
                mTvAdd.setText(R.string.line_edit);

                mSubLine.showCurrent(valid.getId());
                btnRight.setVisibility(View.VISIBLE);
            } else {
                mTvAdd.setText(R.string.add_line);
                mBtnDelete.setVisibility(View.GONE);
                btnRight.setVisibility(View.INVISIBLE);
                mSubLine.setShowCurrentFalse();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onToast(String str) {
        Utils.autoToastNomal(mContext, str);
    }

    /**
     * Stroke width in px from the seek bar percentage of px_30. For example 50% of a 30 px px_30
     * gives 15.
     */
    public int getProgress() {
        int p = mSbStrokeWidth.getProgress();
        float dimension = ResourcesUtils.getDimension(R.dimen.px_30);
        return Math.round(p * dimension / 100);
    }


    private final static int MSG_DRAFT_CHECKPROGRESS = 300;

    /**
     * Finishes adding: pauses, sets the end to the player position, saves the overlay into the
     * list and resizes its span. It then drops the overlay view and clears the selection.
     */
    private void onWordEnd() {
        if (null == mCurInfo) {
            return;
        }

        mAddStep = false;
        mSubLine.setIsAdding(mAddStep);
        pauseVideo();
        mCurInfo.setEnd((int) (mEditorHandler.getCurrentPosition()));
        onSaveToList(false);
        int end = (int) mCurInfo.getEnd();
        mSubLine.replace(mCurInfo.getId(), (int) mCurInfo.getStart(), end);
        if (null != mSprCurView) {
            // If the overlay's id is not in the list, its span is removed and deselected;
            // otherwise the span label is updated from the line's text.
            StickerInfo old = getOldWord(mSprCurView.getId());
            boolean hasExit = old != null;
            if (hasExit) {
                mSubLine.replace(mCurInfo.getId(), mCurInfo.getText());
            } else {
                mSubLine.removeById(mSprCurView.getId());
                mSubLine.clearCurrent();
            }
            mSprCurView = null;
        }
        end = end + 0;
        // The scroll target is kept 20 ms before the end; with duration 10000 an end of 10000
        // becomes 9980.
        if (end >= mEditorHandler.getDuration()) {
            end = (int) (mEditorHandler.getDuration() - 20);
        }
        mCurInfo = null;
        onScrollProgress(end);
        checkVisible(mCurInfo);
    }

    private void playVideo() {
        mEditorHandler.start();
        setImage(R.drawable.edit_music_pause);
    }

    private void pauseVideo() {
        mEditorHandler.pause();
        setImage(R.drawable.edit_music_play);
    }

    /**
     * Reached only through onSaveToList, which checks that mSprCurView is set, because the first
     * line reads its id. It writes the span's times and the view's width, colour, crop rect and
     * alpha into mCurInfo, then adds or replaces the entry by id.
     */
    private void saveInfo(boolean clearCurrent) {
        int[] mTime = mSubLine.getCurrent(mSprCurView.getId());
        if (null != mTime) {
            mCurInfo.setStart(mTime[0]);
            mCurInfo.setEnd(mTime[1]);
        }
        if (null != mSprCurView) {
            // Fields are reused: disf holds the stroke width, both colours hold the line colour
            // and rotateAngle holds the alpha. initItemWord reads them back the same way.
            mCurInfo.setDisf(mSprCurView.getmWidth());
            mCurInfo.setTextColor(mSprCurView.getColor());
            mCurInfo.setShadowColor(mSprCurView.getColor());
            mCurInfo.setmShowRectF(mSprCurView.getCropF());
            mCurInfo.setRotateAngle(mSprCurView.getAlpha());
        }

        mSubLine.replace(mCurInfo.getId(), (int) mCurInfo.getStart(), (int) mCurInfo.getEnd());

        final int re = getIndex(mCurInfo.getId());
        if (re > -1) {
            mStickerInfos.set(re, mCurInfo);
        } else
            mStickerInfos.add(mCurInfo);
        checkVisible(mCurInfo);
        // With clearCurrent, playback is restarted by stop and start.
        if (clearCurrent && null != mEditorHandler) {
            mEditorHandler.stop();
            mEditorHandler.start();
        }
    }

    /**
     * Linear search by id; returns the first match or -1.
     */
    private synchronized int getIndex(int id) {
        int index = -1;
        for (int i = 0; i < mStickerInfos.size(); i++) {
            if (id == mStickerInfos.get(i).getId()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Renders the current line list at the given output size and reports completion through back.
     */
    public void onExport(int nOutVideoWidth, int nOutVideoHeight, final IExportSpecial back) {
        SpecialExportUtils2 sexpUtils = new SpecialExportUtils2(mContext, mStickerInfos, nOutVideoWidth, nOutVideoHeight);
        sexpUtils.onExport(back);
    }

    /**
     * 预览适配
     *
     * @param newWidth
     * @param newHeight
     */
    public void apply(int newWidth, int newHeight, final ISpecialLoading loading) {
        if (0 == newWidth || 0 == newHeight || (newHeight == mLayoutHeight && newWidth == mLayoutWidth)) {
            loading.onComplete();
        } else {
            for (StickerInfo w : mStickerInfos) {
                w.setChanged();
            }
            SpecialExportUtils2 expUtils = new SpecialExportUtils2(mContext, mStickerInfos, newWidth, newHeight);
            expUtils.onExport(new IExportSpecial() {
                @Override
                public void onSpecial() {
                    mLayoutWidth = mLinearWords.getWidth();
                    mLayoutHeight = mLinearWords.getHeight();
                    loading.onComplete();
                }
            });
        }
    }

    /**
     * Removes the line's span and list entry, closes the edit menu and returns to the no-selection
     * state.
     */
    private void onDelWordItem(int mSingleId) {
        mSubLine.removeById(mSingleId);
        mSubLine.clearCurrent();
        removeById(mSingleId);
        if (mMenuLayout.getVisibility() == View.VISIBLE) {
            mMenuLayout.setVisibility(View.GONE);
        }
        mCurInfo = null;
        mSprCurView = null;
        mAddStep = false;
        checkVisible(mCurInfo);
    }

    /**
     * The index is range-checked again before removal; a missing id leaves the list unchanged.
     */
    private void removeById(int id) {
        int index = getIndex(id);
        if (index > -1 && index <= mStickerInfos.size() - 1)
            mStickerInfos.remove(index);
    }

    /**
     * Reuses the on-screen overlay for the current line, or builds one and attaches it 100 ms
     * later. The delayed check skips the attach if another view became current or this one already
     * has a parent.
     */
    private void initsp() {

        if (null != mCurInfo) {
            mSprCurView = mLinearWords.findViewById(mCurInfo.getId());
            if (null == mSprCurView) {
                mSprCurView = initItemWord(mCurInfo);
                final CropView2 newView = mSprCurView;
                mLinearWords.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mSprCurView && mSprCurView == newView && null == newView.getParent())
                            mLinearWords.addView(mSprCurView);
                    }
                }, 100);
            } else {
                mSprCurView.setVisibility(View.VISIBLE);
            }
            onCheckStyle(mCurInfo);
            mSprCurView.setCanMove(true);
        }
    }

    private void onRebackMenuToAddSpecial() {
        if (mAddLayout.getVisibility() != View.VISIBLE)
            mAddLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the palette entry whose colour equals the line's style id, or none (-1) if it is
     * not in the palette.
     */
    private void onCheckStyle(StickerInfo wordInfo) {
        if (recyclerAdapter.getCount() > 0) {
            checkId = getPosition(wordInfo.getStyleId());
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Palette position of a colour value, or -1 when no entry has that colour.
     */
    public int getPosition(int id) {
        int index = -1;
        for (int i = 0; i < recyclerAdapter.getCount(); i++) {
            if (id == recyclerAdapter.getItem(i).color) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Opens the edit menu for the current line: pauses, hides the add panel and the host's views,
     * and with isdownload builds the overlay. It then selects the line's palette colour and shows
     * the palette panel.
     */
    private void onStartSub(boolean isdownload) {
        mIsSubing = true;
        if (null != mEditorHandler) {
            mEditorHandler.pause();
        }
        mMenuLayout.setVisibility(View.VISIBLE);
        mSpListener.onViewVisible(false);
        mAddLayout.setVisibility(View.GONE);

        if (isdownload) {
            initsp();
            onFetcher();
        }
        if (null != mCurInfo) {
            int styleId = mCurInfo.getStyleId();
            checkId = getPosition(styleId);
        } else checkId = -1;
        recyclerAdapter.notifyDataSetChanged();
        onVisibile(R.id.ivSubtitleStrokeEditBack);

    }

    private int mStateSize;

    /**
     * Adds an overlay for each line whose inclusive range contains cp and removes overlays for the
     * rest. With start 1000 and end 3000, cp 3000 shows it and 3001 removes it.
     */
    private void initWords(int cp) {

        int len = mStickerInfos.size();
        for (int i = 0; i < len; i++) {
            StickerInfo w = mStickerInfos.get(i);
            int mid = w.getId();
            CropView2 tv = mLinearWords.findViewById(mid);
            if (w.getStart() <= cp && cp <= w.getEnd()) {
                if (null == tv) {
                    tv = initItemWord(w);
                    mLinearWords.addView(tv);
                }
            } else {
                if (null != tv)
                    mLinearWords.removeView(tv);
            }
        }
    }

    /**
     * Walks the children backwards so removals do not shift the remaining indexes. Views whose id
     * matches no line are left in place; a null child clears the whole container.
     */
    private void clearView(int cp) {
        for (int j = mLinearWords.getChildCount() - 1; j >= 0; j--) {
            View v = mLinearWords.getChildAt(j);
            if (mStickerInfos == null || v == null) {
                mLinearWords.removeAllViews();
            } else {
                for (int i = 0; i < mStickerInfos.size(); i++) {
                    StickerInfo w = mStickerInfos.get(i);
                    if (v.getId() == w.getId()) {
                        if (w.getStart() > cp || cp > w.getEnd()) {// 删除不在时间内的view
                            mLinearWords.removeView(v);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the list entry itself, not a copy, or null when the id is absent.
     */
    public StickerInfo getOldWord(int id) {
        StickerInfo temp = null;
        for (StickerInfo item : mStickerInfos) {
            if (item.getId() == id) {
                temp = item;
                break;
            }
        }
        return temp;
    }

    /**
     * Container size used for new overlays and as the re-export baseline. It stays 1024 until init
     * or apply reads the real size.
     */
    private int mLayoutWidth = 1024, mLayoutHeight = 1024;

    /**
     * Builds an overlay from a line: its crop rect inside the full container, colour with stroke
     * width, alpha and the line's id as view id.
     */
    private CropView2 initItemWord(StickerInfo w) {

        CropView2 tv = new CropView2(mLinearWords.getContext());
        RectF clip = new RectF(w.getmShowRectF());
        RectF rectF = new RectF(0, 0, mLayoutWidth, mLayoutHeight);
        tv.initialize(clip, rectF, 0);
        tv.setColorWidth(w.getShadowColor(), (int) w.getDisf());
        tv.setAlpha(w.getRotateAngle());
        tv.setVisibility(View.VISIBLE);
        tv.setId(w.getId());
        return tv;
    }

    /**
     * Highlighted palette position, or -1. onAddListener falls back to entry 0 when it is
     * negative.
     */
    private int checkId;

    /**
     * Only MSG_DRAFT_CHECKPROGRESS does anything: it moves the timeline to the player position.
     * The other message codes are accepted and ignored.
     */
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_DRAFT_CHECKPROGRESS:
                        onScrollProgress(mEditorHandler.getCurrentPosition());
                        break;
                    case MSG_LISTVIEW:

                        break;
                    case MSG_DATA:
                        break;
                    case MSG_ICON:
                        break;
                }
            }
        };
    }


    /**
     * Finds a list style with the same caption and custom-API flag; null when dbList is null or
     * nothing matches.
     */
    private StyleInfo checkExit(ArrayList<StyleInfo> dbList, StyleInfo temp) {
        final int dblen;
        StyleInfo db = null;
        if (null != dbList) {
            dblen = dbList.size();
            for (int j = 0; j < dblen; j++) {
                final StyleInfo dbTemp = dbList.get(j);
                if (dbTemp.caption.equals(temp.caption)) {
                    if (dbTemp.isbUseCustomApi() == temp.isbUseCustomApi()) {
                        db = dbTemp;
                        break;
                    }
                }
            }
        }

        return db;
    }

    /**
     * Switches between the colour palette and the stroke panel. Opening the stroke panel loads
     * both seek bars from the overlay; for example a 15 px width with a 30 px px_30 gives 50.
     */
    private void onVisibile(int checkId) {
        if (checkId == R.id.tvColorEdit) {
            mStrokeEditLayout.setVisibility(View.VISIBLE);
            mColorLayout.setVisibility(View.GONE);

            if (null != mSprCurView) {
                mSbStrokeAlpha.setProgress((int) (mSprCurView.getAlpha() * 100));

                int w = mSprCurView.getmWidth();
                int p = Math.round(w * 100 / ResourcesUtils.getDimension(R.dimen.px_30));
                mSbStrokeWidth.setProgress(p);
            }

        } else if (checkId == R.id.ivSubtitleStrokeEditBack) {
            mStrokeEditLayout.setVisibility(View.GONE);
            mColorLayout.setVisibility(View.VISIBLE);
            if (null != mSprCurView) {
                // Going back to the palette highlights the overlay's current colour.
                this.checkId = getPosition(mSprCurView.getColor());
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * During an add step the button finishes the line. Otherwise it toggles playback, and starting
     * within 300 ms of the end restarts from 0; with duration 10000, position 9800 seeks to 0.
     */
    private View.OnClickListener onStateChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAddStep) {
                onWordEnd();
                mSubLine.clearCurrent();
            } else {
                if (mEditorHandler.isPlaying())
                    pauseVideo();
                else {
                    if (Math.abs(mEditorHandler.getCurrentPosition() - mEditorHandler.getDuration()) < 300) {
                        mEditorHandler.seekTo(0);
                    }
                    // Starting playback drops the selection, so no line stays in edit state while
                    // the video plays.
                    mCurInfo = null;
                    checkVisible(mCurInfo);
                    playVideo();
                }
            }
        }
    };
    /**
     * The button's text decides the action: the add label starts a new line, "sure" finishes the
     * add step, and the edit label reopens the menu for the selected line.
     */
    private View.OnClickListener onAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!bUIPrepared) {
                Log.e(TAG, "onAddListener: recovering special data ...");
                return;
            }
            if (null != mEditorHandler && mEditorHandler.isPlaying()) {
                pauseVideo();
            }
            // Any open overlay is dropped first, so the new or reopened line gets a fresh view.
            if (null != mSprCurView) {
                mSubLine.clearCurrent();
                mSprCurView = null;
            }
            String menu = mTvAdd.getText().toString();
            if (menu.equals(mContext.getString(R.string.add_line))) {
                int progress = mScrollView.getProgress();
                int header = TempVideoParams.getInstance().getThemeHeader();
                // With duration 10000, header 1000 and last 1000, videoDuration is 8000, so a line
                // can start at 1000 to 9000.
                if (progress < header) {
                    onToast(v.getContext().getString(R.string.addsticker_video_head_failed));
                    return;
                }
                int last = TempVideoParams.getInstance().getThemeLast();
                int videoDuration = mDuration - last - header;
                if (progress > videoDuration + header) {
                    onToast(v.getContext().getString(R.string.addsticker_video_end_failed));
                    return;
                }
                // A line cannot start in the last min(videoDuration/20, 500) ms of the content.
                // With videoDuration 8000 that is 400, so a progress above 8600 is refused.
                if (progress > header + videoDuration - Math.min(videoDuration / 20, 500)) {
                    onToast(v.getContext().getString(R.string.addsticker_video_between_failed));
                    return;
                }
                mAddStep = true;
                // The default length is clamped to the content end; from 8500 with a 1000 ms
                // length, end becomes 9000.
                int itemlength = CommonStyleUtils.getItemLength(videoDuration);
                int end = progress + itemlength;
                end = Math.min(end, header + videoDuration);
                mCurInfo = new StickerInfo();
                mCurInfo.setTimelineRange(progress, end);
                mCurInfo.setId(Utils.getWordId());
                // The default crop is a square half the width wide, centred; in 1024 by 1024 it is
                // (256, 256, 768, 768).
                mCurInfo.setmShowRectF(new RectF(mLayoutWidth / 4,
                        mLayoutHeight / 2 - mLayoutWidth / 4,
                        mLayoutWidth / 4 * 3,
                        mLayoutHeight / 2 + mLayoutWidth / 4));
                // The new span is added to the timeline right away, before the line is in
                // mStickerInfos; saveInfo adds the line later.
                mSubLine.addRect(progress, end, "", mCurInfo.getId());
                int index = 0;
                if (checkId > -1) {
                    index = checkId;
                }
                int styleColor = recyclerAdapter.getItem(index).color;
                mCurInfo.setStyleId(styleColor);
                mCurInfo.setShadowColor(styleColor);
                mCurInfo.setTextColor(styleColor);
                // The new line takes the current alpha and the default px_10 width; onStyleItem
                // then overwrites the width from the seek bar.
                mCurInfo.setRotateAngle(mSbStrokeAlpha.getProgress() / 100.0f);
                mCurInfo.setDisf(Math.round(ResourcesUtils.getDimension(R.dimen.px_10)));
                onStartSub(true);
                // Applies the selected palette entry again 100 ms later, after the menu and
                // overlay set up by onStartSub.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onStyleItem(checkId);
                    }
                }, 100);
            } else if (menu.equals(mContext.getString(R.string.sure))) {
                onWordEnd();
                mAddStep = false;
                checkVisible(mCurInfo);
            } else {
                // Edit mode: styles the selected line and reopens the menu for it without starting
                // an add step.
                mAddStep = false;
                if (null != mCurInfo) {
                    onStyleItem(checkId);
                    onStartSub(true);
                }
            }
        }
    };
    private RecyclerView mColorRecycler;
    /**
     * Alpha seek bar: updates the percent label and restyles the overlay on each change, including
     * programmatic setProgress calls.
     */
    private SeekBar.OnSeekBarChangeListener mOnStrokeAlphaChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mTvStrokeAlphaPercent.setText(progress + "%");
            onStyleItem(checkId);
        }
    };
    /**
     * Width seek bar: restyles the overlay on each change, which also refreshes the width label.
     */
    private SeekBar.OnSeekBarChangeListener mOnStrokeWidthChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            onStyleItem(checkId);
        }
    };

    /**
     * The play icon changes only while editing.
     */
    public void setImage(int resourceId) {
        if (isEditing())
            mPlayState.setImageResource(resourceId);
    }

    /**
     * Returns -1 after closing an open edit menu and 1 after leaving with nothing changed. It
     * returns 0 when a confirmation dialog is shown or when not editing, which also clears the
     * editing flag.
     */
    public int onSubBackPressed() {
        int re = 0;

        if (null != mMenuLayout && mMenuLayout.getVisibility() == View.VISIBLE) {
            if (mSprCurView != null) {
                // A line opened but never saved has no list entry, so its span is removed before
                // the overlays are cleared.
                StickerInfo old = getOldWord(mSprCurView.getId());
                if (old == null) {
                    mSubLine.removeById(mSprCurView.getId());
                }
                mSprCurView = null;
                mLinearWords.removeAllViews();
            }

            onMenuViewOnBackpressed();

            mAddStep = false;
            re = -1;
        } else if (mRoot.getVisibility() == View.VISIBLE) {
            final ArrayList<StickerInfo> tempList = TempVideoParams.getInstance().getSpecailsDurationChecked2();
            // Leaves silently only if the list still matches the stored one and no span was
            // dragged; otherwise it asks whether to discard changes.
            boolean idEq = CommonStyleUtils.isEqualsSp(mStickerInfos, tempList);
            if (idEq && !mIsUpdate) {
                onBackToActivity();
                re = 1;
            } else {
                onShowAlert();
            }
        } else {
            mIsSubing = false;
        }
        return re;
    }

    /**
     * On confirm, the list is reloaded from TempVideoParams and each entry is reset from its clone
     * by index. This assumes the stored list has the same count and order as when init ran.
     */
    private void onShowAlert() {
        final SystemDialog dialog = new SystemDialog(mContext);
        dialog.setString(ResourcesUtils.getString(R.string.dialog_tips),
                ResourcesUtils.getString(R.string.cancel_all_changed),
                ResourcesUtils.getString(R.string.sure), ResourcesUtils.getString(R.string.cancel), true);
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDetermine(Object data) {
                onListReset(false);
                final int len = mStickerInfos.size();
                for (int n = 0; n < len; n++) {
                    final StickerInfo r = mStickerInfos.get(n);
                    r.set(mTempWordList.get(n));
                }
                onBackToActivity();
                mSpListener.onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * Leaves editing: finishes any add, removes an unsaved span and resets the timeline to 0. It
     * then clears overlays, hides the add panel, recycles the line, unregisters from the player
     * and clears the selection state.
     */
    private void onBackToActivity() {
        mIsUpdate = false;
        if (mAddStep) {
            onWordEnd();
        }
        if (null != mSprCurView) {
            final StickerInfo old = getOldWord(mSprCurView.getId());
            if (null == old) {
                mSubLine.removeById(mSprCurView.getId());
            }
        }
        setProgressText((int) 0);
        onScrollTo((int) 0);
        mSubLine.clearCurrent();
        mLinearWords.removeAllViews();
        mAddLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.editor_preview_slide_out));
        mAddLayout.setVisibility(View.GONE);
        mSubLine.recycle();
        mIsSubing = false;
        // After this the player callbacks no longer reach the fragment, and bUIPrepared is reset
        // so the next entry rebuilds the thumbnails.
        mEditorHandler.unregisterEditorProgressListener(mEditorPreivewPositionListener);
        mSubLine.clearAll();
        bUIPrepared = false;
        mSprCurView = null;
        mCurInfo = null;
        checkVisible(mCurInfo);
    }

    /**
     * Saves the open overlay, leaves editing, then writes the list to TempVideoParams unless it
     * has the same size as the stored list and every entry equals one there.
     */
    public void onSure() {
        if (isEditing()) {
            onSaveToList(false);
            onBackToActivity();
            final ArrayList<StickerInfo> tempList = TempVideoParams.getInstance().getRSpecialInfos2();
            boolean canreset = true;
            boolean contains;
            // With no stored list, or sizes that differ, canreset stays true and the list is
            // written.
            if (null != tempList) {
                final int tsize = tempList.size();
                final int msize = mStickerInfos.size();
                if (msize == tsize) {
                    for (int i = 0; i < msize; i++) {
                        contains = contains(mStickerInfos.get(i), tempList);
                        if (!contains) {
                            canreset = true;
                            break;
                        } else {
                            canreset = false;
                        }
                    }
                } else {
                    canreset = true;
                }
            }

            if (canreset) {
                TempVideoParams.getInstance().setSpecial2(mStickerInfos);
            }
        }
        mAddStep = false;
        mCurInfo = null;
        checkVisible(mCurInfo);
    }

    /**
     * Membership by StickerInfo.equals.
     */
    private boolean contains(StickerInfo stickerInfo, ArrayList<StickerInfo> tempList) {
        boolean exit = false;
        for (int i = 0, len = tempList.size(); i < len; i++) {
            if (tempList.get(i).equals(stickerInfo)) {
                exit = true;
                break;
            }
        }
        return exit;
    }

    /**
     * Index of the selected line in the list, or -1; list rows use it to mark the selected item.
     */
    @Override
    public int getIastCheck() {
        return null != mCurInfo ? getIndex(mCurInfo.getId()) : -1;
    }

    /**
     * Saves the overlay and closes the menu. For a new line it removes the overlay view, seeks to
     * the line's start and plays, so playback extends the span until the user taps "sure".
     */
    private void onSaveBtnItem() {
        onSaveToList(false);
        onMenuViewOnBackpressed();
        if (mAddStep) {
            if (null != mSprCurView) {
                mLinearWords.removeView(mSprCurView);
                mSprCurView = null;
            }
            mEditorHandler.seekTo((int) mCurInfo.getStart());
            playVideo();
            mTvAdd.setText(R.string.sure);
        }
        if (null != mSprCurView)
            mSprCurView.setCanMove(false);
    }


    /**
     * Hides the menu and brings back the add panel and the host's views. The touch-up call redraws
     * overlays at the current scroll position.
     */
    private void onMenuViewOnBackpressed() {

        if (mMenuLayout.getVisibility() == View.VISIBLE) {
            mMenuLayout.setVisibility(View.GONE);
            onRebackMenuToAddSpecial();
            mViewTouchListener.onActionUp();
        }

        mSpListener.onViewVisible(true);
    }

    /**
     * Saves only when an overlay is open; clearCurrent also restarts playback and deselects the
     * span.
     */
    private void onSaveToList(boolean clearCurrent) {
        if (null != mSprCurView)
            saveInfo(clearCurrent);
        if (clearCurrent)
            mSubLine.clearCurrent();
    }

    public boolean isEditing() {
        return mIsSubing;
    }

    /**
     * While adding, progress becomes the new line's end and its span is resized. Every call also
     * redraws overlays, scrolls the timeline and updates the time label.
     */
    private void onScrollProgress(int progress) {
        if (null != mCurInfo)
            if (mAddStep) {
                mCurInfo.setEnd(progress);
                mSubLine.update(mCurInfo.getId(), (int) mCurInfo.getStart(), progress);// 更新时间线条

            }
        initWords(progress);
        onScrollTo(getScrollX(progress));
        setProgressText(progress);
    }

    /**
     * Converts milliseconds to pixels with the thumbnail width per millisecond, rounded up. A
     * 20000 px line over 10000 ms maps 3000 ms to 6000 px.
     */
    private int getScrollX(long progress) {
        return (int) Math.ceil(progress * (mSubLine.getThumbWidth() / mDuration));
    }

    /**
     * Shows the full duration, scrolls to the line's end and switches to the play icon.
     */
    private void onScrollCompleted() {
        setProgressText(mDuration);
        onScrollTo((int) mSubLine.getThumbWidth());
        mPlayState.setImageResource(R.drawable.edit_music_play);
    }

    private void onScrollTo(int mScrollX) {
        // App-driven scroll, which the scroll listener does not turn back into a seek.
        mScrollView.appScrollTo(mScrollX, true);
    }

    private boolean mIsDownloading = false;

    /**
     * Only while editing. Clearing the flag also dismisses any loading dialog that the save button
     * opened.
     */
    public void setIsLoading(boolean is) {
        if (isEditing()) {
            mIsDownloading = is;
            if (!is)
                SysAlertDialog.cancelLoadingDialog();
        }
    }

    /**
     * Called by apply once overlays have been re-exported for a new preview size, or at once when
     * no re-export is needed.
     */
    public interface ISpecialLoading {
        void onComplete();
    }

}
