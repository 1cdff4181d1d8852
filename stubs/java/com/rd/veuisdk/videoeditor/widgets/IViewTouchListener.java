// Stand-in for the video-editing SDK's timeline touch listener.
package com.rd.veuisdk.videoeditor.widgets;

public interface IViewTouchListener {
    void onActionDown();

    void onActionMove();

    void onActionUp();
}
