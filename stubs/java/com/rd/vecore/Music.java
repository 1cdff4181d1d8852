// Stand-in for the video-editing SDK's Music (a background-music clip; times in seconds).
package com.rd.vecore;

public class Music {
    private final String mPath;
    private float mTrimStart, mTrimEnd, mLineFrom, mLineTo;

    public Music(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setTimeRange(float start, float end) {
        mTrimStart = start;
        mTrimEnd = end;
    }

    public void setTimelineRange(float from, float to) {
        mLineFrom = from;
        mLineTo = to;
    }

    public float getTrimStart() {
        return mTrimStart;
    }

    public float getTrimEnd() {
        return mTrimEnd;
    }

    public float getTimelineFrom() {
        return mLineFrom;
    }

    public float getTimelineTo() {
        return mLineTo;
    }
}
