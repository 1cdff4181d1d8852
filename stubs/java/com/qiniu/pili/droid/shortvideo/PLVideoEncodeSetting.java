// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the video encoder settings (a data holder).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/**
 * Stores encoder settings in package-private fields that only the setters write; the Context is
 * ignored and no value is checked, so a zero size or bitrate stays as given.
 */
public class PLVideoEncodeSetting {
    public enum BitrateMode { CONSTANT_QUALITY_PRIORITY }

    BitrateMode bitrateMode = BitrateMode.CONSTANT_QUALITY_PRIORITY;
    int bitrate;
    int fps = 30;
    int width;
    int height;
    boolean hwCodecEnabled = true;
    int rotationInMetadata;
    boolean constFrameRate;

    public PLVideoEncodeSetting(Context context) {
    }

    public void setEncodingBitrateMode(BitrateMode mode) {
        bitrateMode = mode;
    }

    public void setEncodingBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setEncodingFps(int fps) {
        this.fps = fps;
    }

    public void setPreferredEncodingSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
    }

    public void setRotationInMetadata(int rotation) {
        rotationInMetadata = rotation;
    }

    public void setConstFrameRateEnabled(boolean enabled) {
        constFrameRate = enabled;
    }

    public boolean IsConstFrameRateEnabled() {
        return constFrameRate;
    }
}
