/*
 * Turns a player's integer playback states into QaAudioListener calls. State 3 calls onStart(0),
 * state 4 calls onComplete, and every other state is ignored.
 */
package sdk.voice.core.common;

import app.voice.audio.QaAudioListener;

/**
 * Hands a video player's state changes to a QaAudioListener: ready (3) is the start, ended (4)
 * the end.
 */
public class PlayerEventForwarder {

    public final QaAudioListener delegate;

    public PlayerEventForwarder(QaAudioListener delegate) {
        this.delegate = delegate;
    }

    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == 3) {
            // The start position passed is always 0.
            delegate.onStart(0);
        } else if (playbackState == 4) {
            delegate.onComplete();
        }
    }
}
