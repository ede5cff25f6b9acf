/*
 * Animator listener that copies each animated value onto the promotion row's horizontal offset, in
 * pixels.
 */
package app.mall.ui;

import android.animation.ValueAnimator;

/**
 * Moves the promotion row sideways by the animated value (-300 to 0), so that it slides in.
 */
public class PromoAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MallIntroView mallView;

    public PromoAnimUpdateListener(MallIntroView mallView) {
        this.mallView = mallView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only float animators fit this cast, and at the value 0 the row sits at its laid-out
        // place.
        mallView.promotionLayout.setTranslationX((float) animation.getAnimatedValue());
    }
}
