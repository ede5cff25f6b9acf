/*
 * Sets the presenter's play state to 1 when audio starts, ignoring the reported duration. On
 * completion, it hands the stored host callback to the presenter's finishPlayback.
 */
package app.voice.ui;

import app.voice.audio.QaAudioListener;
import app.voice.playback.PlaybackController;

/**
 * Hears the voice step's audio: its start marks the step playing, its end finishes the step.
 */
public class PlaybackReadyListener implements QaAudioListener {

    public final VoiceAdPresenter presenter;
    public final PlaybackController.PlaybackCallback callback;

    public PlaybackReadyListener(VoiceAdPresenter presenter, PlaybackController.PlaybackCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onStart(int duration) {
        presenter.playState = 1;
    }

    @Override
    public void onComplete() {
        presenter.finishPlayback(callback);
    }
}
