package com.brirolin.baselib.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

/**
 * RecyclerView布局工具.
 */
public class LayoutManagerUtils {

    public static GridLayoutManager getGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    /**
     * A vertical list.
     */
    public static LinearLayoutManager getLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * @param vertical      false gives a horizontal list
     * @param reverseLayout lay the items out from the end
     */
    public static LinearLayoutManager getLinearLayoutManager(Context context, boolean vertical, boolean reverseLayout) {
        return new LinearLayoutManager(context, vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, reverseLayout);
    }
}
