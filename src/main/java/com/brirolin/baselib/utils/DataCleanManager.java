package com.brirolin.baselib.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存清理: the internal and external cache dirs (image cache included) and the download dir.
 * Saved login data (ACache, in the files dir) is kept.
 */
public class DataCleanManager {

    static List<File> getCleanDirs(Context context) {
        List<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        dirs.add(FileUtils.getDownloadDir());
        return dirs;
    }

    public static void cleanAll(Context context) {
        for (File dir : getCleanDirs(context)) {
            deleteContents(dir);
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
