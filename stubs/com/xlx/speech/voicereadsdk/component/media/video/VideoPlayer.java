package com.xlx.speech.voicereadsdk.component.media.video;

/**
 * Stand-in for the voice-read ad SDK's video player type (a renderer is not rebuilt here).
 */
public abstract class VideoPlayer {

    public abstract void pause();

    public abstract void resume();

    public abstract void release();
}
