/*
 * Because onAnimationEnd also follows a cancel, the heart leaves its layer whether its animation
 * finishes or is cancelled.
 */
package app.voice.core.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Removes a floated heart from its layer when its animation ends.
 */
public class LoveAnimListener extends AnimatorListenerAdapter {

    public final ViewGroup layout;
    public final View heart;

    public LoveAnimListener(ViewGroup layout, View heart) {
        this.layout = layout;
        this.heart = heart;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.removeView(heart);
    }
}
