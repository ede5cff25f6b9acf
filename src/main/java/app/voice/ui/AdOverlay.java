/*
 * Holds an overlay view and a target view. show makes the overlay visible and then calls the
 * listener, if one is set.
 */
package app.voice.ui;

import android.view.View;

import app.mall.ui.ShowListener;

/**
 * An overlay over the page: showing it shows its view and tells its ShowListener.
 */
public class AdOverlay {

    public final View overlayView;
    public final View targetView;
    public ShowListener showListener;

    public AdOverlay(View overlayView, View targetView) {
        this.overlayView = overlayView;
        this.targetView = targetView;
    }

    public void show() {
        // Visibility is set before the listener runs, so the listener sees the overlay already
        // shown.
        overlayView.setVisibility(View.VISIBLE);
        if (showListener != null) {
            showListener.onShow();
        }
    }
}
