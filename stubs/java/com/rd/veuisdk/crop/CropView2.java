// Stand-in for the video-editing SDK's CropView2: a movable coloured rectangle outline, savable as a PNG.
package com.rd.veuisdk.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.rd.veuisdk.utils.Utils;

/**
 * Keeps the rectangle in bounds coordinates and scales it onto the view, or onto a bitmap when
 * saving, with the stroke scaled by the smaller axis factor. With moving enabled, a press that
 * lands inside the rectangle drags it, each step clamped against the bounds edges; any other
 * action ends the drag.
 */
public class CropView2 extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The rectangle, in the coordinates of mBounds.
     */
    private RectF mClip = new RectF(), mBounds = new RectF(0, 0, 1, 1);
    private int mColor = Color.RED, mWidth = 4;
    private boolean mCanMove;
    private float mLastX, mLastY;
    private boolean mDragging;

    public CropView2(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void initialize(RectF clip, RectF bounds, int mode) {
        mClip = new RectF(clip);
        mBounds = bounds.isEmpty() ? new RectF(0, 0, 1, 1) : new RectF(bounds);
        invalidate();
    }

    public void setColorWidth(int color, int widthPx) {
        mColor = color;
        mWidth = Math.max(1, widthPx);
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    public int getmWidth() {
        return mWidth;
    }

    public RectF getCropF() {
        return new RectF(mClip);
    }

    public void setCanMove(boolean canMove) {
        mCanMove = canMove;
    }

    private void drawRect(Canvas canvas, float w, float h, int alpha) {
        float sx = w / mBounds.width(), sy = h / mBounds.height();
        mPaint.setColor(mColor);
        mPaint.setAlpha(alpha);
        mPaint.setStrokeWidth(mWidth * Math.min(sx, sy));
        canvas.drawRect((mClip.left - mBounds.left) * sx, (mClip.top - mBounds.top) * sy,
                (mClip.right - mBounds.left) * sx, (mClip.bottom - mBounds.top) * sy, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRect(canvas, getWidth(), getHeight(), 255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanMove || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float bx = ev.getX() * mBounds.width() / getWidth() + mBounds.left;
        float by = ev.getY() * mBounds.height() / getHeight() + mBounds.top;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = mClip.contains(bx, by);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    float dx = Math.max(mBounds.left - mClip.left, Math.min(mBounds.right - mClip.right, bx - mLastX));
                    float dy = Math.max(mBounds.top - mClip.top, Math.min(mBounds.bottom - mClip.bottom, by - mLastY));
                    mClip.offset(dx, dy);
                    invalidate();
                }
                break;
            default:
                mDragging = false;
        }
        mLastX = bx;
        mLastY = by;
        return mDragging || ev.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    /**
     * Writes the outline alone on a transparent w x h PNG, with the view's alpha.
     */
    public void save(String path, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        drawRect(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight(), Math.round(getAlpha() * 255));
        Utils.save(bitmap, path, Bitmap.CompressFormat.PNG);
        bitmap.recycle();
    }
}
