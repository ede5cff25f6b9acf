/*
 * Runnable that tells the step's host to proceed when it runs.
 */
package app.speech.reading;

import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;

/** The slogan's reading is done without audio: the host goes on. */
public class PageLoader implements Runnable {

    public final SloganReadPresenter presenter;
    public final PlaybackController.PlaybackCallback callback;

    public PageLoader(SloganReadPresenter presenter, PlaybackController.PlaybackCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * The callback must also be a PlaybackHost, or the cast throws; run reads only the callback.
     */
    @Override
    public void run() {
        ((PlaybackHost) callback).proceed();
    }
}
