// Stand-in for the video-editing SDK's AE fragment ready to render (drawable, groups, audio, time segments).
package com.rd.vecore.models.aefragment;

import android.content.Context;

import com.rd.drawable.CompositionDrawable;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.utils.aefragment.TimeSegment;
import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.MGroup;

import java.util.ArrayList;
import java.util.List;

public class AEFragment {
    public boolean split;
    public AEFragmentResult info;
    private CompositionDrawable mDrawable;
    private final List<MGroup> mGroups = new ArrayList<>();
    private final List<AudioObject> mAudios = new ArrayList<>();
    private final List<TimeSegment> mSegments = new ArrayList<>();
    private final List<TimeSegment> mInheritSegments = new ArrayList<>();
    private boolean mHasVideo, mMute;
    private float mRatio = 1f;

    public AEFragment(AEFragmentResult info, boolean split) {
        this.info = info;
        this.split = split;
    }

    public void initialize(Context context) {
        mDrawable = new CompositionDrawable(context);
    }

    /**
     * Starts from an empty track list.
     */
    public void prepareLayers() {
        mGroups.clear();
        mAudios.clear();
        mSegments.clear();
        mInheritSegments.clear();
    }

    /**
     * Hands the composition and its time segments to the drawable.
     */
    public void setup() {
        mDrawable.setComposition(info.getComposition());
        mDrawable.setTimeSegments(mSegments, mInheritSegments, info);
    }

    public void pause() {
        mDrawable.clearImageAssets();
    }

    public void reset() {
        mDrawable.reset();
    }

    public void setHasVideo(boolean hasVideo) {
        mHasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return mHasVideo;
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    public float getDefaultDuration() {
        return info.getDuration();
    }

    public boolean isMute() {
        return mMute;
    }

    public void addAudio(AudioObject audio) {
        mAudios.add(audio);
    }

    public void addGroup(MGroup group) {
        mGroups.add(group);
    }

    public List<MGroup> getGroups() {
        return mGroups;
    }

    public List<TimeSegment> getSegments() {
        return mSegments;
    }

    public List<TimeSegment> getInheritSegments() {
        return mInheritSegments;
    }

    public CompositionDrawable getDrawable() {
        return mDrawable;
    }

    public AEFragmentInfo getFragmentInfo() {
        return info;
    }
}
