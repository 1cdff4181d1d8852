// Stand-in for the video-editing SDK's font list: the font files in the SDK's font folder.
package com.rd.veuisdk.database;

import android.content.Context;

import com.rd.veuisdk.model.TtfInfo;
import com.rd.veuisdk.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class TTFData {
    private static final TTFData INSTANCE = new TTFData();

    public static TTFData getInstance() {
        return INSTANCE;
    }

    public void initilize(Context context) {
        PathUtils.initialize(context);
    }

    /**
     * Fonts found in the font folder, by name; the code is the file name without extension.
     */
    public ArrayList<TtfInfo> getAll(boolean onlyDownloaded) {
        ArrayList<TtfInfo> list = new ArrayList<>();
        File[] files = PathUtils.getFontDir().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                String name = f.getName().toLowerCase(Locale.US);
                if (f.isFile() && (name.endsWith(".ttf") || name.endsWith(".otf"))) {
                    list.add(new TtfInfo(f.getName().substring(0, f.getName().lastIndexOf('.')), f.getAbsolutePath()));
                }
            }
        }
        return list;
    }
}
