// Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh.layout): the three-ball footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Three balls in the normal colour; while loading they pulse in turn in the animating colour.
 */
public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xffeeeeee;
    private int animatingColor = 0xffe75946;
    private boolean animating;
    private long startTime;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BallPulseFooter setNormalColor(int color) {
        normalColor = color;
        invalidate();
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        animatingColor = color;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This stub ignores the colours, while the library's footer takes its ball colours from them
     * unless they were set by hand.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        animating = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        animating = false;
        invalidate();
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        float gap = radius * 3;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        long elapsed = System.currentTimeMillis() - startTime;
        paint.setColor(animating ? animatingColor : normalColor);
        for (int i = 0; i < 3; i++) {
            float scale = 1f;
            if (animating) {
                // Each ball shrinks and grows over 750 ms, a third of a period after the one before.
                double phase = ((elapsed + i * 120) % 750) / 750.0;
                scale = (float) (0.6 + 0.4 * Math.abs(Math.cos(Math.PI * phase)));
            }
            canvas.drawCircle(cx + (i - 1) * gap, cy, radius * scale, paint);
        }
        if (animating) {
            postInvalidateDelayed(16);
        }
    }
}
