// Stand-in for the video-editing SDK's small maths helpers.
package com.rd.vecore.utils;

import android.graphics.Rect;

public class MiscUtils {
    public static int s2ms(float s) {
        return Math.round(s * 1000);
    }

    /**
     * The largest centred w x h crop with aspect asp (width / height).
     */
    public static void fixClipRect(float asp, int w, int h, Rect out) {
        if (asp <= 0 || w <= 0 || h <= 0) {
            out.set(0, 0, Math.max(0, w), Math.max(0, h));
            return;
        }
        if (w / (float) h > asp) {
            int cw = Math.round(h * asp);
            out.set((w - cw) / 2, 0, (w + cw) / 2, h);
        } else {
            int ch = Math.round(w / asp);
            out.set(0, (h - ch) / 2, w, (h + ch) / 2);
        }
    }
}
