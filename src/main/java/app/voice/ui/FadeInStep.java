/*
 * Reveals one view as an animation step: show makes it visible, and createAnimator fades its alpha
 * from 0 to 1 over 500 ms.
 */
package app.voice.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.voice.playback.AnimationStep;

public class FadeInStep extends AnimationStep {

    public View view;

    public FadeInStep(View view) {
        this.view = view;
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public Animator createAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        animator.setDuration(500);
        // Returns a set that holds only this one fade.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        return animatorSet;
    }
}
