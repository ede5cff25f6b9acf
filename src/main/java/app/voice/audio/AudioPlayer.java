package app.voice.audio;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays a voice ad's audio from its URL with Android's MediaPlayer, telling its listener when it
 * starts (with the duration) and when it completes.
 */
public class AudioPlayer {

    public MediaPlayer player;
    public QaAudioListener listener;
    public boolean paused;

    public void setListener(QaAudioListener listener) {
        this.listener = listener;
    }

    public void play(String url) {
        stop();
        player = new MediaPlayer();
        paused = false;
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                if (!paused) {
                    mp.start();
                }
                if (listener != null) {
                    listener.onStart(mp.getDuration());
                }
            });
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onComplete();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.w("AudioPlayer", "cannot play " + url, e);
        }
    }

    public void pause() {
        paused = true;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        paused = false;
        if (player != null) {
            try {
                player.start();
            } catch (IllegalStateException notPrepared) {
                // starts when prepared
            }
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
