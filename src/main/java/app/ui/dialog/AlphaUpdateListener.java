/*
 * Sets each animation frame's value as the alpha of all three fade views, keeping them in step.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final FadeDialog dialog;

    public AlphaUpdateListener(FadeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs a float animator; an int animator would make this unboxing cast throw
        // ClassCastException.
        float alpha = (float) animation.getAnimatedValue();
        dialog.firstFadeView.setAlpha(alpha);
        dialog.secondFadeView.setAlpha(alpha);
        dialog.thirdFadeView.setAlpha(alpha);
    }
}
