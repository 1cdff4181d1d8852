// Stand-in for the video-editing SDK's time segment: which media fills a template image over a time span.
package com.rd.vecore.utils.aefragment;

import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.aefragment.AEFragmentItem;

public class TimeSegment {
    private final float mStart, mEnd;
    private final String mRefId, mPath;
    private final MediaObject mMedia;
    private final AEFragmentItem mItem;

    public TimeSegment(float start, float end, String refId, MediaObject media, AEFragmentItem item) {
        this(start, end, refId, media, media != null ? media.getMediaPath() : null, item);
    }

    public TimeSegment(float start, float end, String refId, String path, AEFragmentItem item) {
        this(start, end, refId, null, path, item);
    }

    private TimeSegment(float start, float end, String refId, MediaObject media, String path, AEFragmentItem item) {
        mStart = start;
        mEnd = end;
        mRefId = refId;
        mMedia = media;
        mPath = path;
        mItem = item;
    }

    /**
     * The image asset id the segment fills.
     */
    public String getId() {
        return mRefId;
    }

    public String getRefId() {
        return mRefId;
    }

    public String getPath() {
        return mPath;
    }

    public MediaObject getMediaObject() {
        return mMedia;
    }

    public float getStart() {
        return mStart;
    }

    public float getEnd() {
        return mEnd;
    }

    public float getStartTime() {
        return mStart;
    }
}
