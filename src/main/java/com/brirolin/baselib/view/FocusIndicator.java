/*
 * The paint colour and the single hide task are the state shared by the calls, so each call first
 * drops any pending hide before changing what is shown.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手动对焦指示框：focus() 显示白框并收缩，对焦成功变绿、失败变红后隐藏，focusCancel() 立即隐藏
 */
public class FocusIndicator extends View {
    private static final long HIDE_DELAY = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hide = () -> setVisibility(INVISIBLE);

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is two density-independent pixels, for example 6 px on a density 3 screen.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 2);
        setVisibility(INVISIBLE);
    }

    public void focus() {
        // Dropping a pending hide keeps the result of an earlier focus from hiding this new one
        // partway through.
        removeCallbacks(hide);
        paint.setColor(Color.WHITE);
        setVisibility(VISIBLE);
        setScaleX(1.5f);
        setScaleY(1.5f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        invalidate();
    }

    public void focusSuccess() {
        finish(Color.GREEN);
    }

    public void focusFail() {
        finish(Color.RED);
    }

    public void focusCancel() {
        removeCallbacks(hide);
        // The shrink animation is stopped so it does not keep scaling the hidden view.
        animate().cancel();
        setVisibility(INVISIBLE);
    }

    private void finish(int color) {
        paint.setColor(color);
        invalidate();
        removeCallbacks(hide);
        postDelayed(hide, HIDE_DELAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke width because a stroke is centred on its path;
        // without the inset, half of the outline would be clipped at the view's edges.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
