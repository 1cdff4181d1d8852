// Stand-in for the video-editing SDK's PathUtils (its working folders).
package com.rd.veuisdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

    /**
     * Copies the stream into the file and closes the stream; false on failure.
     */
    public static boolean copy(InputStream in, File to) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(to);
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    public static String getTempFileNameForSdcard(String prefix, String ext) {
        return new File(getTempDir(), prefix + "_" + System.nanoTime() + "." + ext).getAbsolutePath();
    }
}
