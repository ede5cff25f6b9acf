/*
 * Sends a click on the buy area, through the wrapper's onSafeClick, to MallIntroView.buyGoods for
 * the held view.
 */
package app.mall.ui;

import android.view.View;

import app.download.SafeClickListener;

public class BuyClickListener extends SafeClickListener {

    public final MallIntroView mallView;

    public BuyClickListener(MallIntroView mallView) {
        this.mallView = mallView;
    }

    @Override
    public void onSafeClick(View v) {
        MallIntroView.buyGoods(mallView);
    }
}
