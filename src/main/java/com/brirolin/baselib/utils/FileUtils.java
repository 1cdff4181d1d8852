package com.brirolin.baselib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.brirolin.baselib.APP;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件工具: the app's working directories (download, video, audio: in the app's external files
 * dir, or its internal one when there is no external storage; images: the public Pictures dir so
 * that the gallery shows them), sizes and media scanning.
 */
public class FileUtils {

    private static File getDir(String name) {
        Context context = APP.getInstance();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A file in dir; its parent directories (e.g. "edited/" in the name) are made.
     */
    private static File getPath(File dir, String name) {
        File file = new File(dir, name);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static File getDownloadDir() {
        return getDir("download");
    }

    public static File getVideoDir() {
        return getDir("video");
    }

    public static File getAudioDir() {
        return getDir("audio");
    }

    public static File getVideoPath(String name) {
        return getPath(getVideoDir(), name);
    }

    public static File getAudioPath(String name) {
        return getPath(getAudioDir(), name);
    }

    public static File getImgPath(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "goshow");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = getDir("img");
        }
        return getPath(dir, name);
    }

    public static boolean exists(String path) {
        return !EmptyUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Size in bytes of a file, or of everything under a directory.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFileSize(f);
            }
        }
        return size;
    }

    /**
     * A byte count as text: "0K", "512K", "1.5M", "2.01G".
     */
    public static String getFilesKB(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        double kb = size / 1024.0;
        if (kb < 1024) {
            return df.format(kb) + "K";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return df.format(mb) + "M";
        }
        return df.format(mb / 1024.0) + "G";
    }

    /**
     * The size of what DataCleanManager.cleanAll removes, as text.
     */
    public static String getCleanSize(Context context) {
        long size = 0;
        for (File dir : DataCleanManager.getCleanDirs(context)) {
            size += getFileSize(dir);
        }
        return getFilesKB(size);
    }

    public static void gcAndFinalize() {
        System.gc();
        System.runFinalization();
    }

    /**
     * Lets the media store (gallery) know about a new file.
     */
    public static void updataMedia(Context context, String path) {
        updataMedia(context, path, null);
    }

    public static void updataMedia(Context context, String path, String mimeType) {
        if (context == null || EmptyUtils.isEmpty(path)) return;
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path},
                mimeType == null ? null : new String[]{mimeType}, null);
    }
}
