// Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh.layout): the pull-to-refresh / load-more layout.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view with a header above it and a footer below it. Pulling the content down
 * past the header height (or calling autoRefresh) starts a refresh; pulling it up past the footer
 * height, scrolling a RecyclerView content to its end (auto load-more), or calling autoLoadMore
 * starts a load-more. The listener is called at once; finishRefresh / finishLoadMore end the state.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0, STATE_REFRESHING = 1, STATE_LOADING = 2;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mFooterFollowWhenLoadFinished;
    private boolean mLoadMoreWhenContentNotFull = true;
    private float mHeaderMaxDragRate = 2.5f;
    private float mFooterMaxDragRate = 2.5f;
    private boolean mNoMoreData;
    private int mState = STATE_NONE;
    private int[] mPrimaryColors;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private int mHeaderHeight;
    private int mFooterHeight;
    private View mContent;

    private OnRefreshLoadMoreListener mListener;
    private OnMultiPurposeListener mMultiListener;

    private int mSpinner;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownY;
    private int mDownSpinner;
    private boolean mDragging;

    private final RecyclerView.OnScrollListener mAutoLoadListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Headers and footers placed in the layout file.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            }
        }
    }

    /**
     * The first child that is neither a header nor a footer is the content.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshInternal)) {
            mContent = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(mAutoLoadListener);
            }
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == viewOf(mRefreshHeader) || child == viewOf(mRefreshFooter)) {
                int h = child == viewOf(mRefreshHeader) ? mHeaderHeight : mFooterHeight;
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width),
                        h > 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == viewOf(mRefreshHeader)) {
                child.layout(left, top - h, left + w, top);
            } else if (child == viewOf(mRefreshFooter)) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
            child.setTranslationY(mSpinner);
        }
    }

    private static View viewOf(RefreshInternal internal) {
        return internal != null ? internal.getView() : null;
    }

    // ---------------------------------------------------------------- header / footer

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header, int width, int height) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        mHeaderHeight = height;
        addView(header.getView(), new LayoutParams(width, height));
        if (mPrimaryColors != null) {
            header.setPrimaryColors(mPrimaryColors);
        }
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer, int width, int height) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        mFooterHeight = height;
        addView(footer.getView(), new LayoutParams(width, height));
        if (mPrimaryColors != null) {
            footer.setPrimaryColors(mPrimaryColors);
        }
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    public SmartRefreshLayout setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(colors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(colors);
        }
        return this;
    }

    // ---------------------------------------------------------------- settings

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    /**
     * Load-more starts by itself when a RecyclerView content is scrolled to its end.
     */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /**
     * With no more data, the footer may still be pulled out to show that state.
     */
    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    /**
     * false: no load-more while the content does not fill the layout.
     */
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        mFooterMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    public boolean isNoMoreData() {
        return mNoMoreData;
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    // ---------------------------------------------------------------- refresh / load-more

    /**
     * Starts a refresh as a pull would: shows the header and calls onRefresh. Returns false when
     * refresh is off or a refresh or load-more is running.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != STATE_NONE) {
            return false;
        }
        mState = STATE_REFRESHING;
        animateSpinner(mHeaderHeight, 0);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxHeaderDrag());
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts a load-more as a pull would: shows the footer and calls onLoadMore. Returns false
     * when load-more is off, there is no more data, or a refresh or load-more is running.
     */
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        mState = STATE_LOADING;
        animateSpinner(-mFooterHeight, 0);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterHeight, maxFooterDrag());
        }
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
        return true;
    }

    private boolean canLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState != STATE_NONE) {
            return false;
        }
        return mLoadMoreWhenContentNotFull || mContent == null
                || mContent.canScrollVertically(-1) || mContent.canScrollVertically(1);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
            animateSpinner(0, delay);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            int delay = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
            animateSpinner(0, delay);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    private int maxHeaderDrag() {
        // Here the limit is always the height times the rate. SmartRefreshLayout itself takes a
        // max drag rate of 10 or more as an absolute height in px rather than a multiplier.
        return (int) (mHeaderHeight * mHeaderMaxDragRate);
    }

    private int maxFooterDrag() {
        return (int) (mFooterHeight * mFooterMaxDragRate);
    }

    // ---------------------------------------------------------------- moving

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        if (spinner >= 0 && mRefreshHeader != null) {
            float percent = mHeaderHeight > 0 ? 1f * spinner / mHeaderHeight : 0;
            mRefreshHeader.onMoving(dragging, percent, spinner, mHeaderHeight, maxHeaderDrag());
            if (mMultiListener != null) {
                mMultiListener.onHeaderMoving(mRefreshHeader, dragging, percent, spinner, mHeaderHeight, maxHeaderDrag());
            }
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            float percent = mFooterHeight > 0 ? -1f * spinner / mFooterHeight : 0;
            mRefreshFooter.onMoving(dragging, percent, -spinner, mFooterHeight, maxFooterDrag());
            if (mMultiListener != null) {
                mMultiListener.onFooterMoving(mRefreshFooter, dragging, percent, -spinner, mFooterHeight, maxFooterDrag());
            }
        }
    }

    private void animateSpinner(int target, int delay) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.setStartDelay(delay);
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        mAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownSpinner = mSpinner;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState == STATE_NONE && Math.abs(dy) > mTouchSlop) {
                    boolean atTop = mContent == null || !mContent.canScrollVertically(-1);
                    boolean atBottom = mContent == null || !mContent.canScrollVertically(1);
                    if (dy > 0 && mEnableRefresh && atTop && mRefreshHeader != null) {
                        mDragging = true;
                    } else if (dy < 0 && atBottom && mRefreshFooter != null
                            && (canLoadMore() || (mNoMoreData && mFooterFollowWhenLoadFinished))) {
                        mDragging = true;
                    }
                    if (mDragging) {
                        mDownY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            // No child took the touch: watch it here for a pull.
            onInterceptTouchEvent(ev);
            if (!mDragging) {
                return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content moves by half the finger distance, clamped to the max drag.
                // SmartRefreshLayout itself damps the drag nonlinearly, so the spinner approaches
                // the max drag height smoothly instead of stopping at a hard limit.
                int spinner = mDownSpinner + (int) ((ev.getY() - mDownY) / 2);
                spinner = Math.max(-maxFooterDrag(), Math.min(maxHeaderDrag(), spinner));
                moveSpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mSpinner > 0 && mSpinner >= mHeaderHeight && autoRefresh()) {
                    return true;
                }
                if (mSpinner < 0 && -mSpinner >= mFooterHeight && autoLoadMore()) {
                    return true;
                }
                animateSpinner(0, 0);
                return true;
            default:
                return true;
        }
    }
}
