// Stand-in for the video-editing SDK's timeline-strip listener (ms).
package com.rd.veuisdk.ui;

public interface IThumbLineListener {
    void updateThumb(int id, int start, int end);

    void onTouchDown();

    void onTouchUp();

    void onCheckItem(boolean changed, int id);
}
