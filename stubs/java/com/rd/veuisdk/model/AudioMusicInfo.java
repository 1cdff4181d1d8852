// Stand-in for the video-editing SDK's AudioMusicInfo (a picked music file and the part to use; ms).
package com.rd.veuisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioMusicInfo implements Parcelable {
    private final String mPath, mName;
    private final int mDuration;
    private int mStart, mEnd;

    public AudioMusicInfo(String path, String name, int duration, int start, int end) {
        mPath = path;
        mName = name;
        mDuration = duration;
        mStart = start;
        mEnd = end;
    }

    public String getPath() {
        return mPath;
    }

    public String getName() {
        return mName;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public void setEnd(int end) {
        mEnd = end;
    }

    protected AudioMusicInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mName);
        dest.writeInt(mDuration);
        dest.writeInt(mStart);
        dest.writeInt(mEnd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioMusicInfo> CREATOR = new Creator<AudioMusicInfo>() {
        @Override
        public AudioMusicInfo createFromParcel(Parcel in) {
            return new AudioMusicInfo(in);
        }

        @Override
        public AudioMusicInfo[] newArray(int size) {
            return new AudioMusicInfo[size];
        }
    };
}
