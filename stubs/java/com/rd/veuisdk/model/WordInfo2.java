// Stand-in for the video-editing SDK's WordInfo2 (one subtitle: text, style, place and time in ms).
package com.rd.veuisdk.model;

import android.graphics.RectF;

import com.rd.vecore.models.caption.CaptionAnimation;
import com.rd.vecore.models.caption.CaptionLiteObject;

import java.util.ArrayList;
import java.util.List;

public class WordInfo2 implements ICommon {
    private int mId, mTextSize, mCheckId;
    private long mStart, mEnd;
    private String mInputText = "", mTtfLocalPath;
    private float mSpace = 1f, mColorAlpha = 1f, mStrokeAlpha = 1f, mStrokeWidth, mAnimTime, mRotateAngle;
    private int mTextColor = 0xffffffff, mShadowColor;
    private boolean mBold, mItalic, mShadow, mChanged;
    private double mLeft, mTop, mWidth, mHeight;
    private RectF mShowRectF = new RectF();
    private ArrayList<ISpan> mSpans = new ArrayList<>();
    private ArrayList<CaptionAnimation> mAnims = new ArrayList<>();
    private final ArrayList<CaptionLiteObject> mSubObjects = new ArrayList<>();

    public WordInfo2() {
    }

    public WordInfo2(WordInfo2 o) {
        mId = o.mId;
        mTextSize = o.mTextSize;
        mCheckId = o.mCheckId;
        mStart = o.mStart;
        mEnd = o.mEnd;
        mInputText = o.mInputText;
        mTtfLocalPath = o.mTtfLocalPath;
        mSpace = o.mSpace;
        mColorAlpha = o.mColorAlpha;
        mStrokeAlpha = o.mStrokeAlpha;
        mStrokeWidth = o.mStrokeWidth;
        mAnimTime = o.mAnimTime;
        mRotateAngle = o.mRotateAngle;
        mTextColor = o.mTextColor;
        mShadowColor = o.mShadowColor;
        mBold = o.mBold;
        mItalic = o.mItalic;
        mShadow = o.mShadow;
        mChanged = o.mChanged;
        mLeft = o.mLeft;
        mTop = o.mTop;
        mWidth = o.mWidth;
        mHeight = o.mHeight;
        mShowRectF = new RectF(o.mShowRectF);
        mSpans = new ArrayList<>(o.mSpans);
        mAnims = new ArrayList<>(o.mAnims);
        mSubObjects.addAll(o.mSubObjects);
    }

    @Override
    public WordInfo2 clone() {
        return new WordInfo2(this);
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
        return mInputText;
    }

    public String getInputText() {
        return mInputText;
    }

    public void setInputText(String text) {
        mInputText = text == null ? "" : text;
    }

    public String getTtfLocalPath() {
        return mTtfLocalPath;
    }

    public void setTtfLocalPath(String path) {
        mTtfLocalPath = path;
    }

    public float getmSpace() {
        return mSpace;
    }

    public void setmSpace(float space) {
        mSpace = space;
    }

    public float getInputTextColorAlpha() {
        return mColorAlpha;
    }

    public void setInputTextColorAlpha(float alpha) {
        mColorAlpha = alpha;
    }

    public void setInputTextColor(int color) {
        mTextColor = color;
    }

    public float getInputTextStrokeAlpha() {
        return mStrokeAlpha;
    }

    public void setInputTextStrokeAlpha(float alpha) {
        mStrokeAlpha = alpha;
    }

    public float getInputTextStrokeWidth() {
        return mStrokeWidth;
    }

    public void setInputTextStrokeWidth(float width) {
        mStrokeWidth = width;
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public List<ISpan> getmSpanList() {
        return mSpans;
    }

    /**
     * Adds a span; one styling the same property over the same characters is replaced.
     */
    public void setmSpanList(ISpan span) {
        for (int i = mSpans.size() - 1; i >= 0; i--) {
            if (mSpans.get(i).sameTarget(span)) {
                mSpans.remove(i);
            }
        }
        mSpans.add(span);
    }

    public int getTextSize() {
        return mTextSize;
    }

    public void setTextSize(int size) {
        mTextSize = size;
    }

    public boolean isBold() {
        return mBold;
    }

    public void setBold(boolean bold) {
        mBold = bold;
    }

    public boolean isItalic() {
        return mItalic;
    }

    public void setItalic(boolean italic) {
        mItalic = italic;
    }

    public boolean isShadow() {
        return mShadow;
    }

    public void setShadow(boolean shadow) {
        mShadow = shadow;
    }

    public double getLeft() {
        return mLeft;
    }

    public void setLeft(double left) {
        mLeft = left;
    }

    public double getTop() {
        return mTop;
    }

    public void setTop(double top) {
        mTop = top;
    }

    public double getWidth() {
        return mWidth;
    }

    public void setWidth(double width) {
        mWidth = width;
    }

    public double getHeight() {
        return mHeight;
    }

    public void setHeight(double height) {
        mHeight = height;
    }

    /**
     * Place of the subtitle as fractions (0..1) of the preview.
     */
    public RectF getmShowRectF() {
        return mShowRectF;
    }

    public void setmShowRectF(RectF rect) {
        mShowRectF = rect == null ? new RectF() : new RectF(rect);
    }

    public List<CaptionAnimation> getAnimType() {
        return mAnims;
    }

    public void setAnimType(List<CaptionAnimation> anims, int checkId, float time) {
        mAnims = anims == null ? new ArrayList<CaptionAnimation>() : new ArrayList<>(anims);
        mCheckId = checkId;
        mAnimTime = time;
    }

    public int getCheckId() {
        return mCheckId;
    }

    public float getRotateAngle() {
        return mRotateAngle;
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

    /**
     * Drops the rendered overlays.
     */
    public void recycle() {
        mSubObjects.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WordInfo2)) {
            return false;
        }
        WordInfo2 w = (WordInfo2) o;
        return w.mId == mId && w.mStart == mStart && w.mEnd == mEnd && w.mInputText.equals(mInputText)
                && (w.mTtfLocalPath == null ? mTtfLocalPath == null : w.mTtfLocalPath.equals(mTtfLocalPath))
                && w.mSpace == mSpace && w.mColorAlpha == mColorAlpha && w.mStrokeAlpha == mStrokeAlpha
                && w.mStrokeWidth == mStrokeWidth && w.mTextSize == mTextSize && w.mTextColor == mTextColor
                && w.mShadowColor == mShadowColor && w.mBold == mBold && w.mItalic == mItalic && w.mShadow == mShadow
                && w.mLeft == mLeft && w.mTop == mTop && w.mWidth == mWidth && w.mHeight == mHeight
                && w.mShowRectF.equals(mShowRectF) && w.mSpans.equals(mSpans) && w.mAnims.equals(mAnims);
    }

    @Override
    public int hashCode() {
        return mId;
    }
}
