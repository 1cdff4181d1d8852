// Stand-in for the video-editing SDK's composition animator: runs 0..1 over the composition's length.
package com.rd.drawable.utils;

import android.animation.ValueAnimator;

import com.rd.drawable.Composition;

public class CompositionAnimator extends ValueAnimator {
    private Composition mComposition;

    public CompositionAnimator() {
        setFloatValues(0f, 1f);
    }

    public void setComposition(Composition composition) {
        mComposition = composition;
        setDuration((long) Math.max(0, composition.getDuration()));
    }

    public void clearComposition() {
        mComposition = null;
    }

    /**
     * Progress 0..1 through the composition.
     */
    public float getAnimatedValueAbsolute() {
        Object v = getAnimatedValue();
        return v instanceof Float ? (Float) v : 0f;
    }

    public void setFrame(int frame) {
        if (mComposition == null) {
            return;
        }
        float span = mComposition.getEndFrame() - mComposition.getStartFrame();
        float fraction = span <= 0 ? 0 : Math.max(0, Math.min(1, (frame - mComposition.getStartFrame()) / span));
        setCurrentPlayTime((long) (fraction * getDuration()));
    }
}
