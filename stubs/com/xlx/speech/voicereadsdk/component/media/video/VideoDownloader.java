package com.xlx.speech.voicereadsdk.component.media.video;

/**
 * Stand-in for the voice-read ad SDK's video preloader type: it downloads a video ahead of play
 * and tells a DownloadListener which download finished.
 */
public abstract class VideoDownloader {

    public interface DownloadListener {
        void onDownloadFinished(String id);
    }
}
