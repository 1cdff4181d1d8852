// Stand-in for the video-editing SDK's CurrentMV (an installed MV package).
package com.rd.vecore.models.mv;

import java.util.List;

public class CurrentMV {
    private final String mAEFragmentPath;
    private final List<String> mFiles;

    public CurrentMV(String aeFragmentPath, List<String> files) {
        mAEFragmentPath = aeFragmentPath;
        mFiles = files;
    }

    public String getAEFragmentPath() {
        return mAEFragmentPath;
    }

    public List<String> getFiles() {
        return mFiles;
    }
}
