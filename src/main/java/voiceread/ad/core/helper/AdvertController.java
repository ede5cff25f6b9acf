/*
 * Controllers are cached per ad id in a static map, and create reuses a cached one while its
 * application context matches. The save path is derived from the package name and ad id, so the
 * downloader's status for an ad can be found again by any controller for it. Start, pause, resume,
 * progress and completion each notify every StateListener. Completion also reports the download
 * and then runs installAction if one is set.
 */
package voiceread.ad.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.xlx.speech.voicereadsdk.bean.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.ApkDownloader;
import app.sdk.core.util.MallUtil;

/**
 * One ad's app: whether the advertised package is installed (Android's package manager), its
 * download through an ApkDownloader (start, pause and resume, install the file), opening it, and the
 * listeners told of each change.
 */
public class AdvertController implements ApkDownloader.Callback {

    public interface StateListener {
        void onStateChanged();
    }

    /**
     * Keyed by adId alone: two requests with the same id share one controller, and the first
     * creator's logId and packageName stay.
     */
    private static final Map<String, AdvertController> controllers = new HashMap<>();

    public final Context context;
    public final String adId;
    public final String logId;
    public final String packageName;
    public final ApkDownloader downloader;
    public final List<StateListener> listeners = new ArrayList<>();
    public String tagId;
    public Runnable installAction;
    public DownloadInfo downloadInfo;
    public boolean paused;

    public AdvertController(Context context, String adId, String logId, String packageName) {
        // Keeping the application context stops the cached controller from holding an Activity;
        // create compares against it.
        this.context = context.getApplicationContext();
        this.adId = adId;
        this.logId = logId;
        this.packageName = packageName;
        this.downloader = new ApkDownloader(context);
        // Progress and completion from the downloader come back to this controller's callbacks.
        this.downloader.callback = this;
    }

    public static AdvertController create(Activity activity, String adId, String logId, String packageName) {
        AdvertController controller = controllers.get(adId);
        // A cached controller is replaced when its stored context is not this activity's
        // application context.
        if (controller == null || controller.context != activity.getApplicationContext()) {
            controller = new AdvertController(activity, adId, logId, packageName);
            controllers.put(adId, controller);
        }
        return controller;
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public boolean isInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. A
            // NullPointerException is also caught, and both count as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }

    public String savePath() {
        // The path depends only on package name plus ad id, hashed, so the same ad always maps to
        // the same .apk file.
        return downloader.getSavePath(MallUtil.hash(packageName + adId), ".apk");
    }

    public boolean isDownloaded() {
        // Reports the downloader's recorded status for this path, not whether the app is
        // installed.
        return downloader.getStatus(savePath()) == ApkDownloader.STATUS_FINISHED;
    }

    public boolean isDownloading() {
        return downloader.isDownloading(savePath());
    }

    public boolean isPaused() {
        return paused;
    }

    public void startDownload(DownloadInfo info) {
        // The info is kept so toggleDownload can restart the same download. Its save path is
        // overwritten with this controller's.
        downloadInfo = info;
        info.setSavePath(savePath());
        paused = false;
        // The start is reported on every call, before the download begins.
        MallUtil.reportDownloadStart(logId, tagId);
        downloader.startDownload(info);
        changed();
    }

    /** Pauses a running download (the part is dropped) or resumes a paused one. */
    public void toggleDownload() {
        if (isDownloading()) {
            downloader.cancel(savePath());
            paused = true;
        } else if (paused && downloadInfo != null) {
            paused = false;
            downloader.startDownload(downloadInfo);
        }
        // Listeners are notified even when nothing changed.
        changed();
    }

    /** Hands the downloaded file to the installer. */
    public void install(Activity activity, boolean report) {
        // Installs whatever file sits at savePath; report only decides whether the install start
        // is reported.
        MallUtil.installApk(activity, savePath());
        if (report) {
            MallUtil.reportInstallStart(logId, tagId, packageName);
        }
    }

    /** Opens the app by its URL (a scheme link) or by its package. */
    public void openApp(boolean urlScheme, String adUrl) {
        // The URL is used only when urlScheme is true and adUrl is non-null. Otherwise the
        // package's launch intent is used, and it is null when the app is absent or has no
        // launcher entry, in which case nothing opens.
        Intent intent = urlScheme && adUrl != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl))
                : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK is required because the stored context is the application context, not an
            // Activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onDownloadProgress(int percent) {
        // The percent is not passed on; listeners must query the controller themselves.
        changed();
    }

    @Override
    public void onDownloadComplete(String filePath) {
        // The report comes first, then the listeners, then installAction, so listeners update
        // before any install starts.
        MallUtil.reportDownloadComplete(logId, tagId, packageName);
        changed();
        if (installAction != null) {
            installAction.run();
        }
    }

    private void changed() {
        // Iterates over a copy, so a listener may add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged();
        }
    }
}
