// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the transition maker: it lays the views on its parent and plays their transitions as view animations; saving them as a video needs an encoder, which this stand-in lacks (onSaveVideoFailed(ERROR_UNSUPPORTED)).
package com.qiniu.pili.droid.shortvideo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PLTransitionMaker {
    private final ViewGroup parent;
    private final PLVideoEncodeSetting setting;
    private final List<Animator> animators = new ArrayList<>();

    public PLTransitionMaker(ViewGroup parent, PLVideoEncodeSetting setting) {
        this.parent = parent;
        this.setting = setting;
    }

    public void addText(PLTextView view) {
        add(view);
    }

    public void addImage(PLImageView view) {
        add(view);
    }

    private void add(View view) {
        if (view.getParent() == null) parent.addView(view);
    }

    public void addTransition(View view, PLTransition transition) {
        animators.add(transition.animatorFor(view));
    }

    public void play() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.start();
    }

    public void save(String destPath, PLVideoSaveListener listener) {
        FileJob.fail(listener, FileJob.ERROR_UNSUPPORTED);
    }
}
