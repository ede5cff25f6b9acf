/*
 * An update listener that copies each animated value into scaleX and scaleY, so a value of 1.2
 * draws the view at 120% on both axes.
 */
package app.voice.ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Uses the animated value as both scale factors of a view (a pulse).
 */
public class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ScaleUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must animate floats; an int-valued animator makes this cast fail.
        float scale = (float) animation.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
