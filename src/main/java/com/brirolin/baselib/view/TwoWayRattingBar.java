/*
 * Draws a horizontal track, a highlighted span and two round thumbs at leftProgress and
 * rightProgress, with left never greater than right. toX and toProgress convert between progress
 * and x, insetting by padding and thumb radius so thumbs at 0 and 1 stay inside the view. Every
 * change, whether from a touch or from code, passes through onProgressChange, which clamps,
 * orders, redraws and notifies the listener.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs marking a range inside 0..1. Dragging a thumb moves it (never past the
 * other) and reports the range.
 */
public class TwoWayRattingBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChange(float leftProgress, float rightProgress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float leftProgress = 0f;
    private float rightProgress = 1f;
    /**
     * Records which thumb the current gesture moves. It is set on ACTION_DOWN and kept until the
     * next one.
     */
    private boolean draggingLeft;
    private OnProgressChangeListener listener;

    public TwoWayRattingBar(Context context) {
        this(context, null);
    }

    public TwoWayRattingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoWayRattingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours are fixed in code; nothing is read from attrs.
        trackPaint.setColor(0xff666666);
        rangePaint.setColor(0xffff9900);
        thumbPaint.setColor(0xffffffff);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets both thumbs (clamped to 0..1, left not past right) and reports the range.
     */
    public void onProgressChange(float left, float right) {
        // Min and max order the pair before clamping, so swapped arguments give the same range.
        // For example, (1.3, 0.4) becomes left 0.4, right 1.
        leftProgress = clamp(Math.min(left, right));
        rightProgress = clamp(Math.max(left, right));
        invalidate();
        if (listener != null) {
            // The listener fires on every call, including each ACTION_MOVE, even when the values
            // did not change.
            listener.onProgressChange(leftProgress, rightProgress);
        }
    }

    private float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private float radius() {
        // The thumb radius is 8dp, but never more than half the view height, so thumbs fit
        // vertically.
        return Math.min(getHeight() / 2f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
    }

    private float toX(float progress) {
        float r = radius();
        // Thumb centres travel across the content width minus one radius at each end. For example,
        // with width 216, no padding and r = 8, progress 0.25 gives 8 + 0.25 × 200 = 58.
        return getPaddingLeft() + r + progress * (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r);
    }

    private float toProgress(float x) {
        float r = radius();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        // Inverse of toX, clamped to 0..1. When there is no room to travel, such as a width of 0
        // before layout, it returns 0 instead of dividing by zero or a negative width.
        return width <= 0 ? 0 : clamp((x - getPaddingLeft() - r) / width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = radius();
        // Track half-thickness is a quarter of the radius, and at least 1 px.
        float h = Math.max(1, r / 4);
        // The full track is drawn first, so the range and the thumbs paint over it.
        canvas.drawRect(toX(0), cy - h, toX(1), cy + h, trackPaint);
        canvas.drawRect(toX(leftProgress), cy - h, toX(rightProgress), cy + h, rangePaint);
        canvas.drawCircle(toX(leftProgress), cy, r, thumbPaint);
        canvas.drawCircle(toX(rightProgress), cy, r, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar returns false, leaving the gesture to other views.
            return false;
        }
        float progress = toProgress(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is chosen, and ties go to the left one. When both thumbs sit at
                // the same point and the touch is to their right, the right thumb is chosen
                // instead. Otherwise the left thumb would be picked and then held at
                // rightProgress, so the pair could never be pulled apart.
                draggingLeft = Math.abs(progress - leftProgress) <= Math.abs(progress - rightProgress)
                        && !(leftProgress == rightProgress && progress > rightProgress);
                // Stops the parent from intercepting the rest of the gesture, so a scrolling
                // parent cannot take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // Math.min stops the left thumb at the right one; the right branch applies the
                    // mirror rule.
                    onProgressChange(Math.min(progress, rightProgress), rightProgress);
                } else {
                    onProgressChange(leftProgress, Math.max(progress, leftProgress));
                }
                return true;
            default:
                // UP, CANCEL and other actions are consumed without changing the range.
                return true;
        }
    }
}
