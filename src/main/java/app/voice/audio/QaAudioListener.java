/*
 * Because onStart forwards to onProgress by default, a listener that overrides only onProgress
 * receives the duration as its first value, while one that overrides onStart stops that
 * forwarding.
 */
package app.voice.audio;

/**
 * Hears a voice ad's audio or video: its start (with the duration; onProgress to the reading
 * steps), buffering and end; a listener writes only what it needs.
 */
public interface QaAudioListener {

    default void onStart(int duration) {
        onProgress(duration);
    }

    default void onProgress(int progress) {
    }

    default void onBuffering() {
    }

    default void onComplete() {
    }

    default void onPrepared() {
    }

    /** The media failed: what is the player's error code (not 0). */
    default void onError(int what) {
    }
}
