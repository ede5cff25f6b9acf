/*
 * A touch listener whose return value decides whether a touch is consumed. It returns true while
 * playback is not finished, so the view gets no touches, and false afterwards, so touches reach
 * the view's normal handling.
 */
package app.voice.util;

import android.view.MotionEvent;
import android.view.View;

import app.voice.ui.VoiceAdPresenter;

/**
 * Keeps touches off the voice step's list while it plays.
 */
public class TouchBlocker implements View.OnTouchListener {

    public final VoiceAdPresenter presenter;

    public TouchBlocker(VoiceAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !presenter.playbackState.finished;
    }
}
