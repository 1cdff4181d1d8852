// Stand-in for the video-editing SDK's CollageInfo (a picture-in-picture item or a video still).
package com.rd.veuisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.vecore.models.MediaObject;
import com.rd.veuisdk.ui.SubInfo;

public class CollageInfo implements Parcelable {
    private final int mId;
    private MediaObject mMedia;
    private String mThumbPath;
    private SubInfo mSubInfo;
    private float mDisf = 1f;

    public CollageInfo(MediaObject media, String thumbPath, SubInfo subInfo) {
        mMedia = media;
        mThumbPath = thumbPath;
        mSubInfo = subInfo;
        mId = subInfo != null ? subInfo.getId() : 0;
    }

    public int getId() {
        return mId;
    }

    public MediaObject getMediaObject() {
        return mMedia;
    }

    public void setMedia(MediaObject media, String thumbPath) {
        mMedia = media;
        mThumbPath = thumbPath;
    }

    public String getThumbPath() {
        return mThumbPath;
    }

    public void setThumbPath(String thumbPath) {
        mThumbPath = thumbPath;
    }

    public SubInfo getSubInfo() {
        return mSubInfo;
    }

    public void setSubInfo(SubInfo subInfo) {
        mSubInfo = subInfo;
    }

    public float getDisf() {
        return mDisf;
    }

    public void setDisf(float disf) {
        mDisf = disf;
    }

    /**
     * Places the media on [startS, endS] of the timeline, playing from the start of the source.
     */
    public void fixMediaLine(float startS, float endS) {
        if (mMedia != null) {
            mMedia.setTimelineRange(startS, endS);
            mMedia.setTimeRange(0, Math.min(mMedia.getIntrinsicDuration(), Math.max(0, endS - startS)));
        }
    }

    protected CollageInfo(Parcel in) {
        mId = in.readInt();
        mThumbPath = in.readString();
        mDisf = in.readFloat();
        if (in.readInt() == 1) {
            mSubInfo = new SubInfo(in.readInt(), in.readInt(), in.readInt());
        }
        String path = in.readString();
        float trimStart = in.readFloat(), trimEnd = in.readFloat(), from = in.readFloat(), to = in.readFloat();
        if (path != null) {
            try {
                mMedia = new MediaObject(path);
                mMedia.setTimeRange(trimStart, trimEnd);
                mMedia.setTimelineRange(from, to);
            } catch (InvalidArgumentException e) {
                mMedia = null;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mThumbPath);
        dest.writeFloat(mDisf);
        dest.writeInt(mSubInfo != null ? 1 : 0);
        if (mSubInfo != null) {
            dest.writeInt(mSubInfo.getStart());
            dest.writeInt(mSubInfo.getEnd());
            dest.writeInt(mSubInfo.getId());
        }
        dest.writeString(mMedia != null ? mMedia.getMediaPath() : null);
        dest.writeFloat(mMedia != null ? mMedia.getTrimStart() : 0);
        dest.writeFloat(mMedia != null ? mMedia.getTrimEnd() : 0);
        dest.writeFloat(mMedia != null ? mMedia.getTimelineFrom() : 0);
        dest.writeFloat(mMedia != null ? mMedia.getTimelineTo() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollageInfo> CREATOR = new Creator<CollageInfo>() {
        @Override
        public CollageInfo createFromParcel(Parcel in) {
            return new CollageInfo(in);
        }

        @Override
        public CollageInfo[] newArray(int size) {
            return new CollageInfo[size];
        }
    };
}
