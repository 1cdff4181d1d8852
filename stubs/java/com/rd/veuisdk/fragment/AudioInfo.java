// Stand-in for the video-editing SDK's AudioInfo (one music clip on the timeline; ms).
package com.rd.veuisdk.fragment;

import com.rd.vecore.Music;

import java.io.File;

/**
 * Setting start or end in ms also sets the Music timeline range in seconds, e.g. 1500 gives 1.5;
 * the copy constructor also carries over the trim and timeline ranges.
 */
public class AudioInfo {
    private final int mId;
    private final String mPath;
    private final Music mMusic;
    private int mStart, mEnd, mFade, mOut, mSeekBarValue = 50;

    public AudioInfo(int id, String path) {
        mId = id;
        mPath = path;
        mMusic = new Music(path);
    }

    public AudioInfo(AudioInfo o) {
        this(o.mId, o.mPath);
        mStart = o.mStart;
        mEnd = o.mEnd;
        mFade = o.mFade;
        mOut = o.mOut;
        mSeekBarValue = o.mSeekBarValue;
        mMusic.setTimeRange(o.mMusic.getTrimStart(), o.mMusic.getTrimEnd());
        mMusic.setTimelineRange(o.mMusic.getTimelineFrom(), o.mMusic.getTimelineTo());
    }

    public int getAudioInfoId() {
        return mId;
    }

    public Music getAudio() {
        return mMusic;
    }

    public int getStartRecordTime() {
        return mStart;
    }

    public void setStartRecordTime(int ms) {
        mStart = ms;
        mMusic.setTimelineRange(ms / 1000f, mEnd / 1000f);
    }

    public int getEndRecordTime() {
        return mEnd;
    }

    public void setEndRecordTime(int ms) {
        mEnd = ms;
        mMusic.setTimelineRange(mStart / 1000f, ms / 1000f);
    }

    public int getFade() {
        return mFade;
    }

    public int getInout() {
        return mOut;
    }

    public void setFadeInOut(int fadeIn, int fadeOut) {
        mFade = fadeIn;
        mOut = fadeOut;
    }

    public boolean isFadeInOut() {
        return mFade > 0 || mOut > 0;
    }

    public int getSeekBarValue() {
        return mSeekBarValue;
    }

    public void setSeekBarValue(int value) {
        mSeekBarValue = value;
    }

    @Override
    public String toString() {
        return new File(mPath).getName();
    }
}
