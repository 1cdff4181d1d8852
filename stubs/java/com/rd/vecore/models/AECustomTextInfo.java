// Stand-in for the video-editing SDK's custom text of an AE template (its end time in seconds).
package com.rd.vecore.models;

public class AECustomTextInfo {
    private final String mText;
    private final float mEndTime;

    public AECustomTextInfo(String text, float endTime) {
        mText = text;
        mEndTime = endTime;
    }

    public String getText() {
        return mText;
    }

    public float getEndTime() {
        return mEndTime;
    }
}
