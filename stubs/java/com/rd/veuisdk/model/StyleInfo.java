// Stand-in for the video-editing SDK's StyleInfo (one overlay style).
package com.rd.veuisdk.model;

public class StyleInfo {
    public final int id;
    public String caption;
    private final boolean mUseCustomApi;

    public StyleInfo(int id, String caption, boolean useCustomApi) {
        this.id = id;
        this.caption = caption;
        mUseCustomApi = useCustomApi;
    }

    public boolean isbUseCustomApi() {
        return mUseCustomApi;
    }
}
