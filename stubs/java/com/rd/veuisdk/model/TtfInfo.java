// Stand-in for the video-editing SDK's TtfInfo (one font file).
package com.rd.veuisdk.model;

import java.io.File;

public class TtfInfo {
    public String code, local_path;

    public TtfInfo(String code, String localPath) {
        this.code = code;
        this.local_path = localPath;
    }

    public boolean isdownloaded() {
        return local_path != null && new File(local_path).isFile();
    }
}
