// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: a fade of a view from one alpha to another.
package com.qiniu.pili.droid.shortvideo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class PLFadeTransition extends PLTransition {
    private final float fromAlpha;
    private final float toAlpha;

    public PLFadeTransition(long startMs, long durationMs, float fromAlpha, float toAlpha) {
        super(startMs, durationMs);
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    Animator makeAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha);
    }
}
