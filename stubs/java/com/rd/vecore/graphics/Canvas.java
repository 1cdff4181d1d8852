// Stand-in for the video-editing SDK's renderer canvas (wraps an android Canvas).
package com.rd.vecore.graphics;

import android.graphics.Rect;

import com.rd.xpk.editor.modal.MGroup;

public class Canvas {
    private final android.graphics.Canvas mCanvas;

    public Canvas(android.graphics.Canvas canvas) {
        mCanvas = canvas;
    }

    public int save() {
        return mCanvas.save();
    }

    public void restore() {
        mCanvas.restore();
    }

    public void concat(Matrix matrix) {
        mCanvas.concat(matrix);
    }

    public void drawBitmap(BitmapEx bitmap, Rect src, Rect dst, Paint paint) {
        mCanvas.drawBitmap(bitmap.getBitmap(), src, dst, paint.mPaint);
    }

    /**
     * Draws the group's first video frame (its poster) into a w x h box.
     */
    public void drawMGroupLayer(MGroup group, int w, int h, Paint paint) {
        BitmapEx poster = group.getPoster(w, h);
        if (poster != null) {
            mCanvas.drawBitmap(poster.getBitmap(), null, new Rect(0, 0, w, h), paint.mPaint);
        }
    }

    public int getWidth() {
        return mCanvas.getWidth();
    }

    public int getHeight() {
        return mCanvas.getHeight();
    }
}
