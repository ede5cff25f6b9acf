/*
 * Forwards player state changes to a QaAudioListener. When the state is 2 and the listener
 * implements BufferingCallback, it also calls onBuffering.
 */
package app.voice.playback;

import sdk.voice.core.common.PlayerEventForwarder;
import app.voice.audio.QaAudioListener;

public class PlaybackStateForwarder extends PlayerEventForwarder {
    public PlaybackStateForwarder(QaAudioListener listener) {
        super(listener);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        QaAudioListener listener = delegate;
        if (playbackState == 2 && listener instanceof BufferingCallback) {
            ((BufferingCallback) listener).onBuffering();
        }
        // onBuffering fires before the normal forwarding, and the superclass call runs for every
        // state.
        super.onPlaybackStateChanged(playbackState);
    }
}
