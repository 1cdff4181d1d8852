// Stand-in for the video-editing SDK's ISpan: a style over characters [start, end) of a subtitle.
package com.rd.veuisdk.model;

/**
 * A size span has size > 0 and color -2; a color span has size 0; stroke marks the outline color.
 */
public class ISpan {
    private final int mSize, mColor, mStart, mEnd;
    private final boolean mStroke;

    public ISpan(int size, int color, int start, int end, boolean stroke) {
        mSize = size;
        mColor = color;
        mStart = start;
        mEnd = end;
        mStroke = stroke;
    }

    public int getSize() {
        return mSize;
    }

    public int getColor() {
        return mColor;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public boolean isStroke() {
        return mStroke;
    }

    public boolean isSizeSpan() {
        return mSize > 0 && mColor == -2;
    }

    /**
     * True when both style the same property over the same characters.
     */
    boolean sameTarget(ISpan o) {
        return o.mStart == mStart && o.mEnd == mEnd && o.isSizeSpan() == isSizeSpan() && o.mStroke == mStroke;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ISpan)) {
            return false;
        }
        ISpan s = (ISpan) o;
        return s.mSize == mSize && s.mColor == mColor && s.mStart == mStart && s.mEnd == mEnd && s.mStroke == mStroke;
    }

    @Override
    public int hashCode() {
        return ((mSize * 31 + mColor) * 31 + mStart) * 31 + mEnd;
    }
}
