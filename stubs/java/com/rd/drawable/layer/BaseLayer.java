// Stand-in for the video-editing SDK's drawable layer base.
package com.rd.drawable.layer;

import android.graphics.RectF;

import com.rd.drawable.CompositionDrawable;
import com.rd.vecore.graphics.Canvas;
import com.rd.vecore.graphics.Matrix;

public abstract class BaseLayer {
    protected final CompositionDrawable drawable;
    protected final Layer layerModel;
    protected final Matrix matrix = new Matrix();

    BaseLayer(CompositionDrawable drawable, Layer layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /**
     * The composition's bounds, and the parent matrix taken as this layer's.
     */
    public void getBounds(RectF outBounds, Matrix parentBoundsMatrix) {
        outBounds.set(layerModel.getComposition().getBounds());
        matrix.set(parentBoundsMatrix);
    }
}
