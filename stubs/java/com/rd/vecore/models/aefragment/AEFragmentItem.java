// Stand-in for the video-editing SDK's replaceable item of an AE fragment (an image layer and its windows).
package com.rd.vecore.models.aefragment;

import android.graphics.RectF;

import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.models.MediaObject;

import java.util.ArrayList;
import java.util.List;

public class AEFragmentItem implements AEFragmentInfo.LayerInfo {
    protected final String mName, mRefId;
    protected final float mDuration;
    protected final List<AEFragmentInfo.TimeLine> mTimeLines = new ArrayList<>();
    protected final RectF mBounds = new RectF();
    private AEFragmentInfo.LayerCallBack mCallBack;
    private MediaObject mMedia;
    private String mPath;

    public AEFragmentItem(String name, String refId, float duration) {
        mName = name;
        mRefId = refId;
        mDuration = duration;
    }

    public AEFragmentInfo.LayerCallBack getLayerCallBack() {
        return mCallBack;
    }

    public List<AEFragmentInfo.TimeLine> getTimeLines() {
        return mTimeLines;
    }

    public float getStartTime() {
        float s = Float.MAX_VALUE;
        for (AEFragmentInfo.TimeLine t : mTimeLines) {
            s = Math.min(s, t.getStartTime());
        }
        return mTimeLines.isEmpty() ? 0 : s;
    }

    public float getEndTime() {
        float e = 0;
        for (AEFragmentInfo.TimeLine t : mTimeLines) {
            e = Math.max(e, t.getEndTime());
        }
        return e;
    }

    /**
     * Width / height of the layer's image.
     */
    public float getAsp() {
        return mBounds.height() > 0 ? mBounds.width() / mBounds.height() : 1f;
    }

    /**
     * Share of the template's length the item is shown for.
     */
    public float getRatio() {
        return mDuration > 0 ? (getEndTime() - getStartTime()) / mDuration : 0f;
    }

    public String getRefId() {
        return mRefId;
    }

    public String getName() {
        return mName;
    }

    public String getPath() {
        return mPath;
    }

    public MediaObject getMediaObject() {
        return mMedia;
    }

    public boolean isVideoEnabled() {
        return true;
    }
}
