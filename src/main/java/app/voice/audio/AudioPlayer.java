/*
 * Keeps at most one MediaPlayer: play releases the last one, builds another with the stored volume
 * and loop mode, and prepares it asynchronously while its callbacks report onward. The fields
 * outlive each player, so the volume, the loop mode and a pause made during preparation all carry
 * over.
 */
package app.voice.audio;

import android.app.Activity;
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
    /** The volume, 0 to 1. */
    public float sound = 1f;
    /** 1 repeats the media, 0 plays it once. */
    public int playMode;
    public boolean prepared;
    public StateHandler stateHandler;
    public Activity activity;

    /** Hears the player's states. */
    public interface StateHandler {
        void sendState(int state);
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /** Stops the player when it leaves the screen it is attached to. */
    public void detach(Activity activity) {
        // Only the screen attached last can detach, so an older screen's teardown leaves a newer
        // screen's playback alone.
        if (this.activity == activity) {
            stop();
            this.activity = null;
            stateHandler = null;
        }
    }

    public void setListener(QaAudioListener listener) {
        this.listener = listener;
    }

    public void play(String url) {
        stop();
        player = new MediaPlayer();
        paused = false;
        // Both flags reset for each source, so a pause from the old media does not hold back the
        // new one, and the duration reads 0 until the new media is ready.
        prepared = false;
        try {
            player.setDataSource(url);
            player.setVolume(sound, sound);
            player.setLooping(playMode == 1);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                if (listener != null) {
                    listener.onPrepared();
                }
                // A pause made during preparation is honoured here: the player is ready but stays
                // stopped until resume. onStart is still called below.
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
            // While looping, MediaPlayer does not report completion, so with playMode 1 neither
            // onComplete nor state 2 arrives.
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onComplete();
                }
                if (stateHandler != null) {
                    stateHandler.sendState(2);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) {
                    listener.onError(what);
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // Setup failures, such as a bad URL, reach the listener as MEDIA_ERROR_UNKNOWN, the
            // same onError path as playback errors.
            Log.w("AudioPlayer", "cannot play " + url, e);
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN);
            }
        }
    }

    public void pause() {
        paused = true;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        // paused is cleared first, so if start fails because preparation has not ended, onPrepared
        // starts playback instead.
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
            // A released player cannot be reused, so the field is nulled and the null checks in
            // the other methods skip it.
            player.release();
            player = null;
        }
    }

    public void setSound(float sound) {
        this.sound = sound;
        if (player != null) {
            player.setVolume(sound, sound);
        }
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
        if (player != null) {
            player.setLooping(playMode == 1);
        }
    }

    /** The media's length in ms, or 0 before it is prepared. */
    public long getDuration() {
        // MediaPlayer can report -1 for an unknown length, which max clamps to 0.
        return player != null && prepared ? Math.max(0, player.getDuration()) : 0;
    }

    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }
}
