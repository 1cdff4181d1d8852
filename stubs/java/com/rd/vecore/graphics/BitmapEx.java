// Stand-in for the video-editing SDK's renderer bitmap (wraps an android Bitmap).
package com.rd.vecore.graphics;

import android.graphics.Bitmap;

public class BitmapEx {
    private final Bitmap mBitmap;

    public BitmapEx(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public boolean isRecycled() {
        return mBitmap.isRecycled();
    }

    public int getByteCount() {
        return mBitmap.getByteCount();
    }

    public void recycle() {
        mBitmap.recycle();
    }

    public int getWidth() {
        return mBitmap.getWidth();
    }

    public int getHeight() {
        return mBitmap.getHeight();
    }
}
