// Stand-in for the video-editing SDK's engine group of video tracks.
package com.rd.xpk.editor.modal;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.rd.vecore.graphics.BitmapEx;

import java.util.ArrayList;
import java.util.List;

public class MGroup extends M {
    private Object mTag;
    private boolean mNoneDefaultOutput, mMergeMediaLoad;
    private final List<VideoObject> mChildren = new ArrayList<>();

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public void enableNoneDefaultOutput(boolean enable) {
        mNoneDefaultOutput = enable;
    }

    public void enableMergeMediaLoad(boolean enable) {
        mMergeMediaLoad = enable;
    }

    public void addChild(VideoObject child) {
        mChildren.add(child);
    }

    /**
     * The first frame of the first child, scaled to w x h, or null.
     */
    public BitmapEx getPoster(int w, int h) {
        if (mChildren.isEmpty()) {
            return null;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(mChildren.get(0).getMediaFilePath());
            Bitmap b = r.getFrameAtTime(0);
            return b == null ? null : new BitmapEx(Bitmap.createScaledBitmap(b, Math.max(1, w), Math.max(1, h), true));
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
