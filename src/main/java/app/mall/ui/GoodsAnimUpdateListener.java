/*
 * Animator listener that copies each animated value onto the mall view's introduce row as its
 * horizontal offset, in pixels.
 */
package app.mall.ui;

import android.animation.ValueAnimator;

/**
 * Moves the introduce row sideways by the animated value, so that it bounces in from the left.
 */
public class GoodsAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MallIntroView mallView;

    public GoodsAnimUpdateListener(MallIntroView mallView) {
        this.mallView = mallView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must give floats, because an int animator would fail this cast.
        mallView.introduceLayout.setTranslationX((float) animation.getAnimatedValue());
    }
}
