// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the transcoder. With no encoder here, transcode copies the source to the destination (size, clip and bitrate are not applied).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.Rect;

public class PLShortVideoTranscoder {
    private final String src;
    private final String dst;
    private Rect clipArea;

    public PLShortVideoTranscoder(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public void setClipArea(int x, int y, int width, int height) {
        clipArea = new Rect(x, y, x + width, y + height);
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        FileJob.copy(src, dst, listener);
        return true;
    }
}
