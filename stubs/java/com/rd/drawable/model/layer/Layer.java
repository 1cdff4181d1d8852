// Stand-in for the video-editing SDK's composition layer model (type, name, asset ref, visibility, transform).
package com.rd.drawable.model.layer;

import android.graphics.PointF;

import com.rd.drawable.Composition;
import com.rd.drawable.model.animatable.AnimatableValue;
import com.rd.drawable.model.animatable.KeyframeValue;
import com.rd.drawable.value.Keyframe;
import com.rd.drawable.value.ShapeData;

import java.util.List;

/**
 * Layer model with final fields, built by Composition's parser: type, name, asset ref, owning
 * composition, visibility windows, and a transform of keyframed position, integer scale, ShapeData
 * rotation, opacity and anchor. Nothing is copied, so the lists passed in are shared with the
 * caller.
 */
public class Layer {
    public enum Type {
        Image, PreComp, Other
    }

    private final Type mType;
    private final String mName, mRefId;
    private final Composition mSource;
    private final List<Keyframe<Float>> mKeyframes;
    private final Transform mTransform;

    public Layer(Type type, String name, String refId, Composition source, List<Keyframe<Float>> keyframes, Transform transform) {
        mType = type;
        mName = name;
        mRefId = refId;
        mSource = source;
        mKeyframes = keyframes;
        mTransform = transform;
    }

    public Type getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public String getRefId() {
        return mRefId;
    }

    /**
     * The composition the layer belongs to.
     */
    public Composition getSource() {
        return mSource;
    }

    /**
     * Visibility windows: a value other than 0 means shown from startTime to endTime.
     */
    public List<Keyframe<Float>> getKeyframes() {
        return mKeyframes;
    }

    public Transform getTransform() {
        return mTransform;
    }

    public static class Transform {
        private final KeyframeValue<PointF> mPosition;
        private final KeyframeValue<Integer> mScale;
        private final KeyframeValue<ShapeData> mRotation;
        private final KeyframeValue<Float> mOpacity;
        private final AnimatableValue<PointF, PointF> mAnchor;

        public Transform(KeyframeValue<PointF> position, KeyframeValue<Integer> scale, KeyframeValue<ShapeData> rotation,
                         KeyframeValue<Float> opacity, AnimatableValue<PointF, PointF> anchor) {
            mPosition = position;
            mScale = scale;
            mRotation = rotation;
            mOpacity = opacity;
            mAnchor = anchor;
        }

        public KeyframeValue<PointF> getPosition() {
            return mPosition;
        }

        public KeyframeValue<Integer> getScale() {
            return mScale;
        }

        public KeyframeValue<ShapeData> getRotation() {
            return mRotation;
        }

        public KeyframeValue<Float> getOpacity() {
            return mOpacity;
        }

        public AnimatableValue<PointF, PointF> getAnchor() {
            return mAnchor;
        }
    }
}
