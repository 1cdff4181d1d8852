package com.brirolin.goshow;

import com.brirolin.baselib.APP;
import com.rd.veuisdk.SdkEntry;

/**
 * The app's Application (named in the manifest).
 */
public class App extends APP {

    /**
     * Sets up the video-editor SDK. No licence key is given: the SDK's key check
     * (SdkEntry.checkAppKey / editMedia) still refuses.
     */
    @Override
    public void initializeSdk() {
        SdkEntry.initialize(this, null, null);
    }
}
