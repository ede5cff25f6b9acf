/*
 * An audio listener that, when playback completes, tells the open-package handler it succeeded and
 * passes it the host callback this listener was built with.
 */
package app.voice.ui;

import app.voice.audio.QaAudioListener;
import app.voice.playback.PlaybackController;

/**
 * When the open voice ends, the open-package step shows its success.
 */
public class PlayCompleteListener implements QaAudioListener {

    public final OpenPackageHandler handler;
    public final PlaybackController.PlaybackCallback callback;

    public PlayCompleteListener(OpenPackageHandler handler, PlaybackController.PlaybackCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        handler.onOpenSuccess(callback);
    }
}
