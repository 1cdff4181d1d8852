// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the preview surface/frame listener (called on the GL thread).
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoFilterListener {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroy();

    /** Returns the texture to show, or 0 to keep texId. */
    int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix);
}
