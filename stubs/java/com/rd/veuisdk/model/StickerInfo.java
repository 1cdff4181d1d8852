// Stand-in for the video-editing SDK's StickerInfo, here one line overlay (rect, colour, width, alpha; ms).
package com.rd.veuisdk.model;

import android.graphics.RectF;

import com.rd.vecore.models.caption.CaptionLiteObject;

import java.util.ArrayList;
import java.util.List;

public class StickerInfo implements ICommon {
    private int mId, mStyleId, mShadowColor, mTextColor;
    private long mStart, mEnd;
    private String mText = "";
    private RectF mShowRectF = new RectF();
    /**
     * The line editor keeps the line width in disf and its alpha (0..1) in rotateAngle.
     */
    private float mDisf, mRotateAngle;
    private boolean mChanged;
    private final ArrayList<CaptionLiteObject> mSubObjects = new ArrayList<>();

    public StickerInfo() {
    }

    public StickerInfo(StickerInfo o) {
        set(o);
    }

    @Override
    public StickerInfo clone() {
        return new StickerInfo(this);
    }

    public void set(StickerInfo o) {
        mId = o.mId;
        mStyleId = o.mStyleId;
        mShadowColor = o.mShadowColor;
        mTextColor = o.mTextColor;
        mStart = o.mStart;
        mEnd = o.mEnd;
        mText = o.mText;
        mShowRectF = new RectF(o.mShowRectF);
        mDisf = o.mDisf;
        mRotateAngle = o.mRotateAngle;
        mChanged = o.mChanged;
        mSubObjects.clear();
        mSubObjects.addAll(o.mSubObjects);
    }

    @Override
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    @Override
    public long getStart() {
        return mStart;
    }

    @Override
    public long getEnd() {
        return mEnd;
    }

    public void setStart(long start) {
        mStart = start;
    }

    public void setEnd(long end) {
        mEnd = end;
    }

    public void setTimelineRange(long start, long end) {
        mStart = start;
        mEnd = end;
    }

    @Override
    public String getText() {
        return mText;
    }

    public RectF getmShowRectF() {
        return mShowRectF;
    }

    public void setmShowRectF(RectF rect) {
        mShowRectF = rect == null ? new RectF() : new RectF(rect);
    }

    public int getStyleId() {
        return mStyleId;
    }

    public void setStyleId(int id) {
        mStyleId = id;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public float getDisf() {
        return mDisf;
    }

    public void setDisf(float disf) {
        mDisf = disf;
    }

    public float getRotateAngle() {
        return mRotateAngle;
    }

    public void setRotateAngle(float angle) {
        mRotateAngle = angle;
    }

    public boolean IsChanged() {
        return mChanged;
    }

    public void setChanged() {
        mChanged = true;
    }

    public void resetChanged() {
        mChanged = false;
    }

    public void addSubObject(CaptionLiteObject object) {
        mSubObjects.add(object);
    }

    public List<CaptionLiteObject> getSubObjects() {
        return mSubObjects;
    }

    public void recycle() {
        mSubObjects.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StickerInfo)) {
            return false;
        }
        StickerInfo s = (StickerInfo) o;
        return s.mId == mId && s.mStart == mStart && s.mEnd == mEnd && s.mStyleId == mStyleId
                && s.mShadowColor == mShadowColor && s.mTextColor == mTextColor && s.mDisf == mDisf
                && s.mRotateAngle == mRotateAngle && s.mShowRectF.equals(mShowRectF) && s.mText.equals(mText);
    }

    @Override
    public int hashCode() {
        return mId;
    }
}
