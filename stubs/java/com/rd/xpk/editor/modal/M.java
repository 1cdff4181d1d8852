// Stand-in for the video-editing SDK's engine media item (times in ms).
package com.rd.xpk.editor.modal;

public class M {
    protected int mTrimStart, mTrimEnd, mLineFrom, mLineTo;

    public void setTimeRange(int start, int end) {
        mTrimStart = start;
        mTrimEnd = end;
    }

    public void setTimelineRange(int from, int to) {
        mLineFrom = from;
        mLineTo = to;
    }

    public int getTimelineFrom() {
        return mLineFrom;
    }

    public int getTimeEnd() {
        return mTrimEnd;
    }
}
