// Stand-in for the video-editing SDK's animation keyframe (a value held from startTime to endTime, in frames).
package com.rd.drawable.value;

public class Keyframe<T> {
    public T value;
    public float startTime, endTime;

    public Keyframe(T value, float startTime, float endTime) {
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
