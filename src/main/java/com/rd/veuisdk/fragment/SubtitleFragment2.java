/*
 * Runs a subtitle editor over a video timeline. The user scrolls a thumbnail strip, adds a
 * subtitle at the scrolled time through a separate text-entry activity, styles it (font, color,
 * size, stroke, animation, position) and saves it. mStickerInfos holds the committed WordInfo2
 * items. mCurInfo is a working copy of the item being edited, and mSprCurView is its SubtitleView
 * inside the host-supplied FrameLayout. Playback, scroll and strip-drag callbacks all end in
 * initWords, clearView and setProgressText, so only subtitles covering the current time stay on
 * screen. setHandler must run before onCreateView, because init reads the overlay's size; onSure
 * writes the list back to TempVideoParams.
 */
package com.rd.veuisdk.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.recyclerview.listener.OnRecyclerItemClickListener;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.InputMethodUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.StringUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.TwoWayRattingBar;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.InputUtls;
import com.rd.vecore.VirtualVideo;
import com.rd.veuisdk.EditSubtitleActivity;
import com.rd.veuisdk.IVideoEditorHandler;
import com.rd.veuisdk.R;
import com.rd.veuisdk.TTFHandler;
import com.rd.veuisdk.TempVideoParams;
import com.rd.veuisdk.adapter.AddItem;
import com.rd.veuisdk.adapter.ColorItem;
import com.rd.veuisdk.database.TTFData;
import com.rd.veuisdk.export.IExportSpecial;
import com.rd.veuisdk.export.SubtitleExportUtils;
import com.rd.veuisdk.fragment.helper.CaptionAnimHandler;
import com.rd.veuisdk.fragment.helper.CaptionPositionHandler;
import com.rd.veuisdk.model.ICommon;
import com.rd.veuisdk.model.ISpan;
import com.rd.veuisdk.model.TtfInfo;
import com.rd.veuisdk.model.WordInfo2;
import com.rd.veuisdk.ui.IThumbLineListener;
import com.rd.veuisdk.ui.PopViewUtil;
import com.rd.veuisdk.ui.SubInfo;
import com.rd.veuisdk.ui.SubtitleView;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements IlastCheck so that the list rows built by AddItem (which receive this fragment) can
 * ask, through getIastCheck, which row is being edited.
 */
public class SubtitleFragment2 extends BaseFragment implements IlastCheck {
    /**
     * Argument keys read back in onCreate; the color argument is hex digits without a leading '#',
     * because setColor prepends one before parsing.
     */
    private static final String PARAM_COLOR = "param_color";
    private static final String PARAM_TTFURL = "param_ttfurl";
    private Context mContext;
    private TextView mTvAdd;
    private TextView mBtnDelete;
    private TextView mTvProgress;
    private ImageView mPlayState;
    private ExtButton mBtnSave;
    /**
     * Tab group whose checked id picks which style panel onVisibile shows.
     */
    private RadioGroup mRgMenu;
    /**
     * 字幕列表
     */
    private ArrayList<WordInfo2> mStickerInfos = new ArrayList<>();
    /**
     * 临时字幕列表
     */
    private ArrayList<WordInfo2> mTempWordList = new ArrayList<>();
    /**
     * 是否更新了视图
     */
    private boolean mIsUpdate = false;
    private View mTTFLayout;
    private View mColorLayout;
    private View mSizeLayout;
    private View mAnimLayout;
    private View mStrokeLayout;
    private TimelineHorizontalScrollView mScrollView;
    private ThumbNailLine mSubLine;
    private View mAddLayout;
    private View mColorEditLayout;
    private View mStrokeEditLayout;
    private GridView mGvTTF;
    private CheckBox mSbItalic;
    private CheckBox mSbBlod;
    private CheckBox mSbShadow;
    private ImageView mTvColorEdit;
    private ImageView mTvStrokeEdit;
    private ImageView mIvColorEditBack;
    private ImageView mIvStrokeEditBack;
    private TextView mTvSubtitleSize;
    private TextView tvStrokeWdithSize;
    private SeekBar mSbSubtitleSize;
    private SeekBar mSbColorAlpha;
    private SeekBar mSbStrokeAlpha;
    private SeekBar mSbStrokeWidth;
    private TextView mTvColorAlphaPercent;
    private TextView mTvStrokeAlphaPercent;
    /**
     * Half the screen width in pixels, set in initView; the timeline uses it as side margin so
     * time zero and the end can sit under the screen centre.
     */
    private int mHalfWidth = 0;
    /**
     * Pixel size of the play/pause button, subtracted from the left half-width in
     * initThumbTimeLine.
     */
    private int mStateSize = 0;
    /**
     * 是否是在下载中
     */
    private boolean mIsDownloading = false;

    /**
     * Packs the theme color, font URL and default text size into the arguments; deftSize is stored
     * under the literal key "deftSize", which onCreate must match.
     */
    public static SubtitleFragment2 newInstance(String color, String ttfUrl, int deftSize) {
        SubtitleFragment2 subtitleFragment = new SubtitleFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_COLOR, color);
        bundle.putString(PARAM_TTFURL, ttfUrl);
        bundle.putInt("deftSize", deftSize);
        subtitleFragment.setArguments(bundle);
        return subtitleFragment;
    }

    /**
     * Set only in onAttach when the activity implements IVideoEditorHandler; init, the play button
     * and the list-row click call it without a null check, so the host activity has to implement
     * it.
     */
    private IVideoEditorHandler mEditorHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.TAG = "SubtitleFragment2";
        // getArguments is dereferenced directly, so the fragment has to be created through
        // newInstance.
        Bundle bundle = getArguments();
        paramColor = bundle.getString(PARAM_COLOR);
        ttfUrl = bundle.getString(PARAM_TTFURL);
        deftSize = bundle.getInt("deftSize");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is guarded so a host without the interface leaves mEditorHandler null instead
        // of throwing here.
        if (getActivity() instanceof IVideoEditorHandler) {
            mEditorHandler = (IVideoEditorHandler) getActivity();
        }
    }

    /**
     * Host callbacks: onViewVisible(false) when the style menu opens and true when it closes;
     * onBackPressed after the user confirms discarding changes.
     */
    public interface ISubHandler {
        void onBackPressed();

        void onViewVisible(boolean isShow);
    }

    /**
     * Parsed by setColor as "#" + paramColor; a value Color.parseColor can't read makes it throw
     * while the view is built.
     */
    private String paramColor = null;
    private String ttfUrl = null;
    /**
     * Order matters here: the keyboard is hidden first; a font download in progress only shows a
     * loading dialog and saves nothing; empty text is refused with a toast; otherwise
     * onSaveBtnItem commits. With no current item the click acts like a back press.
     */
    private View.OnClickListener onSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            InputMethodUtils.hideSoftInput(getActivity());
            if (mIsDownloading) {
                SysAlertDialog.showLoadingDialog(mContext, mContext.getString(R.string.isloading));
            } else if (mCurInfo != null) {
                SysAlertDialog.cancelLoadingDialog();
                if (EmptyUtils.isEmpty(mCurInfo.getInputText())) {
                    ToastUtils.toastShort("字幕不能为空");
                } else {
                    onSaveBtnItem();
                }
            } else {
                Log.e(TAG, "onSaveListener is null ");
                onSubBackPressed();
            }
        }
    };
    /**
     * Removes the overlay view before onDelWordItem drops the entry from the strip and the list;
     * mCurInfo is cleared even when nothing was selected.
     */
    private View.OnClickListener mOnDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCurInfo != null) {
                View target = mLinearWords.findViewById(mCurInfo.getId());
                if (target != null) {
                    mLinearWords.removeView(target);
                }
                onDelWordItem(mCurInfo.getId());
            }
            mCurInfo = null;
        }
    };
    /**
     * Touch events on the timeline scroll view; each one refreshes the overlay for the scroll
     * position, clearing out-of-range views before adding in-range ones.
     */
    private IViewTouchListener mViewTouchListener = new IViewTouchListener() {
        @Override
        public void onActionUp() {
            if (isEditing()) {
                mScrollView.resetForce();
                int nprogress = mScrollView.getProgress();
                clearView(nprogress);
                initWords(nprogress);
                setProgressText(nprogress);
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
        public void onActionDown() {
            if (isEditing()) {
                // While a new subtitle is being timed, touching the timeline ends it at the
                // current playback position instead of seeking.
                if (mAddStep) {
                    onWordEnd();
                } else {
                    mEditorHandler.pause();
                    int nprogress = mScrollView.getProgress();
                    mEditorHandler.seekTo(nprogress);
                    clearView(nprogress);
                    initWords(nprogress);
                    setProgressText(nprogress);
                }
            }
        }
    };

    /**
     * Callbacks from the thumbnail strip when the user drags a subtitle's range handles or selects
     * one.
     */
    private IThumbLineListener mSubtitleListener = new IThumbLineListener() {
        @Override
        public void updateThumb(int id, int nstart, int nend) {
            // Marks a timing change so onSubBackPressed shows the discard dialog even when the
            // lists still compare equal.
            mIsUpdate = true;
            if (mEditorHandler != null) {
                mEditorHandler.pause();
            }
            // The item is found by id and written back into the same slot; updateItem then
            // refreshes the overlay at the midpoint of the new range.
            int index = getIndex(id);
            if (index >= 0) {
                WordInfo2 info = mStickerInfos.get(index);
                if (info != null && id == info.getId()) {
                    info.setStart(nstart);
                    info.setEnd(nend);
                    mStickerInfos.set(index, info);
                    updateItem(info);
                }
            }
        }

        @Override
        public void onTouchDown() {
            if (mEditorHandler != null) {
                mEditorHandler.pause();
            }
        }

        @Override
        public void onTouchUp() {
            if (mCurInfo != null) {
                // Captures the current animation choice into mCurInfo before the overlay refresh.
                mCurInfo.setAnimType(mCaptionAnimHandler.getAnimation(mCurInfo), mCaptionAnimHandler.getCheckedId(), mCaptionAnimHandler.getTime());
            }
            mViewTouchListener.onActionUp();
        }

        @Override
        public void onCheckItem(boolean ischangedId, int mCheckId) {
            if (mEditorHandler != null) {
                mEditorHandler.pause();
            }
            // On first use, selecting an item only shows a hint bubble centred over the item's
            // pixel range ((left + right) / 2), and the selection itself is not applied; tapping
            // the bubble clears the first-use flag.
            if (AppConfiguration.isFirstShowDragSp()) {
                int[] pxs = mSubLine.getCurrentPx(mCheckId);
                if (pxs != null) {
                    PopViewUtil.showPopupWindowStyle(mSubLine, true, true, 120, true,
                            (pxs[0] + pxs[1]) / 2, new PopViewUtil.CallBack() {
                                @Override
                                public void onClick() {
                                    AppConfiguration.setIsFirstDragSp();
                                }
                            }, R.string.drag_for_sticker, 0.5d);
                }
            } else {
                int index = getIndex(mCheckId);
                if (index >= 0) {
                    WordInfo2 info = mStickerInfos.get(index);
                    // A copy, so style edits don't touch the list entry until saveInfo stores
                    // mCurInfo back by id.
                    mCurInfo = new WordInfo2(info);
                    checkVisible(mCurInfo);
                    // When a different item was picked, every overlay view is dropped and initsp
                    // rebuilds or finds only the current one.
                    if (ischangedId) {
                        mLinearWords.removeAllViews();
                        if (mSprCurView != null) {
                            mSprCurView = null;
                        }
                        initsp();
                    }
                }
            }
        }
    };

    /**
     * Playback events from the host editor.
     */
    private IVideoEditorHandler.EditorPreivewPositionListener mEditorPreivewPositionListener = new IVideoEditorHandler.EditorPreivewPositionListener() {

        @Override
        public void onEditorPreviewComplete() {
            // At the end of playback the strip jumps to its end, and a subtitle still being timed
            // is closed.
            onScrollCompleted();
            if (mAddStep) {
                onWordEnd();
            }
        }

        @Override
        public void onEditorPrepred() {
            if (mEditorHandler != null) {
                mEditorHandler.cancelLoading();
            }
            // Thumbnails are built once per editing session; bUIPrepared is set by
            // resetSpDataRunnable and cleared on exit or destroy.
            if (!bUIPrepared) {
                initThumbTimeLine(mEditorHandler.getSnapshotEditor());
            }
        }

        @Override
        public void onEditorGetPosition(int nPosition, int nDuration) {
            onScrollProgress(nPosition);
            // While timing a new subtitle, playback reaching the strip's rightmost limit ends it
            // automatically; getCurrent returns -1 when no item is current.
            if (mAddStep) {
                int mleft = mSubLine.getCurrent();
                if (-1 != mleft) {
                    int maxMs = mSubLine.getProgress(mSubLine.getMaxRight());
                    if (nPosition >= maxMs) {
                        onWordEnd();
                    }
                }
            }
        }
    };

    /**
     * Posted 100 ms after the strip is prepared. It turns each WordInfo2 into a SubInfo for the
     * strip, re-highlights the current item and syncs the strip to the scroll offset. Setting
     * bUIPrepared last lets onAddListener accept clicks.
     */
    private Runnable resetSpDataRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<SubInfo> sublist = new ArrayList<>();
            SubInfo info = null;
            int len = mStickerInfos.size();
            for (int i = 0; i < len; i++) {
                info = new SubInfo((ICommon) mStickerInfos.get(i));
                sublist.add(info);
            }
            mSubLine.prepareData(sublist);
            checkVisible(mCurInfo);
            mSubLine.setStartThumb(mScrollView.getScrollX());
            // First-use hint anchored at the strip's left padding; tapping it clears the flag so
            // it isn't shown again.
            if (AppConfiguration.isFirstShowInsertSp()) {
                PopViewUtil.showPopupWindowStyle(mSubLine, true, true, 120, true,
                        mSubLine.getpadding(), new PopViewUtil.CallBack() {
                            @Override
                            public void onClick() {
                                AppConfiguration.setIsFirstInsertSp();
                            }
                        }, R.string.drag_thumb_for_insert_sticker, 0.5d);
            }
            bUIPrepared = true;
        }
    };

    /**
     * Keeps the strip's start thumb matched to the scroll offset; the player is sought only when
     * appScroll is false, so scrolls made through appScrollTo while following playback don't seek
     * back into it.
     */
    private ScrollViewListener mThumbOnScrollListener = new ScrollViewListener() {
        @Override
        public void onScrollProgress(View scrollView, int x, int y, boolean appScroll) {
            if (isEditing()) {
                mSubLine.setStartThumb(mScrollView.getScrollX());
                int nprogress = mScrollView.getProgress();
                if (!appScroll) {
                    if (mEditorHandler != null) {
                        mEditorHandler.seekTo(nprogress);
                    }
                    clearView(nprogress);
                    initWords(nprogress);
                    setProgressText(nprogress);
                }
            }
        }

        @Override
        public void onScrollEnd(View scrollView, int x, int y, boolean appScroll) {
            if (isEditing()) {
                int nprogress = mScrollView.getProgress();
                mSubLine.setStartThumb(mScrollView.getScrollX());
                if (!appScroll) {
                    if (mEditorHandler != null) {
                        mEditorHandler.pause();
                        mEditorHandler.seekTo(nprogress);
                    }
                }
                // Unlike the other two callbacks, the overlay refresh at scroll end runs for
                // app-driven scrolls too.
                clearView(nprogress);
                initWords(nprogress);
                setProgressText(nprogress);
            }
        }

        // At scroll begin out-of-range views are only cleared; new ones are added by later
        // progress or end callbacks.
        @Override
        public void onScrollBegin(View scrollView, int x, int y, boolean appScroll) {
            if (isEditing()) {
                int nprogress = mScrollView.getProgress();
                mSubLine.setStartThumb(mScrollView.getScrollX());
                if (!appScroll) {
                    if (mEditorHandler != null) {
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
     * 是否处于字幕编辑中
     */
    private boolean mIsSubing = false;
    /**
     * 是否处于添加步骤
     */
    private boolean mAddStep = false;

    /**
     * 初始化完成 sp数据恢复
     */
    private boolean bUIPrepared = false;
    /**
     * One button with three roles, chosen by its label: "add" opens the text editor, "sure" (set
     * during timing) ends the new subtitle, and any other label ("edit") opens the style menu for
     * the current item.
     */
    private View.OnClickListener onAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks are ignored until resetSpDataRunnable has loaded the strip data.
            if (!bUIPrepared) {
                Log.e(TAG, "onAddListener: recovering special data ...");
                return;
            }
            if (mEditorHandler != null && mEditorHandler.isPlaying()) {
                pauseVideo();
            }
            if (mSprCurView != null) {
                mSubLine.clearCurrent();
                mSprCurView = null;
            }
            String menu = mTvAdd.getText().toString();
            if (menu.equals(mContext.getString(R.string.add_subtitle))) {
                // Searches downloaded fonts whose file still exists for one coded "default"; if
                // none is found, a dialog about font choice is shown first and the editor opens
                // when it is dismissed.
                ArrayList<TtfInfo> newlist = TTFData.getInstance().getAll(true);
                boolean isdefault = true;
                if (newlist != null && newlist.size() > 0) {
                    for (int i = 0; i < newlist.size(); i++) {
                        if (newlist.get(i).isdownloaded() && (new File(newlist.get(i).local_path).exists())) {
                            if ("default".equals(newlist.get(i).code)) {
                                isdefault = false;
                                break;
                            }
                        }
                    }
                }
                if (isdefault) {
                    SystemDialog dialog = new SystemDialog(getActivity());
                    dialog.setString(null, "编辑字幕时请在“字体”处选用思源黑体；\n非常规字幕可选用其他字体", "我知道了", null, false);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Passes the overlay size and default text size; the entered text
                            // comes back in onActivityResult under request code 200 and the "data"
                            // extra.
                            EditSubtitleActivity.start(SubtitleFragment2.this, mLayoutWidth, mLayoutHeight, deftSize);
                        }
                    });
                    dialog.show();
                } else {
                    EditSubtitleActivity.start(SubtitleFragment2.this, mLayoutWidth, mLayoutHeight, deftSize);
                }
            } else if (menu.equals(mContext.getString(R.string.sure))) {
                onWordEnd();
                mAddStep = false;
                checkVisible(mCurInfo);
            } else {
                mAddStep = false;
                if (mCurInfo != null) {
                    onStartSub(true);
                }
            }
        }
    };
    /**
     * Play/pause button; during timing it instead ends the new subtitle and clears the strip
     * highlight.
     */
    private View.OnClickListener onStateChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAddStep) {
                onWordEnd();
                mSubLine.clearCurrent();
            } else {
                if (mEditorHandler.isPlaying()) {
                    pauseVideo();
                } else {
                    // Within 300 ms of the end playback restarts from zero, e.g. position 59800 of
                    // 60000 gives a gap of 200, so it seeks to 0.
                    if (Math.abs(mEditorHandler.getCurrentPosition() - mEditorHandler.getDuration()) < 300) {
                        mEditorHandler.seekTo(0);
                    }
                    // Starting playback drops the current selection.
                    mCurInfo = null;
                    checkVisible(mCurInfo);
                    playVideo();
                }
            }
        }
    };
    /**
     * Overlay size, 1024 until init reads the real FrameLayout size; apply compares requested
     * sizes against these and onSpecial refreshes them.
     */
    private int mLayoutWidth = 1024;
    private int mLayoutHeight = 1024;

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            onVisibile(checkedId);
        }
    };

    /**
     * TTF监听
     */
    private TTFHandler.ITTFHandlerListener mTTFListener = new TTFHandler.ITTFHandlerListener() {
        @Override
        public void onItemClick(String item, float spacePercent, int position) {
            if (mCurInfo != null) {
                if (item.equals(mContext.getString(R.string.default_ttf))) {
                    if (mCurInfo != null) {
                        mCurInfo.setTtfLocalPath(null);
                        mCurInfo.setmSpace(spacePercent);
                        if (mSprCurView != null) {// 设置显示字体
                            mSprCurView.setTTFLocal(mCurInfo.getTtfLocalPath(), mCurInfo.getmSpace());
                        }
                    }
                } else {
                    if (mCurInfo != null) {
                        mCurInfo.setTtfLocalPath(item);
                        mCurInfo.setmSpace(spacePercent);
                        if (mSprCurView != null) {// 设置显示字体
                            mSprCurView.setTTFLocal(mCurInfo.getTtfLocalPath(), mCurInfo.getmSpace());
                        }
                    }
                }
            }
        }

    };

    /**
     * Attached in onVisibile for the font tab before the boxes are set from mCurInfo, and detached
     * in onDestroyView.
     */
    private CompoundButton.OnCheckedChangeListener mOnTextStyleChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mCurInfo != null) {
                int id = buttonView.getId();
                if (id == R.id.cbSubtitleBold) {
                    mCurInfo.setBold(isChecked);
                } else if (id == R.id.cbSubtitleItalic) {
                    mCurInfo.setItalic(isChecked);
                } else if (id == R.id.cbSubtitleShadow) {
                    mCurInfo.setShadow(isChecked);
                }
            }
        }
    };
    /**
     * The four panel-switch listeners call resetLayout first, so exactly one panel ends up
     * visible.
     */
    private View.OnClickListener mOnColorEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetLayout();
            mColorEditLayout.setVisibility(View.VISIBLE);
        }
    };
    private View.OnClickListener mOnStrokeEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetLayout();
            mStrokeEditLayout.setVisibility(View.VISIBLE);
        }
    };
    private View.OnClickListener mOnColorEditBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetLayout();
            mColorLayout.setVisibility(View.VISIBLE);
        }
    };
    private View.OnClickListener mOnStrokeEditBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetLayout();
            mStrokeLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Displayed size is MIN_TEXTSIZE + progress, so progress 10 shows MIN_TEXTSIZE + 10. Only user
     * drags write it to mCurInfo; onVisibile's setProgress just refreshes the label.
     */
    private SeekBar.OnSeekBarChangeListener mOnSizeChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mTvSubtitleSize.setText("默认:" + deftSize + "   当前:" + (SubtitleView.MIN_TEXTSIZE + progress));
            if (fromUser && mCurInfo != null) {
                mCurInfo.setTextSize(SubtitleView.MIN_TEXTSIZE + progress);
                if (mSprCurView != null) {
                    // The size span covers the live view's current span range, so only the
                    // selected characters change.
                    setSpan(new ISpan(SubtitleView.MIN_TEXTSIZE + progress, -2, mSprCurView.getSpan().getStart(), mSprCurView.getSpan().getEnd(), false));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Progress 0–100 maps to alpha 0.0–1.0, e.g. 45 gives 0.45; it runs for programmatic changes
     * too, so onVisibile's setProgress writes the same value back.
     */
    private SeekBar.OnSeekBarChangeListener mOnColorAlphaChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mTvColorAlphaPercent.setText(progress + "%");
            if (mCurInfo != null) {
                mCurInfo.setInputTextColorAlpha(progress / 100.f);
                if (mSprCurView != null) {
                    mSprCurView.setInputTextColorAlpha(progress / 100.f);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    private SeekBar.OnSeekBarChangeListener mOnStrokeAlphaChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mTvStrokeAlphaPercent.setText(progress + "%");
            if (mCurInfo != null) {
                mCurInfo.setInputTextStrokeAlpha(progress / 100.f);
                if (mSprCurView != null) {
                    mSprCurView.setInputTextStrokeAlpha(progress / 100.f);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Width is progress × px_20 / 100, so progress 100 equals px_20; e.g. if px_20 resolves to 20
     * px, progress 25 gives 5.0. The label shows px_4 as default next to the current width, both
     * formatted with "#.#".
     */
    private SeekBar.OnSeekBarChangeListener mOnStrokeWidthChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mCurInfo != null) {
                float scale = ResourcesUtils.getDimension(R.dimen.px_20) / 100.f;
                mCurInfo.setInputTextStrokeWidth(progress * scale);
                tvStrokeWdithSize.setText("默认:" +
                        StringUtils.getObjToString(ResourcesUtils.getDimension(R.dimen.px_4), "#.#") +
                        "   当前:" + StringUtils.getObjToString(mCurInfo.getInputTextStrokeWidth(), "#.#"));
                if (mSprCurView != null) {
                    mSprCurView.setInputTextStrokeWidth(progress * scale);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Places the current subtitle when a position button is chosen, then lets
     * CaptionPositionHandler adjust it and applies the result as layout params.
     */
    private CaptionPositionHandler.IPositionChangeListener mPositionChangeListener = new CaptionPositionHandler.IPositionChangeListener() {
        @Override
        public void onChangePosition(int position) {
            if (mCurInfo != null && mSprCurView != null) {
                // An item with no stored size has never been placed: landscape overlays put it
                // centred at the bottom edge; portrait ones centre it with its top at two-thirds
                // height, e.g. 1080×1920 with a 400-wide view gives left 340, top 1280.
                if (mCurInfo.getWidth() <= 0 && mCurInfo.getHeight() <= 0) {
                    if (mLayoutWidth > mLayoutHeight) {
                        mCurInfo.setLeft((mLayoutWidth - mSprCurView.getWidth()) / 2.0);
                        mCurInfo.setTop(mLayoutHeight - mSprCurView.getHeight());
                    } else {
                        mCurInfo.setLeft((mLayoutWidth - mSprCurView.getWidth()) / 2.0);
                        mCurInfo.setTop(mLayoutHeight / 3.0 * 2.0);
                    }
                }
                mCurInfo.setWidth(mSprCurView.getWidth());
                mCurInfo.setHeight(mSprCurView.getHeight());
                mCaptionPositionHandler.getFixCenter(mCurInfo, position, mLayoutWidth, mLayoutHeight);
                mSprCurView.setLayoutParams(SubtitleExportUtils.setLayoutParams(mCurInfo, mLayoutWidth, mLayoutHeight));
            }
        }
    };
    /**
     * Font broadcasts ("action_ttf") carry a path and spacing (1 if absent); they apply only while
     * the font panel is visible and an item is being edited.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context mContext, Intent intent) {
            String path = intent.getStringExtra("ttf_item");
            float space = intent.getFloatExtra("ttf_space", 1.f);
            if (!TextUtils.isEmpty(path) && mCurInfo != null && (mTTFLayout.getVisibility() == View.VISIBLE)) {
                mCurInfo.setTtfLocalPath(path);
                mCurInfo.setmSpace(space);
                if (mSprCurView != null) {// 设置显示字体
                    mSprCurView.setTTFLocal(mCurInfo.getTtfLocalPath(), mCurInfo.getmSpace());
                }
            }
        }
    };
    /**
     * A missing extra counts as still downloading, which keeps the save button showing the loading
     * dialog.
     */
    private BroadcastReceiver mReceiverDownloading = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "action_show_right_btn")) {
                boolean isloading = intent.getBooleanExtra("item_is_downloading", true);
                setIsLoading(isloading);
            }
        }
    };
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<WordInfo2> adapter;
    private TwoWayRattingBar trbRattingBar;
    private View mViewWordHint;
    private LinearLayout mMediaLinearLayout;
    ExtButton btnRight;

    /**
     * Inflated without a parent. Both receivers are registered here and unregistered in
     * onDestroyView; initView must run before init because init uses the views it finds.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_subtitle_layout, null);
        mTtfFilter = new IntentFilter("action_ttf");
        getActivity().registerReceiver(mReceiver, mTtfFilter);
        getActivity().registerReceiver(mReceiverDownloading, new IntentFilter("action_show_right_btn"));
        initView();
        init();
        return mRoot;
    }

    private IntentFilter mTtfFilter;

    private FrameLayout mLinearWords;
    private View mMenuLayout;
    private SubtitleView mSprCurView;

    /**
     * Finds every view and wires listeners and adapters; mCaptionAnimHandler and
     * mCaptionPositionHandler are created here and used by init.
     */
    private void initView() {
        mContext = mRoot.getContext();
        mTvAdd = (TextView) mRoot.findViewById(R.id.tv_add_subtitle);
        mBtnDelete = (TextView) mRoot.findViewById(R.id.subtitle_del_item);
        mTvProgress = (TextView) mRoot.findViewById(R.id.tvAddProgress);
        mMenuLayout = mRoot.findViewById(R.id.subtitle_menu_layout);

        mTvAdd.setOnClickListener(onAddListener);
        mPlayState = (ImageView) mRoot.findViewById(R.id.ivPlayerState);
        mAddLayout = mRoot.findViewById(R.id.subtitle_add_layout);

        mScrollView = (TimelineHorizontalScrollView) mRoot.findViewById(R.id.priview_subtitle_line);
        mScrollView.enableUserScrolling(true);
        mMediaLinearLayout = (LinearLayout) mRoot.findViewById(R.id.subtitleline_media);
        mSubLine = (ThumbNailLine) mRoot.findViewById(R.id.subline_view);

        mScrollView.addScrollListener(mThumbOnScrollListener);
        mScrollView.setViewTouchListener(mViewTouchListener);

        mSubLine.setSubtitleThumbNailListener(mSubtitleListener);
        mSubLine.setEnableRepeat(true);
        mSubLine.setCantouch(true);
        mSubLine.setMoveItem(true);
        mViewWordHint = mRoot.findViewById(R.id.word_hint_view);
        mBtnSave = (ExtButton) mRoot.findViewById(R.id.subtitle_save);
        mBtnSave.setOnClickListener(onSaveListener);
        mBtnDelete.setOnClickListener(mOnDeleteListener);

        mRgMenu = (RadioGroup) mRoot.findViewById(R.id.subtitle_menu_group);
        mRgMenu.setOnCheckedChangeListener(onCheckedChangeListener);
        mHalfWidth = CoreUtils.getMetrics().widthPixels / 2;
        mStateSize = mContext.getResources().getDimensionPixelSize(R.dimen.add_sub_play_state_size);

        recyclerView = (RecyclerView) mRoot.findViewById(R.id.recyclerView);
        btnRight = (ExtButton) mRoot.findViewById(R.id.btnRight);
        // Deselect button: pauses, clears the strip highlight, hides the style menu and drops the
        // current item and view.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditorHandler.isPlaying()) {
                    mEditorHandler.pause();
                }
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

        // Subtitle list driven by mStickerInfos; a row click seeks to the item's start, scrolls
        // the strip there and makes a copy of it current.
        adapter = new BaseRecyclerAdapter<WordInfo2>(getActivity()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new AddItem<>(SubtitleFragment2.this);
            }
        };
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mEditorHandler.isPlaying()) {
                    mEditorHandler.pause();
                }
                mEditorHandler.seekTo((int) adapter.getItem(position).getStart());
                onScrollProgress((int) adapter.getItem(position).getStart());
                mAddStep = false;
                mCurInfo = null;
                mCurInfo = new WordInfo2(adapter.getItem(position));
                checkVisible(mCurInfo);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setData(mStickerInfos);

        trbRattingBar = (TwoWayRattingBar) mRoot.findViewById(R.id.trbRattingBar);
        // Two-thumb bar for the span range on the live view; deftView resets it to the full range
        // 0 to 1.
        trbRattingBar.setOnProgressChangeListener(new TwoWayRattingBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(float leftProgress, float rightProgress) {
                LogUtils.e("onProgressChange", leftProgress + "====" + rightProgress);
                if (null != mSprCurView) {
                    mSprCurView.setStartEnd(leftProgress, rightProgress);
                }
            }
        });
        mTTFLayout = mRoot.findViewById(R.id.subtitle_ttf_layout);
        mColorLayout = mRoot.findViewById(R.id.subtitle_color_layout);
        mSizeLayout = mRoot.findViewById(R.id.subtitle_size_layout);
        mAnimLayout = mRoot.findViewById(R.id.subtitle_anim_layout);
        mCaptionAnimHandler = new CaptionAnimHandler(mAnimLayout);

        mStrokeLayout = mRoot.findViewById(R.id.subtitle_stroke_layout);
        mPositionLayout = mRoot.findViewById(R.id.subtitle_position_layout);
        mCaptionPositionHandler = new CaptionPositionHandler();

        mColorEditLayout = mRoot.findViewById(R.id.subtitle_color_edit_layout);
        mStrokeEditLayout = mRoot.findViewById(R.id.subtitle_stroke_edit_layout);

        mGvTTF = (GridView) mRoot.findViewById(R.id.gridview_ttf);
        mSbBlod = (CheckBox) mRoot.findViewById(R.id.cbSubtitleBold);
        mSbItalic = (CheckBox) mRoot.findViewById(R.id.cbSubtitleItalic);
        mSbShadow = (CheckBox) mRoot.findViewById(R.id.cbSubtitleShadow);
        mColorPicker = (RecyclerView) mRoot.findViewById(R.id.subtitle_picker);
        mColorPicker.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getActivity(), false, false));
        mStrokePicker = (RecyclerView) mRoot.findViewById(R.id.subtitle_stroke_picker);
        mStrokePicker.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getActivity(), false, false));
        // Each ColorItem asks for mColorCheckId through a callback to know which swatch to
        // highlight.
        mColorAdapter = new BaseRecyclerAdapter<ColorItem.ColorBean>(getContext()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new ColorItem(new ColorItem.IlastCheckId() {
                    @Override
                    public int getIastCheck() {
                        return mColorCheckId;
                    }
                });
            }
        };
        mColorPicker.setAdapter(mColorAdapter);
        // A swatch click records the index, refreshes highlights, sets the text color and adds a
        // color span (stroke flag false) over the view's current span range.
        mColorAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mCurInfo != null) {
                    mColorCheckId = position;
                    mColorAdapter.notifyDataSetChanged();
                    mCurInfo.setInputTextColor(mColorAdapter.getItem(position).color);
                    if (mSprCurView != null) {
                        setSpan(new ISpan(0, mColorAdapter.getItem(position).color, mSprCurView.getSpan().getStart(), mSprCurView.getSpan().getEnd(), false));
                    }
                }
            }
        });
        mStrokeAdapter = new BaseRecyclerAdapter<ColorItem.ColorBean>(getContext()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new ColorItem(new ColorItem.IlastCheckId() {
                    @Override
                    public int getIastCheck() {
                        return mStrokeCheckId;
                    }
                });
            }
        };
        mStrokePicker.setAdapter(mStrokeAdapter);
        // Same flow as the color picker but writes the shadow color, and its span carries the
        // stroke flag true.
        mStrokeAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mCurInfo != null) {
                    mStrokeCheckId = position;
                    mStrokeAdapter.notifyDataSetChanged();
                    mCurInfo.setShadowColor(mStrokeAdapter.getItem(position).color);
                    if (mSprCurView != null) {
                        setSpan(new ISpan(0, mStrokeAdapter.getItem(position).color, mSprCurView.getSpan().getStart(), mSprCurView.getSpan().getEnd(), true));
                    }
                }
            }
        });
        colorList = new ArrayList<>(Arrays.asList(ResourcesUtils.getStrings(R.array.line_color)));
        setColor();

        mIvColorEditBack = (ImageView) mRoot.findViewById(R.id.ivSubtitleColorEditBack);
        mIvStrokeEditBack = (ImageView) mRoot.findViewById(R.id.ivSubtitleStrokeEditBack);
        mSbSubtitleSize = (SeekBar) mRoot.findViewById(R.id.sbSubtitleSize);
        mSbColorAlpha = (SeekBar) mRoot.findViewById(R.id.sbSubtitleColorAlpha);
        mSbStrokeAlpha = (SeekBar) mRoot.findViewById(R.id.sbStrokeAlpha);
        mSbStrokeWidth = (SeekBar) mRoot.findViewById(R.id.sbStrokeWdith);
        mTvSubtitleSize = (TextView) mRoot.findViewById(R.id.tvSubtitleSize);
        tvStrokeWdithSize = (TextView) mRoot.findViewById(R.id.tvStrokeWdithSize);
        mTvColorEdit = (ImageView) mRoot.findViewById(R.id.tvColorEdit);
        mTvStrokeEdit = (ImageView) mRoot.findViewById(R.id.tvStrokeEdit);

        mTvColorEdit.setOnClickListener(mOnColorEditClickListener);
        mTvStrokeEdit.setOnClickListener(mOnStrokeEditClickListener);

        mSbSubtitleSize.setOnSeekBarChangeListener(mOnSizeChangeListener);
        mIvColorEditBack.setOnClickListener(mOnColorEditBackClickListener);
        mIvStrokeEditBack.setOnClickListener(mOnStrokeEditBackClickListener);
        mSbColorAlpha.setOnSeekBarChangeListener(mOnColorAlphaChangeListener);
        mSbStrokeAlpha.setOnSeekBarChangeListener(mOnStrokeAlphaChangeListener);
        mSbStrokeWidth.setOnSeekBarChangeListener(mOnStrokeWidthChangeListener);
        mTvColorAlphaPercent = (TextView) mRoot.findViewById(R.id.tvColorAlphaPercent);
        mTvStrokeAlphaPercent = (TextView) mRoot.findViewById(R.id.tvStrokeAlphaPercent);
    }

    /**
     * Selected swatch indices; deftView sets both to 0, which setColor fills with white for text
     * and the theme color for stroke.
     */
    private int mColorCheckId;

    private int mStrokeCheckId;
    private RecyclerView mColorPicker;
    private RecyclerView mStrokePicker;
    private BaseRecyclerAdapter<ColorItem.ColorBean> mColorAdapter;
    private BaseRecyclerAdapter<ColorItem.ColorBean> mStrokeAdapter;
    private List<String> colorList;

    /**
     * Builds both palettes: text colors start with white then the theme color, stroke colors with
     * the theme color then black, and each resource color follows flagged false. The lead entries
     * give index 0 its meaning in deftView.
     */
    private void setColor() {
        List<ColorItem.ColorBean> mColor = new ArrayList<>();
        List<ColorItem.ColorBean> mStroke = new ArrayList<>();
        mColor.add(new ColorItem.ColorBean(Color.parseColor("#ffffff"), true));
        mColor.add(new ColorItem.ColorBean(Color.parseColor("#" + paramColor), true));
        mStroke.add(new ColorItem.ColorBean(Color.parseColor("#" + paramColor), true));
        mStroke.add(new ColorItem.ColorBean(Color.parseColor("#000000"), true));
        for (int i = 0; i < colorList.size(); i++) {
            mColor.add(new ColorItem.ColorBean(Color.parseColor(colorList.get(i)), false));
            mStroke.add(new ColorItem.ColorBean(Color.parseColor(colorList.get(i)), false));
        }
        mColorAdapter.setData(mColor);
        mStrokeAdapter.setData(mStroke);
    }

    /**
     * Adds the span to the item and pushes the item's whole span list to the live view; callers
     * check that mSprCurView is non-null.
     */
    private void setSpan(ISpan span) {
        if (mCurInfo != null) {
            mCurInfo.setmSpanList(span);
            mSprCurView.setSpan(mCurInfo.getmSpanList());
        }
    }

    /**
     * Supplies the overlay that holds subtitle views and the host callbacks; both are used from
     * init onwards.
     */
    public void setHandler(FrameLayout sublayout, ISubHandler listener) {
        mLinearWords = sublayout;
        mSpListener = listener;
    }

    private ISubHandler mSpListener;
    /**
     * 位置
     */
    private CaptionPositionHandler mCaptionPositionHandler;
    /**
     * 动画
     */
    private CaptionAnimHandler mCaptionAnimHandler;
    private View mPositionLayout;

    /**
     * Checkbox listeners are detached before teardown, and the receivers registered in
     * onCreateView are unregistered.
     */
    @Override
    public void onDestroyView() {
        mRgMenu.setOnCheckedChangeListener(null);
        mSbBlod.setOnCheckedChangeListener(null);
        mSbItalic.setOnCheckedChangeListener(null);
        mSbShadow.setOnCheckedChangeListener(null);
        super.onDestroyView();
        getActivity().unregisterReceiver(mReceiver);
        getActivity().unregisterReceiver(mReceiverDownloading);
    }

    /**
     * 当前编辑字幕
     */
    private WordInfo2 mCurInfo;

    /**
     * Frees the strip and detaches timeline listeners; bUIPrepared is cleared so a new view
     * rebuilds thumbnails.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bUIPrepared = false;
        mSubLine.recycle(true);
        mScrollView.removeScrollListener(mThumbOnScrollListener);
        mScrollView.setViewTouchListener(null);
        mSubLine.setSubtitleThumbNailListener(null);
    }

    /**
     * 设置当前进度文本
     *
     * @param progress 进度
     */
    private void setProgressText(int progress) {
        mTvProgress.setText(DateTimeUtils.stringForMillisecondTime(progress));
    }

    /**
     * 当拖动数组更新的时候更新数据
     */
    private void updateItem(WordInfo2 info) {
        if (info != null) {
            int progress = (int) ((info.getEnd() - info.getStart()) / 2 + info.getStart());
            initWords(progress);
            clearView(progress);
        }
    }

    /**
     * Returns null when no item has that id.
     */
    private WordInfo2 getItem(int id) {
        int index = getIndex(id);
        return (index != -1) ? mStickerInfos.get(index) : null;
    }

    /**
     * The bounds check is redundant with getIndex but keeps remove from throwing on -1.
     */
    private void removeById(int id) {// 删除字幕数据
        int index = getIndex(id);
        if (index > -1 && index <= (mStickerInfos.size() - 1)) {
            mStickerInfos.remove(index);
        }
    }

    /**
     * Reloads the list from TempVideoParams and clears each item's change flag. With isInit the
     * clones are also kept in mTempWordList; the discard path passes false so that snapshot stays.
     */
    private void onListReset(boolean isInit) {
        mStickerInfos.clear();
        if (isInit) {
            mTempWordList.clear();
        }
        ArrayList<WordInfo2> tempList = TempVideoParams.getInstance().getSubtitleDurationChecked();
        WordInfo2 temp;
        int len = tempList.size();
        for (int i = 0; i < len; i++) {
            temp = tempList.get(i);
            temp.resetChanged();
            mStickerInfos.add(temp);
            if (isInit) {
                mTempWordList.add(temp.clone());
            }
        }
    }

    /**
     * 进入字幕模式 编辑模式
     */
    private void init() {
        TTFData.getInstance().initilize(mContext);
        mIsSubing = true;
        mAddStep = false;
        mCaptionPositionHandler.init(mPositionLayout, mPositionChangeListener);
        mDuration = mEditorHandler.getDuration();
        mLayoutWidth = mLinearWords.getWidth();
        mLayoutHeight = mLinearWords.getHeight();
        onListReset(true);
        mViewWordHint.setVisibility(View.VISIBLE);
        mMenuLayout.setVisibility(View.GONE);
        mAddLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.editor_preview_slide_in));
        mAddLayout.setVisibility(View.VISIBLE);
        initThumbTimeLine();

        setImage(R.drawable.edit_music_play);
        mTvAdd.setText(R.string.add_subtitle);
        if (mEditorHandler != null) {
            mEditorHandler.registerEditorPostionListener(mEditorPreivewPositionListener);
            mEditorHandler.reload(false);
            mEditorHandler.seekTo(0);
        }
        mSubLine.setCantouch(true);
        mSubLine.setMoveItem(true);
        mPlayState.setOnClickListener(onStateChangeListener);
        mTTFHandler = new TTFHandler(mGvTTF, mTTFListener, false, ttfUrl);
    }

    /**
     * Second stage, run from onEditorPrepred: hands the snapshot editor to the strip, scrolls to
     * zero and posts resetSpDataRunnable 100 ms later.
     */
    private void initThumbTimeLine(VirtualVideo virtualVideo) {
        mSubLine.setVirtualVideo(virtualVideo);
        mSubLine.prepare(mScrollView.getHalfParentWidth() + mHalfWidth);
        onScrollProgress(0);
        mSubLine.postDelayed(resetSpDataRunnable, 100);
    }

    /**
     * Sizes the strip so time zero and the end can reach the screen centre. For example, screen
     * 1080 gives mHalfWidth 540; with button size 100 the left half is 440, and with padding 20
     * the left margin is 420 and the right margin 520. setDuration returns {width, height}.
     */
    private void initThumbTimeLine() {
        mScrollView.setHalfParentWidth(mHalfWidth - mStateSize);
        int[] params = mSubLine.setDuration(mDuration, mScrollView.getHalfParentWidth());
        mScrollView.setLineWidth(params[0]);
        mScrollView.setDuration(mDuration);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(params[0] + mSubLine.getpadding() * 2, params[1]);
        lp.setMargins(mScrollView.getHalfParentWidth() - mSubLine.getpadding(), 0, mHalfWidth - mSubLine.getpadding(), 0);
        mSubLine.setLayoutParams(lp);

        FrameLayout.LayoutParams lframe = new FrameLayout.LayoutParams(lp.width + lp.leftMargin + lp.rightMargin, lp.height);
        lframe.setMargins(0, 0, 0, 0);
        mMediaLinearLayout.setLayoutParams(lframe);
        mSubLine.prepare(mScrollView.getHalfParentWidth() + mHalfWidth);
        mViewWordHint.setVisibility(View.GONE);
    }

    /**
     * Buttons and strip highlight change only outside the timing step, but the list always redraws
     * so its selected row follows getIastCheck.
     */
    private void checkVisible(WordInfo2 current) {
        if (!mAddStep) {
            if (current != null) {
                mBtnDelete.setVisibility(View.VISIBLE);
                mTvAdd.setText(R.string.edit_subtitle);
                mSubLine.showCurrent(current.getId());
                btnRight.setVisibility(View.VISIBLE);
            } else {
                mTvAdd.setText(R.string.add_subtitle);
                mBtnDelete.setVisibility(View.GONE);
                btnRight.setVisibility(View.INVISIBLE);
                mSubLine.setShowCurrentFalse();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onToast(final String toast) {
        Utils.autoToastNomal(mContext, toast);
    }

    /**
     * 结束添加逻辑
     */
    private void onWordEnd() {
        boolean hasExit = false;
        if (mCurInfo != null) {// 添加字幕完成生效时
            mAddStep = false;
            mSubLine.setIsAdding(mAddStep);
            pauseVideo();
            mCurInfo.setEnd(mEditorHandler.getCurrentPosition());
            mCurInfo.setAnimType(mCaptionAnimHandler.getAnimation(mCurInfo), mCaptionAnimHandler.getCheckedId(), mCaptionAnimHandler.getTime());
            onSaveToList(false);
            int end = (int) mCurInfo.getEnd();
            mSubLine.replace(mCurInfo.getId(), (int) mCurInfo.getStart(), end);
            if (mSprCurView != null) {
                hasExit = (getOldWord(mSprCurView.getId()) != null);
                if (hasExit) {
                    mSubLine.replace(mCurInfo.getId(), mCurInfo.getText());
                } else {
                    mSubLine.removeById(mSprCurView.getId());
                    mSubLine.clearCurrent();
                }
                mSprCurView = null;
            }
            end += 0;
            // Scroll target is kept inside the video, e.g. end 60000 with duration 60000 becomes
            // 59980.
            if (end >= mEditorHandler.getDuration()) {
                end = mEditorHandler.getDuration() - 20;
            }
            mCurInfo = null;
            onScrollProgress(end);
            checkVisible(mCurInfo);
        }
    }

    /**
     * Both helpers keep the play button icon in step with the player.
     */
    private void playVideo() {
        mEditorHandler.start();
        setImage(R.drawable.edit_music_pause);
    }

    private void pauseVideo() {
        mEditorHandler.pause();
        setImage(R.drawable.edit_music_play);
    }

    /**
     * @param clearCurrent 保存当前显示
     *                     保存字幕数据设置数组
     */
    private void saveInfo(boolean clearCurrent) {
        int[] mTime;
        mTime = mSubLine.getCurrent(mSprCurView.getId());
        if (mTime != null) {
            mCurInfo.setStart(mTime[0]);
            mCurInfo.setEnd(mTime[1]);
        }
        if (mSprCurView != null) {
            mCurInfo.setmShowRectF(new RectF(mSprCurView.getLeft() * 1.0f / mLayoutWidth, mSprCurView.getTop() * 1.0f / mLayoutHeight,
                    mSprCurView.getRight() * 1.0f / mLayoutWidth, mSprCurView.getBottom() * 1.0f / mLayoutHeight));
            mCurInfo.setAnimType(mCaptionAnimHandler.getAnimation(mCurInfo), mCaptionAnimHandler.getCheckedId(), mCaptionAnimHandler.getTime());
        }
        mSubLine.replace(mCurInfo.getId(), (int) mCurInfo.getStart(), (int) mCurInfo.getEnd());
        int re = getIndex(mCurInfo.getId());
        if (re > -1) {
            mStickerInfos.set(re, mCurInfo);
        } else {
            mStickerInfos.add(mCurInfo);
        }
        checkVisible(mCurInfo);
        // Restarting is done by stop then start.
        if (clearCurrent && mEditorHandler != null) {
            mEditorHandler.stop();
            mEditorHandler.start();
        }
    }

    private TTFHandler mTTFHandler;

    /**
     * Linear search by id returning the first match, or -1 when absent.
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
     * Renders every subtitle for the given output size through SubtitleExportUtils; results go to
     * the callback.
     */
    public void onExport(int nOutVideoWidth, int nOutVideoHeight, IExportSpecial back) {
        SubtitleExportUtils sexpUtils = new SubtitleExportUtils(mContext, mStickerInfos, nOutVideoWidth, nOutVideoHeight);
        sexpUtils.onExport(back);
    }

    public interface ISpecialLoading {
        void onComplete();
    }

    /**
     * Re-renders subtitles for a new overlay size. A zero dimension or an unchanged size completes
     * at once; otherwise every item is marked changed, exported at the new size, and the stored
     * overlay size is re-read before completing.
     */
    public void apply(final int width, final int height, final SubtitleFragment2.ISpecialLoading loading) {
        if (width == 0 || height == 0 || (height == mLayoutHeight && width == mLayoutWidth)) {
            loading.onComplete();
            return;
        }
        for (WordInfo2 info : mStickerInfos) {
            info.setChanged();
        }
        final SubtitleExportUtils expUtils = new SubtitleExportUtils(mContext, mStickerInfos, width, height);
        expUtils.onExport(new IExportSpecial() {

            @Override
            public void onSpecial() {
                mLayoutWidth = mLinearWords.getWidth();
                mLayoutHeight = mLinearWords.getHeight();
                loading.onComplete();
            }
        });
    }

    /**
     * Removes the item from strip and list and leaves edit state: menu hidden, nothing current, no
     * timing step.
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
     * Gets the overlay view for mCurInfo, reusing the one with the same id. A new view is added
     * after 100 ms, and only if it is still the current view and unattached, so a view replaced or
     * cleared meanwhile is never added.
     */
    private void initsp() {// 初始化sp信息
        if (mCurInfo != null) {
            mSprCurView = (SubtitleView) mLinearWords.findViewById(mCurInfo.getId());
            if (mSprCurView == null) {
                mSprCurView = SubtitleExportUtils.initItemWord(mLinearWords.getContext(), mCurInfo, mLayoutWidth, mLayoutHeight);
                final SubtitleView newView = mSprCurView;
                mLinearWords.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSprCurView != null && mSprCurView == newView && newView.getParent() == null) {
                            mLinearWords.addView(mSprCurView);
                        }
                    }
                }, 100);
            } else {
                mSprCurView.setVisibility(View.VISIBLE);
            }
            mSprCurView.setControl(true);
        }
    }

    private void onRebackMenuToAddSpecial() {// 还原添加字幕
        if (mAddLayout.getVisibility() != View.VISIBLE) {
            mAddLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the style menu for mCurInfo. It pauses playback, hides the add bar, restores the
     * animation choice and selects the color tab; apply-to-all is switched off after the tab
     * change.
     */
    private void onStartSub(boolean isdownload) {// 开始添加字幕step
        mIsSubing = true;
        if (mEditorHandler != null) {
            mEditorHandler.pause();
        }
        mMenuLayout.setVisibility(View.VISIBLE);
        mSpListener.onViewVisible(false);
        mAddLayout.setVisibility(View.GONE);
        if (mCurInfo != null && mCaptionAnimHandler != null) {
            mCaptionAnimHandler.resetCheckAnim(mCurInfo.getCheckId(), mCurInfo.getRotateAngle());
        }
        initsp();// 初始化SP信息
        ((RadioButton) mRoot.findViewById(R.id.subtitle_color)).setChecked(true);
        if (mSprCurView != null) {
            mSprCurView.setStApplyToAll(false);
        }
    }

    /**
     * Total duration in ms, read in init; used by the strip layout, getScrollX and the add-range
     * checks.
     */
    private int mDuration;

    /**
     * @param cp 当前进度
     *           显示该时间点的字幕，移除其余字幕
     */
    private void initWords(int cp) {
        WordInfo2 w = null;
        int mid = 0;
        SubtitleView tv = null;
        int len = mStickerInfos.size();
        for (int i = 0; i < len; i++) {
            w = mStickerInfos.get(i);
            mid = w.getId();
            tv = (SubtitleView) mLinearWords.findViewById(mid);
            if (w.getStart() <= cp && cp <= w.getEnd()) {
                if (tv == null) {
                    tv = SubtitleExportUtils.initItemWord(mLinearWords.getContext(), w, mLayoutWidth, mLayoutHeight);
                    mLinearWords.addView(tv);
                } else {
                    tv.setVisibility(View.VISIBLE);
                }
            } else if (tv != null) {
                mLinearWords.removeView(tv);
            }
        }
    }

    /**
     * @param cp 当前进度
     *           清除不在该时间点的字幕
     */
    private void clearView(int cp) {
        View v = null;
        int len = 0;
        for (int j = mLinearWords.getChildCount() - 1; j >= 0; j--) {
            v = mLinearWords.getChildAt(j);
            WordInfo2 w;
            if (mStickerInfos != null && v != null) {
                len = mStickerInfos.size();
                for (int i = 0; i < len; i++) {
                    w = mStickerInfos.get(i);
                    if (v.getId() == w.getId()) {
                        if (w.getStart() > cp) {
                            mLinearWords.removeView(v);
                        } else if (cp > w.getEnd()) {
                            mLinearWords.removeView(v);
                        }
                    }
                }
            } else {
                mLinearWords.removeAllViews();
            }
        }
    }

    /**
     * @param id
     * @return 当前修改item
     */
    public WordInfo2 getOldWord(int id) {
        WordInfo2 temp = null;
        for (WordInfo2 item : mStickerInfos) {
            if (item.getId() == id) {
                temp = item;
                break;
            } else {
                temp = null;
            }
        }
        return temp;
    }

    /**
     * 加载当前界面
     *
     * @param checkedId
     */
    private void onVisibile(int checkedId) {
        resetLayout();
        if (checkedId == R.id.subtitle_font) {
            if (mSprCurView != null) {
                mSprCurView.setStApplyToAll(true);
            }
            trbRattingBar.setVisibility(View.INVISIBLE);
            mSbBlod.setOnCheckedChangeListener(mOnTextStyleChangeListener);//粗体
            mSbItalic.setOnCheckedChangeListener(mOnTextStyleChangeListener);//倾斜
            mSbShadow.setOnCheckedChangeListener(mOnTextStyleChangeListener);
            hideInput();
            mTTFLayout.setVisibility(View.VISIBLE);
            mTTFHandler.refleshData();
            if (mCurInfo != null) {
                String strTTFlocal = mCurInfo.getTtfLocalPath();
                mSbBlod.setChecked(mCurInfo.isBold());
                mSbItalic.setChecked(mCurInfo.isItalic());
                mSbShadow.setChecked(mCurInfo.isShadow());
                // Highlights the grid entry whose local path matches the item's font, or resets
                // the grid when the item uses the built-in font.
                if (!TextUtils.isEmpty(strTTFlocal)) {
                    int ttfNum = mTTFHandler.ttfAdapter.getCount();
                    for (int i = 0; i < ttfNum; i++) {
                        String localPath = mTTFHandler.ttfAdapter.getItem(i).local_path;
                        if (localPath != null && localPath.equals(strTTFlocal)) {
                            mTTFHandler.ttfAdapter.setCheck(i);
                            break;
                        }
                    }
                } else {
                    mTTFHandler.ToReset();
                }
            }
        } else if (checkedId == R.id.subtitle_color) {
            hideInput();
            if (mSprCurView != null) {
                mSprCurView.setStApplyToAll(false);
            }
            trbRattingBar.setVisibility(View.VISIBLE);
            mTTFHandler.onPasue();
            mColorLayout.setVisibility(View.VISIBLE);
            if (mCurInfo != null) {
                mSbColorAlpha.setProgress((int) (100.f * mCurInfo.getInputTextColorAlpha()));
            }
            mColorAdapter.notifyDataSetChanged();
        } else if (checkedId == R.id.subtitle_size) {
            if (mSprCurView != null) {
                mSprCurView.setStApplyToAll(false);
            }
            trbRattingBar.setVisibility(View.VISIBLE);
            if (mCurInfo != null) {
                // Inverse of the size listener: progress is text size minus MIN_TEXTSIZE.
                mSbSubtitleSize.setProgress(mCurInfo.getTextSize() - SubtitleView.MIN_TEXTSIZE);
            }
            hideInput();
            mTTFHandler.onPasue();
            mSizeLayout.setVisibility(View.VISIBLE);

        } else if (checkedId == R.id.subtitle_anim) {
            if (mSprCurView != null) {
                mSprCurView.setStApplyToAll(true);
            }
            trbRattingBar.setVisibility(View.INVISIBLE);
            hideInput();
            mTTFHandler.onPasue();
            mAnimLayout.setVisibility(View.VISIBLE);
            if (mCurInfo != null) {
                ToastUtils.toastShort("动画在设置字幕完成后生效");
            }

        } else if (checkedId == R.id.subtitle_stroke) {
            if (mSprCurView != null) {
                mSprCurView.setStApplyToAll(false);
            }
            trbRattingBar.setVisibility(View.VISIBLE);
            mStrokeLayout.setVisibility(View.VISIBLE);
            if (mCurInfo != null) {
                mSbStrokeAlpha.setProgress((int) (100.f * mCurInfo.getInputTextStrokeAlpha()));
                // Inverse of the stroke-width listener: progress is width / px_20 × 100, e.g.
                // width 5 with px_20 at 20 gives 25.
                mSbStrokeWidth.setProgress((int) (mCurInfo.getInputTextStrokeWidth() * 1.0f / ResourcesUtils.getDimension(R.dimen.px_20) * 100));
                tvStrokeWdithSize.setText("默认:" + StringUtils.getObjToString(ResourcesUtils.getDimension(R.dimen.px_4), "#.#") + "   当前:" + StringUtils.getObjToString(mCurInfo.getInputTextStrokeWidth(), "#.#"));
            }
            mStrokeAdapter.notifyDataSetChanged();
            hideInput();
            mTTFHandler.onPasue();
        } else if (checkedId == R.id.subtitle_position) {
            if (mSprCurView != null) {
                mSprCurView.setStApplyToAll(true);
            }
            trbRattingBar.setVisibility(View.INVISIBLE);

            mPositionLayout.setVisibility(View.VISIBLE);

            hideInput();
            mTTFHandler.onPasue();
        }
    }

    /**
     * Hides all eight panels; every panel switch calls this first.
     */
    private void resetLayout() {
        mTTFLayout.setVisibility(View.GONE);
        mColorLayout.setVisibility(View.GONE);
        mSizeLayout.setVisibility(View.GONE);
        mAnimLayout.setVisibility(View.GONE);
        mStrokeLayout.setVisibility(View.GONE);
        mPositionLayout.setVisibility(View.GONE);
        mColorEditLayout.setVisibility(View.GONE);
        mStrokeEditLayout.setVisibility(View.GONE);
    }

    private void hideInput() {
        InputUtls.hideKeyboard(getView());
    }

    public void setImage(int imageid) {
        if (isEditing()) {
            mPlayState.setImageResource(imageid);
        }
    }

    /**
     * Returns -1 after closing the style menu, 1 after leaving edit mode with no changes, and 0
     * when the discard dialog is shown or the fragment isn't visible. A new view never saved to
     * the list is also dropped from the strip.
     */
    public int onSubBackPressed() {// 字幕编辑中状态
        int result = 0;
        if (mMenuLayout != null && mMenuLayout.getVisibility() == View.VISIBLE) {
            if (mSprCurView != null) {
                if (getOldWord(mSprCurView.getId()) == null) {
                    mSubLine.removeById(mSprCurView.getId());
                }
                mSprCurView = null;
                mLinearWords.removeAllViews();
            }
            mCurInfo = null;
            onMenuViewOnBackpressed();
            mAddStep = false;
            result = -1;
        } else if (mRoot.getVisibility() == View.VISIBLE) {
            // Leaving without a prompt needs the list to match the stored one and no handle drag
            // since entry.
            if (CommonStyleUtils.isEqualsSub(mStickerInfos,
                    TempVideoParams.getInstance().getSubtitleDurationChecked()) && !mIsUpdate) {
                onBackToActivity();
                result = 1;
            } else {
                onShowAlert();
            }
        } else {
            mIsSubing = false;
        }
        return result;
    }

    /**
     * Confirming discards edits: the list is reloaded from TempVideoParams, edit mode ends and the
     * host is told to go back.
     */
    private void onShowAlert() {
        SystemDialog dialog = new SystemDialog(mContext);
        dialog.setString(ResourcesUtils.getString(R.string.dialog_tips),
                ResourcesUtils.getString(R.string.cancel_all_changed),
                ResourcesUtils.getString(R.string.sure), ResourcesUtils.getString(R.string.cancel), true);
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDetermine(Object o) {// 不保存
                onListReset(false);
                onBackToActivity();
                mSpListener.onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * Tears down edit mode. It finishes any timing step, removes an unsaved strip entry, scrolls
     * to zero, empties the overlay, recycles the strip and unregisters from the editor. Clearing
     * bUIPrepared makes the next entry rebuild thumbnails.
     */
    private void onBackToActivity() {
        mIsUpdate = false;
        if (mAddStep) {
            onWordEnd();
        }
        if (mSprCurView != null) {
            if (getOldWord(mSprCurView.getId()) == null) {
                mSubLine.removeById(mSprCurView.getId());
            }
        }
        setProgressText(0);
        onScrollTo(0);
        mSubLine.clearCurrent();
        mLinearWords.removeAllViews();
        mAddLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.editor_preview_slide_out));
        mAddLayout.setVisibility(View.GONE);
        mSubLine.recycle();
        mIsSubing = false;

        mEditorHandler.unregisterEditorProgressListener(mEditorPreivewPositionListener);
        mSubLine.clearAll();
        bUIPrepared = false;
    }

    /**
     * Saves the current item, leaves edit mode, then writes the list to TempVideoParams. It writes
     * when the stored list is null, the sizes differ, any item isn't found by equals, or both
     * lists are empty, since then the loop never runs.
     */
    public void onSure() {
        if (isEditing()) {
            onSaveToList(false);//保存当前选择
            onBackToActivity();// 并关闭当前窗口
            // 对比字幕列表与已保存的字幕是否有变化
            ArrayList<WordInfo2> tempList = TempVideoParams.getInstance().getRSubtitleInfos();
            boolean canreset = true;
            if (tempList != null) {
                int tsize = tempList.size();
                int msize = mStickerInfos.size();
                if (msize == tsize) {
                    for (int i = 0; i < msize; i++) {
                        if (!contains(mStickerInfos.get(i), tempList)) {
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
                TempVideoParams.getInstance().setSubtitle(mStickerInfos);
            }
        }
        mAddStep = false;
        mCurInfo = null;
        checkVisible(mCurInfo);
    }

    /**
     * Membership by WordInfo2.equals, not by id.
     */
    private boolean contains(WordInfo2 info, ArrayList<WordInfo2> tempList) {
        boolean exit = false;
        int len = tempList.size();
        for (int i = 0; i < len; i++) {
            if (tempList.get(i).equals(info)) {
                exit = true;
                break;
            }
        }
        return exit;
    }

    /**
     * Index in mStickerInfos of the item being edited, or -1.
     */
    @Override
    public int getIastCheck() {
        return (mCurInfo != null) ? getIndex(mCurInfo.getId()) : -1;
    }

    /**
     * Commits the item and closes the menu. For a new item the view is removed, playback runs from
     * its start and the button reads "sure"; onScrollProgress then stretches the end with playback
     * until onWordEnd. An existing view is locked and set to apply-to-all.
     */
    private void onSaveBtnItem() {
        onSaveToList(false);
        onMenuViewOnBackpressed();
        if (mAddStep) {
            if (mSprCurView != null) {
                mLinearWords.removeView(mSprCurView);
                mSprCurView = null;
            }
            mEditorHandler.seekTo((int) mCurInfo.getStart());
            playVideo();
            mTvAdd.setText(R.string.sure);
        }
        if (mSprCurView != null) {
            mSprCurView.setControl(false);
            mSprCurView.setStApplyToAll(true);
        }
    }

    /**
     * Hides the menu, brings back the add bar and refreshes the overlay at the scroll position,
     * then tells the host the menu closed.
     */
    private void onMenuViewOnBackpressed() {// 字幕编辑模式转字幕
        if (mMenuLayout.getVisibility() == View.VISIBLE) {
            mMenuLayout.setVisibility(View.GONE);
            onRebackMenuToAddSpecial();// 回复字幕添加页面
            mViewTouchListener.onActionUp();
        }

        checkVisible(mCurInfo);

        mSpListener.onViewVisible(true);
    }

    /**
     * Saves only when both a view and an item are current; clearCurrent also drops the strip
     * highlight.
     */
    private void onSaveToList(boolean clearCurrent) {
        if (mSprCurView != null && mCurInfo != null) {
            saveInfo(clearCurrent);
        }
        if (clearCurrent) {
            mSubLine.clearCurrent();
        }
    }

    public boolean isEditing() {
        return mIsSubing;
    }

    /**
     * While timing a new subtitle the end follows playback and its strip rectangle grows; the
     * overlay, scroll and time label always follow.
     */
    private void onScrollProgress(int progress) {
        if (mCurInfo != null && mAddStep) {
            mCurInfo.setEnd(progress);
            mSubLine.update(mCurInfo.getId(), (int) mCurInfo.getStart(), progress);
        }
        initWords(progress);
        onScrollTo(getScrollX(progress));
        setProgressText(progress);
    }

    /**
     * Maps ms to a scroll offset proportional to strip width over duration, rounded up.
     */
    private int getScrollX(long progress) {
        return (int) Math.ceil(progress * (mSubLine.getThumbWidth() / mDuration));
    }

    /**
     * Sets the label to the full duration, scrolls to the strip's end and shows the play icon.
     */
    private void onScrollCompleted() {
        setProgressText(mDuration);
        onScrollTo((int) mSubLine.getThumbWidth());
        mPlayState.setImageResource(R.drawable.edit_music_play);
    }

    /**
     * @param mScrollX 滚动到指定位置
     */
    private void onScrollTo(int mScrollX) {
        // The true flag marks this as an app scroll, so the scroll listener doesn't seek the
        // player.
        mScrollView.appScrollTo(mScrollX, true);
    }

    /**
     * @param isloading 是否是在下载中
     */
    public void setIsLoading(boolean isloading) {
        if (isEditing()) {
            mIsDownloading = isloading;
            if (!isloading) {
                SysAlertDialog.cancelLoadingDialog();
            }
        }
    }

    /**
     * Resets the new item to defaults: first swatches, full range bar, default size and the font
     * handler's reset font. It then adds three spans over the whole text for color, size and
     * stroke. onActivityResult calls it before onStartSub.
     */
    public void deftView() {
        mColorCheckId = 0;
        mStrokeCheckId = 0;
        trbRattingBar.onProgressChange(0, 1);
        mColorAdapter.notifyDataSetChanged();
        if (null != mCurInfo) {
            mSbColorAlpha.setProgress((int) (100.f * mCurInfo.getInputTextColorAlpha()));
            mCurInfo.setTextSize(deftSize);
            mTTFHandler.ToReset();
            String localPath = mTTFHandler.getLocalPath();
            // The built-in default font is stored as a null path with spacing 1.
            if (localPath.equals(mContext.getString(R.string.default_ttf))) {
                mCurInfo.setTtfLocalPath(null);
                mCurInfo.setmSpace(1f);
            } else {
                mCurInfo.setTtfLocalPath(localPath);
                mCurInfo.setmSpace(mTTFHandler.getSpace());
            }
            mCurInfo.setmSpanList(new ISpan(0, mColorAdapter.getItem(mColorCheckId).color, 0, mCurInfo.getInputText().length(), false));
            mCurInfo.setmSpanList(new ISpan(deftSize, -2, 0, mCurInfo.getInputText().length(), false));
            mCurInfo.setmSpanList(new ISpan(0, mStrokeAdapter.getItem(mStrokeCheckId).color, 0, mCurInfo.getInputText().length(), true));
        }
    }

    private int deftSize;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the subtitle text editor's result. A new subtitle may only start after the theme
        // header and must fit before the trailing theme part. Example: duration 60000, header
        // 2000, last 3000 gives videoDuration 55000, so progress must be between 2000 and 57000.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            int progress = mScrollView.getProgress();
            int header = TempVideoParams.getInstance().getThemeHeader();
            if (progress < header) {
                ToastUtils.toastShort(R.string.addsticker_video_head_failed);
            } else {
                int last = TempVideoParams.getInstance().getThemeLast();
                int videoDuration = mDuration - last - header;
                if (progress > videoDuration + header) {
                    ToastUtils.toastShort(R.string.addsticker_video_end_failed);
                } else if (progress > (videoDuration + header - Math.min(videoDuration / 20, 500))) {
                    ToastUtils.toastShort(R.string.addsticker_video_between_failed);
                } else {
                    mAddStep = true;
                    // The end is the start plus a standard length, capped at the end of the main
                    // video.
                    int itemlength = CommonStyleUtils.getItemLength(videoDuration);
                    int end = progress + itemlength;
                    end = Math.min(end, (header + videoDuration));
                    // Zero size marks the item as unplaced, so the position listener places it by
                    // orientation the first time.
                    mCurInfo = new WordInfo2();
                    mCurInfo.setTimelineRange(progress, end);
                    mCurInfo.setLeft(0);
                    mCurInfo.setTop(0);
                    mCurInfo.setWidth(0);
                    mCurInfo.setHeight(0);
                    mCurInfo.setId(Utils.getWordId());
                    // The strip gets a rectangle with an empty label for the new id; the text from
                    // the editor's "data" extra goes onto the item.
                    mSubLine.addRect(progress, end, "", mCurInfo.getId());
                    mCurInfo.setInputText(data.getStringExtra("data"));
                    deftView();
                    onStartSub(true);
                }
            }
        }
    }
}
