// Stand-in for the video-editing SDK's DragView: a picture placed over the preview, movable, with delete and mirror handles.
package com.rd.veuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.rd.vecore.models.FlipType;

public class DragView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int[] mParentWH;
    private final int mAngle;
    private final float mDisf;
    private final float mHandle;
    /**
     * Centre of the picture as fractions (0..1) of the parent.
     */
    private float mCx, mCy;
    private Bitmap mBitmap;
    private FlipType mFlipType;
    private boolean mControl, mDragging;
    private float mLastX, mLastY;
    private onDelListener mDelListener;
    private onMirrorListener mMirrorListener;

    public DragView(Context context, int angle, float disf, int[] parentWH, PointF center, String imagePath, FlipType flipType) {
        super(context);
        mAngle = angle;
        mDisf = disf > 0 ? disf : 1f;
        mParentWH = parentWH;
        mCx = center.x;
        mCy = center.y;
        mFlipType = flipType == null ? FlipType.FLIP_TYPE_NONE : flipType;
        mHandle = 12 * context.getResources().getDisplayMetrics().density;
        setImageStyle(imagePath, true);
    }

    public void setControl(boolean control) {
        mControl = control;
        invalidate();
    }

    public void setDelListener(onDelListener listener) {
        mDelListener = listener;
    }

    public void setMirrorListener(onMirrorListener listener) {
        mMirrorListener = listener;
    }

    public FlipType getFlipType() {
        return mFlipType;
    }

    public void setFlipType(FlipType flipType) {
        mFlipType = flipType == null ? FlipType.FLIP_TYPE_NONE : flipType;
        invalidate();
    }

    public void setImageStyle(String path, boolean fit) {
        mBitmap = path == null ? null : BitmapFactory.decodeFile(path);
        invalidate();
    }

    public int getRotateAngle() {
        return mAngle;
    }

    public float getDisf() {
        return mDisf;
    }

    private float parentW() {
        return getWidth() > 0 ? getWidth() : Math.max(1, mParentWH[0]);
    }

    private float parentH() {
        return getHeight() > 0 ? getHeight() : Math.max(1, mParentWH[1]);
    }

    /**
     * The picture fits half the parent, scaled by disf.
     */
    private RectF drawRect() {
        float pw = parentW(), ph = parentH();
        float bw = mBitmap != null ? mBitmap.getWidth() : 1, bh = mBitmap != null ? mBitmap.getHeight() : 1;
        float f = Math.min(pw / 2 / bw, ph / 2 / bh) * mDisf;
        float w = bw * f, h = bh * f, cx = mCx * pw, cy = mCy * ph;
        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    /**
     * The picture's place as fractions (0..1) of the parent.
     */
    public RectF getSrcRectF() {
        RectF r = drawRect();
        float pw = parentW(), ph = parentH();
        return new RectF(r.left / pw, r.top / ph, r.right / pw, r.bottom / ph);
    }

    public void recycle() {
        mBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = drawRect();
        canvas.save();
        canvas.rotate(mAngle, r.centerX(), r.centerY());
        if (mFlipType == FlipType.FLIP_TYPE_HORIZONTAL) {
            canvas.scale(-1, 1, r.centerX(), r.centerY());
        }
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, null, r, mPaint);
        }
        canvas.restore();
        if (mControl) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            canvas.drawRect(r, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.RED);
            canvas.drawCircle(r.left, r.top, mHandle, mPaint);
            mPaint.setColor(Color.BLUE);
            canvas.drawCircle(r.right, r.top, mHandle, mPaint);
        }
    }

    private boolean near(float x, float y, float hx, float hy) {
        return Math.abs(x - hx) <= mHandle * 1.5f && Math.abs(y - hy) <= mHandle * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mControl) {
            return false;
        }
        RectF r = drawRect();
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (near(x, y, r.left, r.top)) {
                    if (mDelListener != null) {
                        mDelListener.onDelete(this);
                    }
                    return false;
                }
                if (near(x, y, r.right, r.top)) {
                    setFlipType(mFlipType == FlipType.FLIP_TYPE_NONE ? FlipType.FLIP_TYPE_HORIZONTAL : FlipType.FLIP_TYPE_NONE);
                    if (mMirrorListener != null) {
                        mMirrorListener.onMirror(this, mFlipType);
                    }
                    return false;
                }
                mDragging = r.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mCx = Math.max(0, Math.min(1, mCx + (x - mLastX) / parentW()));
                    mCy = Math.max(0, Math.min(1, mCy + (y - mLastY) / parentH()));
                    invalidate();
                }
                break;
            default:
                mDragging = false;
        }
        mLastX = x;
        mLastY = y;
        return mDragging || ev.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    public interface onDelListener {
        void onDelete(DragView view);
    }

    public interface onMirrorListener {
        void onMirror(DragView view, FlipType flipType);
    }
}
