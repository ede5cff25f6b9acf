/*
 * When the stage-3 scale animation in MallIntroView ends, sets the first goods name and
 * description texts to GONE, so they vanish only after the introduce3 card has grown in.
 */
package app.mall.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class GoodsHideListener extends AnimatorListenerAdapter {

    public final MallIntroView mallView;

    public GoodsHideListener(MallIntroView mallView) {
        this.mallView = mallView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mallView.goodsNameView.setVisibility(View.GONE);
        mallView.goodsDescView.setVisibility(View.GONE);
    }
}
