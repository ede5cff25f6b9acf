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
    /** The volume, 0 to 1. */
    public float sound = 1f;
    /** 1 repeats the media, 0 plays it once. */
    public int playMode;
    public boolean prepared;

    public void setListener(QaAudioListener listener) {
        this.listener = listener;
    }

    public void play(String url) {
        stop();
        player = new MediaPlayer();
        paused = false;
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
            player.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) {
                    listener.onError(what);
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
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
        return player != null && prepared ? Math.max(0, player.getDuration()) : 0;
    }

    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }
}
