// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: a move of a view from one position to another.
package com.qiniu.pili.droid.shortvideo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class PLPositionTransition extends PLTransition {
    private final int fromX;
    private final int fromY;
    private final int toX;
    private final int toY;

    public PLPositionTransition(long startMs, long durationMs, int fromX, int fromY, int toX, int toY) {
        super(startMs, durationMs);
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    Animator makeAnimator(View view) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.X, fromX, toX), PropertyValuesHolder.ofFloat(View.Y, fromY, toY));
    }
}
