// Stand-in for the video-editing SDK's renderer paint (wraps an android Paint).
package com.rd.vecore.graphics;

public class Paint {
    final android.graphics.Paint mPaint;

    public Paint(int flags) {
        mPaint = new android.graphics.Paint(flags);
    }

    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter filter) {
        mPaint.setColorFilter(filter == null ? null : filter.mFilter);
    }
}
