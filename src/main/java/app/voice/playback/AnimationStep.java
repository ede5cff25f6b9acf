/*
 * Subclasses supply the views to show and the animator to run. onReady shows the views, builds the
 * animator, and has the host proceed when the animator ends. onDestroy detaches that listener
 * before cancelling.
 */
package app.voice.playback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A step that shows its views and runs their animation; the host proceeds when it ends.
 */
public abstract class AnimationStep implements PlaybackController {

    public Animator animator;

    public abstract void show();

    public abstract Animator createAnimator();

    @Override
    public void onReady(PlaybackCallback callback) {
        show();
        animator = createAnimator();
        // The callback must be a PlaybackHost, or the cast fails when the animation ends.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((PlaybackHost) callback).proceed();
            }
        });
        animator.start();
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            // Animator.cancel also calls onAnimationEnd, so the listeners are removed first;
            // otherwise destroying the step would make the host proceed.
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
