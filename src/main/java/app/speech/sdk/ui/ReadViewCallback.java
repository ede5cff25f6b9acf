/*
 * Holds the latest state and mirrors it onto the view's activated flag: only 1 turns it on, so 0,
 * the value before start, leaves it off.
 */
package app.speech.sdk.ui;

import android.view.View;

/**
 * The reading screen's record view state: 1 reading, 2 too short, 3 no voice, 4 checked; the view
 * is activated while reading.
 */
public class ReadViewCallback {

    public final View view;
    public int state;

    public ReadViewCallback(View view) {
        this.view = view;
    }

    public void setState(int state) {
        this.state = state;
        view.setActivated(state == 1);
    }

    public void start() {
        setState(1);
    }
}
