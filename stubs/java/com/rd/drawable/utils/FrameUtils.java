// Stand-in for the video-editing SDK's frame maths.
package com.rd.drawable.utils;

public class FrameUtils {
    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }
}
