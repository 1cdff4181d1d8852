// Stand-in for the video-editing SDK's style catalogue; line styles are keyed by their colour.
package com.rd.veuisdk.net;

import android.util.SparseArray;

import com.rd.veuisdk.model.StyleInfo;

public class SpecialUtils {
    private static final SpecialUtils INSTANCE = new SpecialUtils();
    private final SparseArray<StyleInfo> mStyles = new SparseArray<>();

    public static SpecialUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A line style is a plain colour, so every colour id names a style.
     */
    public synchronized StyleInfo getStyleInfo(int id) {
        StyleInfo info = mStyles.get(id);
        if (info == null) {
            info = new StyleInfo(id, String.format("#%08X", id), false);
            mStyles.put(id, info);
        }
        return info;
    }
}
