// Stand-in for the video-editing SDK's timeline scroller: scrollX maps linearly to time (ms).
package com.rd.veuisdk.videoeditor.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class TimelineHorizontalScrollView extends HorizontalScrollView {
    private final List<ScrollViewListener> mListeners = new ArrayList<>();
    private IViewTouchListener mTouchListener;
    private boolean mUserScrolling = true, mAppScroll;
    private int mHalfParentWidth, mLineWidth, mDuration;

    public TimelineHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TimelineHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public void enableUserScrolling(boolean enable) {
        mUserScrolling = enable;
    }

    public void addScrollListener(ScrollViewListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeScrollListener(ScrollViewListener listener) {
        mListeners.remove(listener);
    }

    public void setViewTouchListener(IViewTouchListener listener) {
        mTouchListener = listener;
    }

    public int getHalfParentWidth() {
        return mHalfParentWidth;
    }

    public void setHalfParentWidth(int width) {
        mHalfParentWidth = width;
    }

    public void setLineWidth(int width) {
        mLineWidth = width;
    }

    public void setDuration(int durationMs) {
        mDuration = durationMs;
    }

    /**
     * Time (ms) under the play head.
     */
    public int getProgress() {
        if (mLineWidth <= 0) {
            return 0;
        }
        return (int) Math.max(0, Math.min(mDuration, (long) getScrollX() * mDuration / mLineWidth));
    }

    /**
     * Stops a running fling.
     */
    public void resetForce() {
        fling(0);
    }

    /**
     * Scrolls from code; listeners see appScroll so they do not seek the player back.
     */
    public void appScrollTo(int x, boolean appScroll) {
        mAppScroll = appScroll;
        scrollTo(x, 0);
        mAppScroll = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (ScrollViewListener listener : new ArrayList<>(mListeners)) {
            listener.onScrollProgress(this, l, t, mAppScroll);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mUserScrolling && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mUserScrolling) {
            return false;
        }
        boolean handled = super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                for (ScrollViewListener listener : new ArrayList<>(mListeners)) {
                    listener.onScrollBegin(this, getScrollX(), getScrollY(), false);
                }
                if (mTouchListener != null) {
                    mTouchListener.onActionDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchListener != null) {
                    mTouchListener.onActionMove();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchListener != null) {
                    mTouchListener.onActionUp();
                }
                for (ScrollViewListener listener : new ArrayList<>(mListeners)) {
                    listener.onScrollEnd(this, getScrollX(), getScrollY(), false);
                }
                break;
        }
        return handled;
    }
}
