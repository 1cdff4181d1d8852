// Stand-in for the video-editing SDK's PictureManager (the picture-in-picture items the preview holds).
package com.rd.veuisdk.utils;

import com.rd.veuisdk.model.CollageInfo;

import java.util.ArrayList;
import java.util.List;

public class PictureManager {
    private static final List<CollageInfo> sItems = new ArrayList<>();

    public static synchronized void insertCollage(CollageInfo info) {
        if (!sItems.contains(info)) {
            sItems.add(info);
        }
    }

    public static synchronized void udpate(CollageInfo info) {
        insertCollage(info);
    }

    public static synchronized void remove(CollageInfo info) {
        sItems.remove(info);
    }

    public static synchronized List<CollageInfo> getAll() {
        return new ArrayList<>(sItems);
    }

    public static synchronized void clear() {
        sItems.clear();
    }
}
