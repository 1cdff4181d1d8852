// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the composer. One input is copied to the output; joining several needs an encoder, which this stand-in lacks, so it does not start (returns false).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.List;

public class PLShortVideoComposer {
    public PLShortVideoComposer(Context context) {
    }

    public boolean composeVideos(List<String> videos, String destPath, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        if (videos == null || videos.size() != 1) return false;
        FileJob.copy(videos.get(0), destPath, listener);
        return true;
    }
}
