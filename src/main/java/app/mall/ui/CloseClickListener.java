/*
 * Click handler that hides the goods card of the mall view it was given.
 */
package app.mall.ui;

import android.view.View;

import app.download.SafeClickListener;

/**
 * Closes the scaled-in goods card (introduce3Layout).
 */
public class CloseClickListener extends SafeClickListener {

    public final MallIntroView mallView;

    public CloseClickListener(MallIntroView mallView) {
        this.mallView = mallView;
    }

    @Override
    public void onSafeClick(View v) {
        // INVISIBLE keeps the card's space in the layout, unlike GONE.
        mallView.introduce3Layout.setVisibility(View.INVISIBLE);
    }
}
