// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the record settings (a data holder).
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    long maxRecordDuration = 10 * 1000;
    boolean speedVariable;
    String videoCacheDir;
    String videoFilepath;

    public void setMaxRecordDuration(long durationMs) {
        maxRecordDuration = durationMs;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    public void setRecordSpeedVariable(boolean variable) {
        speedVariable = variable;
    }

    public boolean IsRecordSpeedVariable() {
        return speedVariable;
    }

    public void setVideoCacheDir(String dir) {
        videoCacheDir = dir;
    }

    public void setVideoFilepath(String path) {
        videoFilepath = path;
    }
}
