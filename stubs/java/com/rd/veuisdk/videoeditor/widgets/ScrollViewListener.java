// Stand-in for the video-editing SDK's timeline scroll listener.
package com.rd.veuisdk.videoeditor.widgets;

import android.view.View;

public interface ScrollViewListener {
    void onScrollBegin(View view, int x, int y, boolean appScroll);

    void onScrollProgress(View view, int x, int y, boolean appScroll);

    void onScrollEnd(View view, int x, int y, boolean appScroll);
}
