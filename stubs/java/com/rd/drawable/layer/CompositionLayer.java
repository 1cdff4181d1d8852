// Stand-in for the video-editing SDK's root layer: draws the image layers visible at the current frame.
package com.rd.drawable.layer;

import com.rd.drawable.Composition;
import com.rd.drawable.CompositionDrawable;
import com.rd.drawable.utils.FrameUtils;
import com.rd.drawable.value.Keyframe;
import com.rd.vecore.graphics.Canvas;
import com.rd.vecore.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the image layers. draw paints each one, at most once per call, when one of its
 * nonzero visibility windows contains the current frame that setProgress derives from the
 * composition's start and end frames.
 */
public class CompositionLayer {
    private final Composition mComposition;
    private final List<ImageLayer> mImageLayers = new ArrayList<>();
    private float mFrame;

    public CompositionLayer(CompositionDrawable drawable, List<Layer> layers, List<com.rd.drawable.model.layer.Layer> models, Composition composition) {
        mComposition = composition;
        for (Layer l : layers) {
            if (l.getModel().getType() == com.rd.drawable.model.layer.Layer.Type.Image) {
                mImageLayers.add(new ImageLayer(drawable, l));
            }
        }
    }

    /**
     * Hook run before each frame's assets are requested; the layers keep no per-frame state.
     */
    public static void prepareFrame() {
    }

    public void setProgress(float progress) {
        mFrame = FrameUtils.lerp(mComposition.getStartFrame(), mComposition.getEndFrame(), progress);
    }

    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        for (ImageLayer layer : mImageLayers) {
            for (Keyframe<Float> k : layer.layerModel.getModel().getKeyframes()) {
                if (k.value != 0 && mFrame >= k.startTime && mFrame <= k.endTime) {
                    layer.drawLayer(canvas, matrix, alpha);
                    break;
                }
            }
        }
    }
}
