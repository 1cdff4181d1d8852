// Stand-in for the video-editing SDK's TempVideoParams: the edit state shared by the panels and the export.
package com.rd.veuisdk;

import com.rd.veuisdk.fragment.AudioInfo;
import com.rd.veuisdk.model.CollageInfo;
import com.rd.veuisdk.model.StickerInfo;
import com.rd.veuisdk.model.WordInfo2;

import java.util.ArrayList;
import java.util.List;

public class TempVideoParams {
    private static final TempVideoParams INSTANCE = new TempVideoParams();
    /**
     * null until a panel has saved once.
     */
    private ArrayList<WordInfo2> mSubtitles;
    private ArrayList<StickerInfo> mSpecials;
    private ArrayList<CollageInfo> mPictures = new ArrayList<>();
    private ArrayList<AudioInfo> mMusics = new ArrayList<>();

    public static TempVideoParams getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new edit: every list empty.
     */
    public synchronized void reset() {
        mSubtitles = null;
        mSpecials = null;
        mPictures = new ArrayList<>();
        mMusics = new ArrayList<>();
    }

    public synchronized ArrayList<WordInfo2> getSubtitleDurationChecked() {
        return mSubtitles == null ? new ArrayList<WordInfo2>() : new ArrayList<>(mSubtitles);
    }

    public synchronized ArrayList<WordInfo2> getRSubtitleInfos() {
        return mSubtitles;
    }

    public synchronized void setSubtitle(ArrayList<WordInfo2> list) {
        mSubtitles = new ArrayList<>(list);
    }

    public synchronized ArrayList<StickerInfo> getSpecailsDurationChecked2() {
        return mSpecials == null ? new ArrayList<StickerInfo>() : new ArrayList<>(mSpecials);
    }

    public synchronized ArrayList<StickerInfo> getRSpecialInfos2() {
        return mSpecials;
    }

    public synchronized void setSpecial2(ArrayList<StickerInfo> list) {
        mSpecials = new ArrayList<>(list);
    }

    public synchronized ArrayList<CollageInfo> getPictureDurationChecked() {
        return new ArrayList<>(mPictures);
    }

    public synchronized void setPictures(List<CollageInfo> list) {
        mPictures = new ArrayList<>(list);
    }

    public synchronized ArrayList<AudioInfo> getMusics() {
        return new ArrayList<>(mMusics);
    }

    public synchronized void setMusicsList(ArrayList<AudioInfo> list) {
        mMusics = new ArrayList<>(list);
    }

    /**
     * Length (ms) of a theme's opening part; the stand-in has no themes.
     */
    public int getThemeHeader() {
        return 0;
    }

    public int getThemeLast() {
        return 0;
    }
}
