// Stand-in for the video-editing SDK's AE fragment description.
package com.rd.vecore.models;

import com.rd.vecore.utils.aefragment.CanvasWrapper;

public interface AEFragmentInfo {
    /**
     * Length in seconds.
     */
    float getDuration();

    interface LayerInfo {
    }

    interface TimeLine {
        float getStartTime();

        float getEndTime();
    }

    interface LayerCallBack {
        /**
         * True when the callback drew the layer itself.
         */
        boolean onDraw(CanvasWrapper canvas, LayerInfo layer, int width, int height);
    }
}
