/*
 * Runs when a slogan read-out ends, holding the presenter, sound, step callback and player it
 * needs.
 */
package app.speech.reading;

import android.text.TextUtils;

import app.sdk.core.reading.SloganReader;
import app.voice.audio.AudioPlayer;
import app.voice.audio.QaAudioListener;
import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;

/**
 * When the slogan has been read out: plays the success sound, and the host goes on when it starts
 * (at once without one).
 */
public class SloganTipTask implements SloganReader.Callback {

    public final SloganReadPresenter presenter;
    public final String tipSound;
    public final PlaybackController.PlaybackCallback callback;
    public final AudioPlayer player;

    public SloganTipTask(SloganReadPresenter presenter, String tipSound, PlaybackController.PlaybackCallback callback, AudioPlayer player) {
        this.presenter = presenter;
        this.tipSound = tipSound;
        this.callback = callback;
        this.player = player;
    }

    @Override
    public void onComplete() {
        // A null or "" tipSound skips the player. Here and below, the callback must be a
        // PlaybackHost.
        if (TextUtils.isEmpty(tipSound)) {
            ((PlaybackHost) callback).proceed();
            return;
        }
        // The listener is set before play is called, so the first progress report is not missed.
        player.setListener(new QaAudioListener() {
            @Override
            public void onProgress(int progress) {
                // Runs on every onProgress call, so onPlayback and startPlayback repeat as often
                // as the player reports. A null actionCallback skips only the first of them.
                if (presenter.actionCallback != null) {
                    presenter.actionCallback.onPlayback(callback);
                }
                ((PlaybackHost) callback).startPlayback();
            }
        });
        player.play(tipSound);
    }
}
