package com.xlx.speech.voicereadsdk.component.media.video;

import android.content.Context;

import java.io.File;

import app.media.offline.DownloadManager;

/**
 * Stand-in for the voice-read ad SDK's video download service: its one download manager, caching
 * under the app's cache folder.
 */
public class ExoDownloadService {

    public static class ManagerFactory {
        private static DownloadManager manager;

        public static synchronized DownloadManager getDownloadManager(Context context) {
            if (manager == null) {
                manager = new DownloadManager(new File(context.getCacheDir(), "voice_video"));
            }
            return manager;
        }
    }
}
