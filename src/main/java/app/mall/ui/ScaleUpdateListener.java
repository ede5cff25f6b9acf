/*
 * Applies each animator frame's value as both the X and Y scale of introduce3Layout. MallIntroView
 * animates 0 to 1 over 800 ms, so the card grows evenly from nothing to full size.
 */
package app.mall.ui;

import android.animation.ValueAnimator;

public class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MallIntroView mallView;

    public ScaleUpdateListener(MallIntroView mallView) {
        this.mallView = mallView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();

        mallView.introduce3Layout.setScaleX(progress);
        mallView.introduce3Layout.setScaleY(progress);
    }
}
