// Stand-in for the video-editing SDK's keyframed property (the keyframes of one transform value).
package com.rd.drawable.model.animatable;

import com.rd.drawable.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public class KeyframeValue<T> implements AnimatableValue<T, T> {
    private final List<Keyframe<T>> mKeyframes;

    public KeyframeValue(List<Keyframe<T>> keyframes) {
        mKeyframes = keyframes == null ? new ArrayList<Keyframe<T>>() : keyframes;
    }

    public List<Keyframe<T>> getKeyframes() {
        return mKeyframes;
    }
}
