// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the trimmer. With no decoder here, trim copies the whole source to the destination (the range is not applied).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {
    public enum TRIM_MODE { ACCURATE, FAST }

    private final String src;
    private final String dst;
    private FileJob job;

    public PLShortVideoTrimmer(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        job = FileJob.copy(src, dst, listener);
    }

    public void cancelTrim() {
        if (job != null) job.cancel();
    }

    public void destroy() {
        cancelTrim();
    }
}
