// Stand-in for the video-editing SDK's CoreUtils (display metrics).
package com.rd.lib.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class CoreUtils {
    public static DisplayMetrics getMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
