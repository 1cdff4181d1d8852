// Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh.layout): the part shared by headers and footers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    /**
     * colors[0] is the background colour, colors[1] the foreground colour.
     */
    void setPrimaryColors(int... colors);

    /**
     * The header or footer is pulled out by offset pixels (percent = offset / height).
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * Refreshing or loading starts.
     */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /**
     * Refreshing or loading ends; returns how long (ms) the finished state stays shown.
     */
    int onFinish(RefreshLayout layout, boolean success);
}
