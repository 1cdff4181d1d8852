// Stand-in for the video-editing SDK's DateTimeUtils.
package com.rd.veuisdk.utils;

import java.util.Locale;

public class DateTimeUtils {
    /**
     * "mm:ss.t" (tenths of a second), e.g. 65300 ms gives "01:05.3".
     */
    public static String stringForMillisecondTime(long ms) {
        ms = Math.max(0, ms);
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d.%d", s / 60, s % 60, (ms % 1000) / 100);
    }
}
