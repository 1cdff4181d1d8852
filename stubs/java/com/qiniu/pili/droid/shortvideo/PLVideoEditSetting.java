// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the editor settings (a data holder).
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    String sourceFilepath;
    String destFilepath;

    public void setSourceFilepath(String path) {
        sourceFilepath = path;
    }

    public void setDestFilepath(String path) {
        destFilepath = path;
    }
}
