/*
 * Lets the user resize or move a selection box by dragging, writing each change straight into its
 * FrameLayout.LayoutParams. ACTION_DOWN picks a mode from where the finger lands, and ACTION_MOVE
 * applies the horizontal delta within that mode's limits. Whenever the view sits in a FrameLayout,
 * every touch event is consumed.
 */
package com.brirolin.baselib.qiniu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 帧列表上的选区：拖左右把手改变起止，拖中间整体平移。
 * 位置和宽度就是它在 FrameListView 里的 FrameLayout.LayoutParams（leftMargin、width）。
 */
public class FrameSelectorView extends RelativeLayout {
    private static final int COLOR = 0xFFFF6100;
    private static final int MOVE = 0, LEFT = 1, RIGHT = 2;

    private final int handleWidth;
    private int mode;
    private float lastX;

    public FrameSelectorView(Context context) {
        super(context);
        // Handles are 10dp wide, and the border stroke is a quarter of that.
        handleWidth = (int) (context.getResources().getDisplayMetrics().density * 10);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(handleWidth / 4, COLOR);
        setBackground(border);
        addView(handle(ALIGN_PARENT_LEFT));
        addView(handle(ALIGN_PARENT_RIGHT));
    }

    private View handle(int rule) {
        View handle = new View(getContext());
        handle.setBackgroundColor(COLOR);
        LayoutParams params = new LayoutParams(handleWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        handle.setLayoutParams(params);
        return handle;
    }

    /**
     * 最小宽度：两个把手
     */
    int getMinWidth() {
        return handleWidth * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return super.onTouchEvent(event);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw X is tracked because the view itself moves during a drag, which would shift
                // any coordinates taken relative to the view.
                lastX = event.getRawX();
                float x = event.getX();
                // Grab zones reach two handle widths in from each edge, wider than the drawn
                // handle: at density 3, handleWidth is 30, so x < 60 grabs the left edge.
                mode = x < handleWidth * 2 ? LEFT : x > getWidth() - handleWidth * 2 ? RIGHT : MOVE;
                // Keeps the parent chain from intercepting the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - lastX);
                lastX = event.getRawX();
                if (mode == LEFT) {
                    // Dragging the left edge keeps the right edge fixed; dx is limited so
                    // leftMargin stays at least 0 and width stays at least two handles.
                    dx = Math.max(-params.leftMargin, Math.min(dx, params.width - getMinWidth()));
                    params.leftMargin += dx;
                    params.width -= dx;
                } else if (mode == RIGHT) {
                    // Only a lower bound applies, so the right edge can move past the parent's
                    // edge.
                    params.width = Math.max(getMinWidth(), params.width + dx);
                } else {
                    // Moves the box without changing its width; the left edge stops at 0.
                    params.leftMargin = Math.max(0, params.leftMargin + dx);
                }
                setLayoutParams(params);
                return true;
            default:
                return true;
        }
    }
}
