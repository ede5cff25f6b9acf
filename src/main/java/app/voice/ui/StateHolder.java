/*
 * Bundles four views, fixed at construction, so a single object can be passed wherever the loading
 * and playing views are swapped.
 */
package app.voice.ui;

import android.view.View;

/**
 * The views of a playing page: the play, info and action views shown when playback starts, and
 * the loading view they replace.
 */
public class StateHolder {

    public final View playView;
    public final View infoView;
    public final View loadingView;
    public final View actionView;

    public StateHolder(View playView, View infoView, View loadingView, View actionView) {
        this.playView = playView;
        this.infoView = infoView;
        this.loadingView = loadingView;
        this.actionView = actionView;
    }
}
