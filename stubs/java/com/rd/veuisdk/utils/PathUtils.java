// Stand-in for the video-editing SDK's PathUtils (its working folders).
package com.rd.veuisdk.utils;

import android.content.Context;

import java.io.File;

public class PathUtils {
    private static File sRoot;

    /**
     * Roots the SDK folders in the app's external files folder (internal when none).
     */
    public static synchronized void initialize(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        sRoot = new File(base, "rdve");
    }

    public static synchronized File getRoot() {
        if (sRoot == null) {
            sRoot = new File(System.getProperty("java.io.tmpdir"), "rdve");
        }
        return sRoot;
    }

    /**
     * Working files of the current edit (thumbnails, rendered overlays); deleteDraft empties it.
     */
    public static File getTempDir() {
        return dir("temp");
    }

    public static File getExportDir() {
        return dir("export");
    }

    public static File getFontDir() {
        return dir("ttf");
    }

    private static File dir(String name) {
        File d = new File(getRoot(), name);
        d.mkdirs();
        return d;
    }

    public static String getTempFileNameForSdcard(String prefix, String ext) {
        return new File(getTempDir(), prefix + "_" + System.nanoTime() + "." + ext).getAbsolutePath();
    }
}
