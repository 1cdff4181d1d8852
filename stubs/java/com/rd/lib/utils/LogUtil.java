// Stand-in for the video-editing SDK's LogUtil (android.util.Log wrapper).
package com.rd.lib.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
