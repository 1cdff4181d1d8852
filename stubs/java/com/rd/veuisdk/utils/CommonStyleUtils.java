// Stand-in for the video-editing SDK's CommonStyleUtils (list comparison and default item length).
package com.rd.veuisdk.utils;

import com.rd.veuisdk.model.StickerInfo;
import com.rd.veuisdk.model.WordInfo2;

import java.util.List;

public class CommonStyleUtils {
    public static boolean isEqualsSub(List<WordInfo2> a, List<WordInfo2> b) {
        return same(a, b);
    }

    public static boolean isEqualsSp(List<StickerInfo> a, List<StickerInfo> b) {
        return same(a, b);
    }

    private static boolean same(List<?> a, List<?> b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).equals(b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Default length (ms) of a new timeline item: a tenth of the video, kept within 0.5 .. 3 s.
     */
    public static int getItemLength(int videoDurationMs) {
        return Math.max(500, Math.min(3000, videoDurationMs / 10));
    }
}
