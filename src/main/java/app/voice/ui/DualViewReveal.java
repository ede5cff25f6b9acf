/*
 * Makes two views visible as soon as playback is ready, then hands control straight back to the
 * host; showing, hiding and destroying need no work.
 */
package app.voice.ui;

import android.view.View;

import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;

public class DualViewReveal implements PlaybackController {

    public View view1;
    public View view2;

    public DualViewReveal(View view1, View view2) {
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public void onReady(PlaybackCallback playbackCallback) {
        // Both views are shown before proceed is called, so the next step starts with them
        // visible; the callback must be a PlaybackHost or the cast throws.
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        ((PlaybackHost) playbackCallback).proceed();

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onDestroy() {

    }
}
