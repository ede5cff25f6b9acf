/*
 * Wraps the system AudioManager, fetched once at construction, and works only on the music stream.
 * The rate setter scales the stream's maximum and hands the result to the plain setter.
 */
package app.voice.volume;

import android.content.Context;
import android.media.AudioManager;

/**
 * The music stream's volume through Android's AudioManager: read it, its maximum, and set it
 * (or set it to a rate of the maximum).
 */
public class AudioHelper {

    public final AudioManager audioManager;

    public AudioHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        // A flags value of 0 sets the level without showing the system volume UI or playing a
        // sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public void setVolumeRate(float rate) {
        // The cast truncates toward zero: a maximum of 15 at rate 0.8 gives 12, and at rate 0.5
        // gives 7.
        setVolume((int) (getMaxVolume() * rate));
    }
}
