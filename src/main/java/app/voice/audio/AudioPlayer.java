package app.voice.audio;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays a voice ad's audio from its URL with Android's MediaPlayer, telling its listener when it
 * starts (with the duration) and when it completes; the screen it is attached to hears its states
 * (1 playing, 2 completed) through a StateHandler.
 */
public class AudioPlayer {

    public MediaPlayer player;
    public QaAudioListener listener;
    public boolean paused;
    public StateHandler stateHandler;
    public android.app.Activity activity;

    /** Hears the player's states. */
    public interface StateHandler {
        void sendState(int state);
    }

    public void attach(android.app.Activity activity) {
        this.activity = activity;
    }

    /** Stops the player when it leaves the screen it is attached to. */
    public void detach(android.app.Activity activity) {
        if (this.activity == activity) {
            stop();
            this.activity = null;
            stateHandler = null;
        }
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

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
                if (stateHandler != null) {
                    stateHandler.sendState(1);
                }
            });
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onComplete();
                }
                if (stateHandler != null) {
                    stateHandler.sendState(2);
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
