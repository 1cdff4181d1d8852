package com.brirolin.baselib.utils;

import android.content.res.Resources;
import android.view.View;

import com.brirolin.baselib.APP;

/**
 * 屏幕尺寸工具 (pixels).
 */
public class UiUtil {

    public static int getDisplayWidth() {
        return APP.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return APP.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status bar height, 0 when the system does not define it.
     */
    public static int getStatusBarHeight() {
        Resources resources = APP.getInstance().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The view's {x, y} in its window.
     */
    public static int[] getLocationInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }
}
