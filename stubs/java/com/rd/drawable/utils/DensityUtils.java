// Stand-in for the video-editing SDK's screen density lookup.
package com.rd.drawable.utils;

import android.content.res.Resources;

public class DensityUtils {
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
