// Stand-in for the video-editing SDK's Scene (an ordered group of clips; parcels the clip paths and trims).
package com.rd.vecore.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.rd.vecore.exception.InvalidArgumentException;

import java.util.ArrayList;
import java.util.List;

public class Scene implements Parcelable {
    private final ArrayList<MediaObject> mMedia = new ArrayList<>();

    public Scene() {
    }

    public void addMedia(MediaObject media) {
        mMedia.add(media);
    }

    public List<MediaObject> getAllMedia() {
        return mMedia;
    }

    /**
     * Total play length in seconds.
     */
    public float getDuration() {
        float d = 0;
        for (MediaObject m : mMedia) {
            d += m.getDuration();
        }
        return d;
    }

    protected Scene(Parcel in) {
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            String path = in.readString();
            float start = in.readFloat(), end = in.readFloat();
            try {
                MediaObject m = new MediaObject(path);
                m.setTimeRange(start, end);
                mMedia.add(m);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMedia.size());
        for (MediaObject m : mMedia) {
            dest.writeString(m.getMediaPath());
            dest.writeFloat(m.getTrimStart());
            dest.writeFloat(m.getTrimEnd());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Scene> CREATOR = new Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel in) {
            return new Scene(in);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };
}
