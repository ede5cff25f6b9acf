/*
 * Keeps one presenter per ad id in a static map, each owning a DownloadHelper that it listens to.
 * Screens register as DownloadListeners, and the helper's progress and completion are passed on to
 * them in registration order. load chooses between installing and starting a download.
 */
package app.voice.core.download;

import android.app.Activity;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.download.ApkDownloader;
import app.download.DownloadHelper;
import app.sdk.core.util.MallUtil;

/**
 * The download of an ad's app behind a screen's download button, one per ad: load starts it (or
 * installs the finished file); its start, progress, end and failure go to the registered listeners.
 */
public class AdPresenter implements DownloadHelper.Listener {

    public interface DownloadListener {
        void onDownloadStart();

        void onDownloadProgress(int progress);

        void updateDownloadText();

        void onDownloadError(String message);
    }

    private static final Map<String, AdPresenter> presenters = new HashMap<>();

    public final DownloadHelper helper;
    public final Map<DownloadListener, Boolean> listeners = new LinkedHashMap<>();

    public AdPresenter(Activity activity, String adId, String logId, String packageName) {
        helper = new DownloadHelper(activity.getApplicationContext(), logId, adId, packageName);
        helper.listeners.add(this);
    }

    public static AdPresenter create(Activity activity, String adId, String logId, String packageName) {
        AdPresenter presenter = presenters.get(adId);
        // A cached presenter is reused only when its helper's context is this activity's
        // application context; otherwise a new one replaces it in the map.
        if (presenter == null || presenter.helper.context != activity.getApplicationContext()) {
            presenter = new AdPresenter(activity, adId, logId, packageName);
            presenters.put(adId, presenter);
        }
        return presenter;
    }

    public void register(DownloadListener listener) {
        // The LinkedHashMap keeps registration order, and registering the same listener twice
        // keeps one entry.
        listeners.put(listener, true);
    }

    public void unregister(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** Whether the app's file is downloaded. */
    public boolean isDownloaded() {
        // With no save path yet, nothing counts as downloaded or downloading.
        return helper.savePath != null && helper.downloader.getStatus(helper.savePath) == ApkDownloader.STATUS_FINISHED;
    }

    /** Whether the download is running. */
    public boolean isDownloading() {
        return helper.savePath != null && helper.downloader.isDownloading(helper.savePath);
    }

    /** Installs the downloaded file, or starts the download (with a toast when asked) unless it runs. */
    public void load(SingleAdDetailResult adDetail, boolean showTip) {
        // Three cases: a finished file runs the helper's default action, a running download is
        // left alone, and otherwise a download starts and the listeners hear onDownloadStart.
        if (isDownloaded()) {
            helper.runDefaultAction();
        } else if (!isDownloading()) {
            helper.start(adDetail.downloadUrl);
            if (showTip) {
                MallUtil.showToast("开始下载...", false);
            }
            // The listeners are copied to an array first, so one that unregisters during its
            // callback does not break the loop.
            for (DownloadListener listener : listeners.keySet().toArray(new DownloadListener[0])) {
                listener.onDownloadStart();
            }
        }
    }

    @Override
    public void onProgress(int percent) {
        for (DownloadListener listener : listeners.keySet().toArray(new DownloadListener[0])) {
            listener.onDownloadProgress(percent);
        }
    }

    @Override
    public void onComplete() {
        for (DownloadListener listener : listeners.keySet().toArray(new DownloadListener[0])) {
            // Completion tells the listeners to refresh their text rather than passing them a
            // result.
            listener.updateDownloadText();
        }
    }
}
