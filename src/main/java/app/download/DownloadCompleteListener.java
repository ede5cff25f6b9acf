/*
 * Bridges downloader callbacks to a DownloadHelper: completion reports and tracks the package,
 * runs the helper's custom action or its default action, then notifies every registered listener;
 * progress is forwarded to each listener.
 */
package app.download;

import sdk.voice.core.report.StatHelper;
import app.sdk.core.util.MallUtil;

import java.util.Collections;

public class DownloadCompleteListener implements ApkDownloader.Callback {
    @Override
    public void onDownloadComplete(String filePath) {
        MallUtil.reportDownloadComplete(holder.logId, holder.tagId, holder.packageName);
        StatHelper.track("download_complete_monitor", Collections.singletonMap("pkage", holder.packageName));
        // A set completeAction replaces runDefaultAction, so exactly one of them runs.
        Runnable runnable = holder.completeAction;
        if (runnable != null) {
            runnable.run();
        } else {
            holder.runDefaultAction();
        }
        // Listeners hear of completion only after the action has run.
        for (DownloadHelper.Listener listener : holder.listeners) {
            listener.onComplete();
        }
    }

    @Override
    public void onDownloadProgress(int percent) {
        for (DownloadHelper.Listener listener : this.holder.listeners) {
            listener.onProgress(percent);
        }

    }
    public final DownloadHelper holder;

    public DownloadCompleteListener(DownloadHelper helper) {
        this.holder = helper;
    }
}
