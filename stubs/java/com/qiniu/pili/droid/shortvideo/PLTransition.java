// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: a timed view animation of the transition maker.
package com.qiniu.pili.droid.shortvideo;

import android.animation.Animator;
import android.view.View;

public abstract class PLTransition {
    private final long startMs;
    private final long durationMs;

    PLTransition(long startMs, long durationMs) {
        this.startMs = startMs;
        this.durationMs = durationMs;
    }

    abstract Animator makeAnimator(View view);

    final Animator animatorFor(View view) {
        Animator animator = makeAnimator(view);
        animator.setStartDelay(startMs);
        animator.setDuration(durationMs);
        return animator;
    }
}
