// Stand-in for the video-editing SDK's AppConfiguration (preview ratio and one-shot hints).
package com.rd.veuisdk.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class AppConfiguration {
    /**
     * Width / height of the preview frame.
     */
    public static final float ASPECTRATIO = 1f;
    private static boolean sDragSpShown, sInsertSpShown;

    /**
     * The drag hint is offered once per process: the first call answers true.
     */
    public static synchronized boolean isFirstShowDragSp() {
        boolean first = !sDragSpShown;
        sDragSpShown = true;
        return first;
    }

    public static synchronized void setIsFirstDragSp() {
        sDragSpShown = true;
    }

    public static synchronized boolean isFirstShowInsertSp() {
        boolean first = !sInsertSpShown;
        sInsertSpShown = true;
        return first;
    }

    public static synchronized void setIsFirstInsertSp() {
        sInsertSpShown = true;
    }

    /**
     * The preview screens are laid out for portrait.
     */
    public static void fixAspectRatio(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
