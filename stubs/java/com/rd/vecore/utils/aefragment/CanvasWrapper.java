// Stand-in for the video-editing SDK's canvas handed to layer callbacks.
package com.rd.vecore.utils.aefragment;

import com.rd.vecore.graphics.Canvas;

public class CanvasWrapper {
    private final Canvas mCanvas;

    public CanvasWrapper(Canvas canvas) {
        mCanvas = canvas;
    }

    public Canvas getCanvas() {
        return mCanvas;
    }
}
