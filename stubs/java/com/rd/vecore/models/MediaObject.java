// Stand-in for the video-editing SDK's MediaObject (one image or video clip, times in seconds).
package com.rd.vecore.models;

import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.rd.vecore.exception.InvalidArgumentException;

import java.io.File;
import java.util.Locale;

public class MediaObject {
    private final String mPath;
    private final MediaType mType;
    private int mWidth, mHeight;
    /**
     * Length of the source in seconds; images have no end.
     */
    private float mIntrinsic;
    private float mTrimStart, mTrimEnd = -1;
    private float mLineFrom, mLineTo = -1;
    private RectF mShowRect, mClipRect;
    private AspectRatioFitMode mFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO;
    private boolean mClearImageAnim, mAudioMute;
    private int mAngle, mMixFactor = 100;
    private FlipType mFlipType = FlipType.FLIP_TYPE_NONE;

    public MediaObject(String path) throws InvalidArgumentException {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            throw new InvalidArgumentException("media not found: " + path);
        }
        mPath = path;
        mType = isImage(path) ? MediaType.MEDIA_IMAGE_TYPE : MediaType.MEDIA_VIDEO_TYPE;
        if (mType == MediaType.MEDIA_IMAGE_TYPE) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            mWidth = Math.max(o.outWidth, 0);
            mHeight = Math.max(o.outHeight, 0);
            mIntrinsic = Float.MAX_VALUE;
        } else {
            probeVideo();
        }
    }

    /**
     * A clip at path holding the same content as sameAs (a copy of its file): its kind, size
     * and length are taken over without reading the file again.
     */
    public MediaObject(String path, MediaObject sameAs) throws InvalidArgumentException {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            throw new InvalidArgumentException("media not found: " + path);
        }
        mPath = path;
        mType = sameAs.mType;
        mWidth = sameAs.mWidth;
        mHeight = sameAs.mHeight;
        mIntrinsic = sameAs.mIntrinsic;
    }

    private static boolean isImage(String path) {
        String p = path.toLowerCase(Locale.US);
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".webp")
                || p.endsWith(".bmp") || p.endsWith(".gif");
    }

    private void probeVideo() {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(mPath);
            mIntrinsic = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
            mWidth = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mHeight = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 90 || rotation == 270) {
                int t = mWidth;
                mWidth = mHeight;
                mHeight = t;
            }
        } catch (RuntimeException e) {
            // unreadable: duration and size stay 0
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getMediaPath() {
        return mPath;
    }

    public MediaType getMediaType() {
        return mType;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidthInternal() {
        return mWidth;
    }

    public int getHeightInternal() {
        return mHeight;
    }

    public float getIntrinsicDuration() {
        return mIntrinsic;
    }

    public void setTimeRange(float start, float end) {
        mTrimStart = Math.max(0, start);
        mTrimEnd = end;
    }

    public float getTrimStart() {
        return mTrimStart;
    }

    public float getTrimEnd() {
        return mTrimEnd < 0 ? mIntrinsic : mTrimEnd;
    }

    /**
     * Length this clip plays for, in seconds.
     */
    public float getDuration() {
        return getTrimEnd() - mTrimStart;
    }

    public void setTimelineRange(float from, float to) {
        mLineFrom = from;
        mLineTo = to;
    }

    public float getTimelineFrom() {
        return mLineFrom;
    }

    public float getTimelineTo() {
        return mLineTo >= 0 ? mLineTo : mLineFrom + getTrimEnd() - mTrimStart;
    }

    public RectF getShowRectF() {
        return mShowRect;
    }

    public void setShowRectF(RectF rect) {
        mShowRect = rect == null ? null : new RectF(rect);
    }

    public RectF getClipRectF() {
        return mClipRect;
    }

    public void setAspectRatioFitMode(AspectRatioFitMode mode) {
        mFitMode = mode;
    }

    public void setClearImageDefaultAnimation(boolean clear) {
        mClearImageAnim = clear;
    }

    public void setAudioMute(boolean mute) {
        mAudioMute = mute;
    }

    public boolean isAudioMute() {
        return mAudioMute;
    }

    public int getMixFactor() {
        return mMixFactor;
    }

    public int getAngle() {
        return mAngle;
    }

    public void setAngle(int angle) {
        mAngle = angle;
    }

    public FlipType getFlipType() {
        return mFlipType;
    }

    public void setFlipType(FlipType flipType) {
        mFlipType = flipType == null ? FlipType.FLIP_TYPE_NONE : flipType;
    }
}
