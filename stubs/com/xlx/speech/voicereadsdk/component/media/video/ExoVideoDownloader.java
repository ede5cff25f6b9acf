package com.xlx.speech.voicereadsdk.component.media.video;

import android.content.Context;

import app.media.offline.DownloadEntry;
import app.media.offline.DownloadManager;
import app.sdk.core.util.MallUtil;

/**
 * Stand-in for the voice-read ad SDK's video preloader over its download manager; its
 * ManagerListener turns a completed or failed download into onDownloadFinished.
 */
public class ExoVideoDownloader extends VideoDownloader {

    public final Context context;
    public ManagerListener managerListener;

    public ExoVideoDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void download(String url) {
        ExoDownloadService.ManagerFactory.getDownloadManager(context).addDownload(MallUtil.cacheKey(url), url);
    }

    public static class ManagerListener implements DownloadManager.Listener {
        public final DownloadListener listener;

        public ManagerListener(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDownloadChanged(DownloadManager manager, DownloadEntry entry) {
            if (entry.state == DownloadEntry.STATE_COMPLETED || entry.state == DownloadEntry.STATE_FAILED) {
                listener.onDownloadFinished(entry.id);
            }
        }
    }
}
