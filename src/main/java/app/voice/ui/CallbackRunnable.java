/*
 * Runs the handler's optional action callback with the playback callback, then lets the playback
 * host move on to its next step.
 */
package app.voice.ui;

import app.speech.reading.ActionCallback;
import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;

public final class CallbackRunnable implements Runnable {
    public final OpenPackageHandler target;
    public final PlaybackController.PlaybackCallback callback;

    public CallbackRunnable(OpenPackageHandler target, PlaybackController.PlaybackCallback callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The action is read from the handler when run, not at construction; when it is null the
        // host still proceeds.
        ActionCallback action = target.actionCallback;
        if (action != null) {
            action.onAction(callback);
        }
        ((PlaybackHost) callback).proceed();
    }
}
