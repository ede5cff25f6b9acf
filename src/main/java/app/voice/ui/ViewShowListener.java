/*
 * Makes the overlay's target view visible when the show event fires.
 */
package app.voice.ui;

import android.view.View;

import app.mall.ui.ShowListener;

public final class ViewShowListener implements ShowListener {
    public final AdOverlay owner;

    public ViewShowListener(AdOverlay adOverlay) {
        owner = adOverlay;
    }

    @Override
    public final void onShow() {
        owner.targetView.setVisibility(View.VISIBLE);
    }
}
