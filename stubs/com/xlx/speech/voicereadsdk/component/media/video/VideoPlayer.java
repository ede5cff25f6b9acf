package com.xlx.speech.voicereadsdk.component.media.video;

import app.voice.audio.AudioPlayer;
import app.voice.audio.QaAudioListener;

/**
 * Stand-in for the voice-read ad SDK's video player: it plays a video's media through the SDK's
 * AudioPlayer (Android's MediaPlayer) and tells its listener; no picture is rendered here.
 */
public class VideoPlayer implements VideoHost {

    public final AudioPlayer player = new AudioPlayer();

    public void play(String url) {
        player.play(url);
    }

    public void setQaListener(QaAudioListener listener) {
        player.setListener(listener);
    }

    public void pause() {
        player.pause();
    }

    public void release() {
        player.stop();
    }
}
