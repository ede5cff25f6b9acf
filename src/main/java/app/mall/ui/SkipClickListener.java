/*
 * Click handler that ends the mall intro early: it cancels the view's presenter first and only
 * then opens the landing page.
 */
package app.mall.ui;

import android.view.View;

import app.download.SafeClickListener;

/**
 * Skip on the mall intro: stops the stage ticks and goes on to the goods' landing page.
 */
public class SkipClickListener extends SafeClickListener {

    public final MallIntroView mallView;

    public SkipClickListener(MallIntroView mallView) {
        this.mallView = mallView;
    }

    @Override
    public void onSafeClick(View v) {
        mallView.presenter.cancel();
        mallView.openLandingPage();
    }
}
