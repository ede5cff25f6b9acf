/*
 * The three readiness methods call one another in a ring (onReady to start to onQaStart and back),
 * so every step must override at least one of them, or readying it loops without end. The show,
 * hide and destroy chains end in empty methods, so a step overrides only the ones it needs.
 */
package app.voice.playback;

/**
 * A step of a voice ad's page, run by a PlaybackHost: the host readies it (onReady, which steps
 * also write as start) with itself as the callback, and the step calls the host's proceed when it
 * is done; show, hide and destroy (resume, pause, release) reach it as the page does. Each step
 * writes one name of each pair (the reading steps write onQaStart, onPrepare, onStopTap, onRelease).
 */
public interface PlaybackController {

    /** What a step is readied with: its host. */
    interface PlaybackCallback {
    }

    default void onReady(PlaybackCallback callback) {
        start(callback);
    }

    default void start(PlaybackCallback callback) {
        onQaStart(callback);
    }

    default void onQaStart(PlaybackCallback callback) {
        onReady(callback);
    }

    default void onShow() {
        resume();
    }

    default void resume() {
        onPrepare();
    }

    default void onPrepare() {
    }

    default void onHide() {
        pause();
    }

    default void pause() {
        onStopTap();
    }

    default void onStopTap() {
    }

    default void onDestroy() {
        release();
    }

    default void release() {
        onRelease();
    }

    default void onRelease() {
    }
}
