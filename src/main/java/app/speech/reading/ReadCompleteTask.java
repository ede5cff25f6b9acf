/*
 * Runnable that makes the step's host proceed.
 */
package app.speech.reading;

import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;

/** The answer was read without a success audio: the host goes on. */
public class ReadCompleteTask implements Runnable {

    public final PlaybackController.PlaybackCallback callback;

    public ReadCompleteTask(PlaybackController.PlaybackCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback must also be a PlaybackHost, or run throws ClassCastException.
     */
    @Override
    public void run() {
        ((PlaybackHost) callback).proceed();
    }
}
