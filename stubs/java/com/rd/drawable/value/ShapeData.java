// Stand-in for the video-editing SDK's shape keyframe value (the numbers of one keyframe).
package com.rd.drawable.value;

public class ShapeData {
    public final float[] values;

    public ShapeData(float[] values) {
        this.values = values;
    }
}
