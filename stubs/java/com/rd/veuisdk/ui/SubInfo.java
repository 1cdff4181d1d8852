// Stand-in for the video-editing SDK's SubInfo (one item on a timeline strip; ms).
package com.rd.veuisdk.ui;

import com.rd.veuisdk.model.ICommon;

public class SubInfo {
    private int mStart, mEnd;
    private final int mId;
    private String mText = "";

    public SubInfo(int start, int end, int id) {
        mStart = start;
        mEnd = end;
        mId = id;
    }

    public SubInfo(ICommon item) {
        this((int) item.getStart(), (int) item.getEnd(), item.getId());
        mText = item.getText() == null ? "" : item.getText();
    }

    public int getId() {
        return mId;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public int getTimelinefrom() {
        return mStart;
    }

    public int getTimelineTo() {
        return mEnd;
    }

    public String getText() {
        return mText;
    }

    void set(int start, int end) {
        mStart = start;
        mEnd = end;
    }

    void setText(String text) {
        mText = text == null ? "" : text;
    }

    @Override
    public SubInfo clone() {
        SubInfo s = new SubInfo(mStart, mEnd, mId);
        s.mText = mText;
        return s;
    }
}
