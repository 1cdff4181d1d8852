// Stand-in for the video-editing SDK's engine audio track.
package com.rd.xpk.editor.modal;

public class AudioObject extends M {
    private final String mPath;
    private int mAudioType, mMixFactor = 100;

    public AudioObject(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setAudioType(int type) {
        mAudioType = type;
    }

    public void setMixFactor(int factor) {
        mMixFactor = factor;
    }
}
