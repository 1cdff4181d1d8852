// Stand-in for the video-editing SDK's keyframe animation (its current value).
package com.rd.drawable.animation.keyframe;

public class KeyframeAnimation<K, A> {
    private A mValue;

    public A getValue() {
        return mValue;
    }
}
