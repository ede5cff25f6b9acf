/*
 * Declaring start abstract forces subclasses to write it, which breaks the default ring between
 * onReady, start and onQaStart.
 */
package app.voice.playback;

/**
 * A step written as start (the host's onReady reaches it).
 */
public abstract class PlaybackStarter implements PlaybackController {

    @Override
    public abstract void start(PlaybackCallback callback);
}
