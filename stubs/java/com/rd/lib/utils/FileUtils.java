// Stand-in for the video-editing SDK's FileUtils.
package com.rd.lib.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
