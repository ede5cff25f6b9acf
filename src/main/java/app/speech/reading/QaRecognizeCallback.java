/*
 * Passes a recognizer's progress and ready events on to a QaReadBase presenter and the step's
 * playback callback.
 */
package app.speech.reading;

import app.speech.sdk.recognize.RecognizeCallback;
import app.voice.playback.PlaybackController;

/**
 * The reading presenter's side of a voice check: a code shows as progress and its tip, a passed
 * reading makes the presenter ready with the step's host.
 */
public class QaRecognizeCallback implements RecognizeCallback {

    public final QaReadBase presenter;
    public final PlaybackController.PlaybackCallback callback;

    public QaRecognizeCallback(QaReadBase presenter, PlaybackController.PlaybackCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onProgress(int code) {
        // A null listener skips only this step; the tip below still goes out for every code.
        if (presenter.listener != null) {
            presenter.listener.onVoiceProgress(code);
        }
        QaReadBase.dispatchTipCode(presenter, code);
    }

    @Override
    public void onReady(String successAudio) {
        // Without a listener, the ready event and its successAudio are lost.
        if (presenter.listener != null) {
            presenter.listener.onQaReady(callback, successAudio);
        }
    }
}
