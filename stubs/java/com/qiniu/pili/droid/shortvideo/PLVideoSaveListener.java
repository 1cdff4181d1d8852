// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the listener of save/trim/transcode/compose/concat jobs.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String filepath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    /** percentage runs from 0 to 1. */
    void onProgressUpdate(float percentage);
}
