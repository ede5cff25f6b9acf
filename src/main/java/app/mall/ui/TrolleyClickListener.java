/*
 * Click handler that sends a tap on the trolley row to the mall view's static buy routine.
 */
package app.mall.ui;

import android.view.View;

import app.download.SafeClickListener;

/**
 * The trolley row buys the goods, as the buy button does.
 */
public class TrolleyClickListener extends SafeClickListener {

    public final MallIntroView mallView;

    public TrolleyClickListener(MallIntroView mallView) {
        this.mallView = mallView;
    }

    @Override
    public void onSafeClick(View v) {
        MallIntroView.buyGoods(mallView);
    }
}
