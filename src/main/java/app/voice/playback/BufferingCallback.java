/*
 * Audio listener with an extra buffering hook, called by PlaybackStateForwarder on state 2.
 */
package app.voice.playback;

import app.voice.audio.QaAudioListener;

public interface BufferingCallback extends QaAudioListener {
    void onBuffering();
}
