// Stand-in for the video-editing SDK's focus window of a template text (frames).
package com.rd.vecore.models;

public class AETextFocusTimeLine {
    private float mStartFrame, mEndFrame;

    public AETextFocusTimeLine(float startFrame, float endFrame) {
        mStartFrame = startFrame;
        mEndFrame = endFrame;
    }

    public float getStartFrame() {
        return mStartFrame;
    }

    public void setStartFrame(float frame) {
        mStartFrame = frame;
    }

    public float getEndFrame() {
        return mEndFrame;
    }

    public void setEndFrame(float frame) {
        mEndFrame = frame;
    }
}
