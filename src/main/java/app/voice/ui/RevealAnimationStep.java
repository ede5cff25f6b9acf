/*
 * Builds a reveal animation that scales and slides the target view back to its rest pose, then
 * makes the form visible and fades it in. show makes the target visible, along with the subtitle
 * and footer when they were supplied.
 */
package app.voice.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.voice.playback.AnimationStep;

public class RevealAnimationStep extends AnimationStep {

    public final View target;
    public final View form;
    public View subtitle;
    public View footer;

    /**
     * This constructor leaves footer null, so show skips it.
     */
    public RevealAnimationStep(View target, View form, View subtitle) {
        this.target = target;
        this.form = form;
        this.subtitle = subtitle;
    }

    public RevealAnimationStep(View target, View form, View subtitle, View footer) {
        this.target = target;
        this.form = form;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public Animator createAnimator() {
        // Each animator starts from the view's current value, so the end pose is always scale 1
        // and translation 0 whatever the starting pose was.
        Animator gifScaleX = ObjectAnimator.ofFloat(target, "scaleX", target.getScaleX(), 1f);
        gifScaleX.setDuration(300);

        Animator gifScaleY = ObjectAnimator.ofFloat(target, "scaleY", target.getScaleY(), 1f);
        gifScaleY.setDuration(300);

        Animator gifTranslate = ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), 0f);
        gifTranslate.setDuration(800);
        gifTranslate.setStartDelay(200);

        // The form becomes visible when the slide ends, which is when its fade starts from alpha
        // 0, so it does not appear at full opacity first.
        gifTranslate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                form.setVisibility(View.VISIBLE);
            }
        });

        Animator formFadeIn = ObjectAnimator.ofFloat(form, "alpha", 0f, 1f);
        formFadeIn.setDuration(500);

        // Timeline: both scales run 0–300 ms, the slide runs 200–1000 ms, and the fade follows at
        // 1000–1500 ms.
        AnimatorSet set = new AnimatorSet();
        set.play(gifScaleX).with(gifScaleY);
        set.play(gifTranslate);
        set.play(formFadeIn).after(gifTranslate);

        return set;
    }

    @Override
    public void show() {
        if (footer != null) {
            footer.setVisibility(View.VISIBLE);
        }
        if (subtitle != null) {
            subtitle.setVisibility(View.VISIBLE);
        }
        target.setVisibility(View.VISIBLE);
    }
}
