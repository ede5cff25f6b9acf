/*
 * Screen hooks around a voice step, all with defaults, so a screen overrides only what it needs.
 */
package app.speech.reading;

import app.voice.playback.PlaybackController;

/**
 * What a voice step's screen does around the step: prepare when its voice plays, finish when the
 * step has succeeded; the steps call these under their own names.
 */
public interface ActionCallback {

    default void onPrepare(PlaybackController.PlaybackCallback callback) {
    }

    default void onFinish() {
    }

    /** The step succeeded. */
    default void onAction(PlaybackController.PlaybackCallback callback) {
        // So overriding onFinish alone covers both onAction and onAnswered.
        onFinish();
    }

    /** The reading passed. */
    default void onAnswered() {
        onFinish();
    }

    /** The reading's audio plays. */
    default void onPlayback(PlaybackController.PlaybackCallback callback) {
        // Likewise, overriding onPrepare alone covers onPlayback.
        onPrepare(callback);
    }

    /** The step's own voice is about to play over the screen's. */
    default void cancel() {
    }
}
