// Stand-in for the video-editing SDK's engine video track.
package com.rd.xpk.editor.modal;

import android.graphics.Rect;

public class VideoObject extends M {
    private final String mPath;
    private final int mDuration, mWidth, mHeight;
    private int mLayoutMode;
    private final Rect mClip = new Rect();
    private boolean mRepeat, mAudioMute;

    public VideoObject(String path, int durationMs, int width, int height, boolean ignored) {
        mPath = path;
        mDuration = durationMs;
        mWidth = width;
        mHeight = height;
        mTrimEnd = durationMs;
    }

    public String getMediaFilePath() {
        return mPath;
    }

    public void setLayoutMode(int mode) {
        mLayoutMode = mode;
    }

    public void setClipRectangle(Rect clip, Rect show) {
        mClip.set(clip);
    }

    public void enableRepeat(boolean repeat) {
        mRepeat = repeat;
    }

    public void setAudioMute(boolean mute) {
        mAudioMute = mute;
    }
}
