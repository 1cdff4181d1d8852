// Stand-in for the video-editing SDK's CaptionLiteObject (a rendered overlay PNG placed on the timeline).
package com.rd.vecore.models.caption;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class CaptionLiteObject {
    private final String mPath;
    private final float mLeft, mTop;
    private float mStart, mEnd;
    private RectF mShowRect;
    private final List<CaptionAnimation> mAnims = new ArrayList<>();

    public CaptionLiteObject(String path, float left, float top) {
        mPath = path;
        mLeft = left;
        mTop = top;
    }

    public void setTimelineRange(float start, float end) {
        mStart = start;
        mEnd = end;
    }

    public void setShowRectangle(RectF rect) {
        mShowRect = rect == null ? null : new RectF(rect);
    }

    public void setAnimationList(List<CaptionAnimation> anims) {
        mAnims.clear();
        if (anims != null) {
            mAnims.addAll(anims);
        }
    }

    public String getPath() {
        return mPath;
    }

    public float getTimelineStart() {
        return mStart;
    }

    public float getTimelineEnd() {
        return mEnd;
    }

    public RectF getShowRectangle() {
        return mShowRect;
    }

    public List<CaptionAnimation> getAnimationList() {
        return mAnims;
    }
}
