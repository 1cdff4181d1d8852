// Stand-in for the video-editing SDK's animated point path (a keyframed anchor).
package com.rd.drawable.model.animatable;

import android.graphics.PointF;

import com.rd.drawable.value.Keyframe;

import java.util.List;

public class ShapePath extends KeyframeValue<PointF> {
    public ShapePath(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
