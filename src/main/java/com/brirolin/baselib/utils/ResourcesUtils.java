/*
 * Reads resources through the Application instead of a caller's context, so any code can call it
 * without passing a context.
 */
package com.brirolin.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.brirolin.baselib.APP;

/**
 * 资源工具: reads the app's resources through the Application.
 */
public class ResourcesUtils {

    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(APP.getInstance().getResources(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(APP.getInstance(), resId);
    }

    public static float getDimension(int resId) {
        return APP.getInstance().getResources().getDimension(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(APP.getInstance(), resId);
    }

    public static String getString(int resId) {
        return APP.getInstance().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        // Without format arguments the plain lookup is used, so a string containing a percent sign
        // comes back as written instead of being parsed as a format.
        if (args == null || args.length == 0) {
            return getString(resId);
        }
        return APP.getInstance().getString(resId, args);
    }

    public static String[] getStrings(int resId) {
        return APP.getInstance().getResources().getStringArray(resId);
    }

    /**
     * Puts the drawable beside the text: index 1 left, 2 top, 3 right, 4 bottom; padding is the
     * gap between drawable and text.
     */
    public static void setTvaddDrawable(TextView tv, int resId, int index, int padding) {
        Drawable drawable = getDrawable(resId);
        if (drawable != null) {
            // setCompoundDrawables draws a drawable only within its bounds, so the intrinsic size
            // is applied first, or the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // Only the slot matching index gets the drawable and the other three are cleared; an index
        // outside 1 to 4 removes every compound drawable but still sets the padding.
        tv.setCompoundDrawables(index == 1 ? drawable : null, index == 2 ? drawable : null,
                index == 3 ? drawable : null, index == 4 ? drawable : null);
        tv.setCompoundDrawablePadding(padding);
    }
}
