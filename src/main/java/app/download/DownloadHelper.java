/*
 * Turns an ad's download url into a fixed .apk path, reports the start and hands the download to
 * its own ApkDownloader. runDefaultAction installs that path and reports the install.
 */
package app.download;

import android.content.Context;

import com.xlx.speech.voicereadsdk.bean.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.util.MallUtil;

/**
 * The download of an ad's app: runs it through an ApkDownloader whose DownloadCompleteListener
 * reports the end, runs completeAction (or the default action: install the file) and tells the listeners.
 */
public class DownloadHelper {

    public interface Listener {
        void onProgress(int percent);

        void onComplete();
    }

    public final Context context;
    public final String logId;
    public final String tagId;
    public final String packageName;
    public final ApkDownloader downloader;
    public final List<Listener> listeners = new ArrayList<>();
    public Runnable completeAction;
    public String savePath;

    public DownloadHelper(Context context, String logId, String tagId, String packageName) {
        this.context = context;
        this.logId = logId;
        this.tagId = tagId;
        this.packageName = packageName;
        this.downloader = new ApkDownloader(context);
        // Progress and completion from the downloader arrive through this
        // DownloadCompleteListener, which is given the helper itself.
        this.downloader.callback = new DownloadCompleteListener(this);
    }

    public void start(String url) {
        // The path comes from a hash of the url, so the same url always maps to the same file. A
        // repeat start while that file is downloading is dropped by the downloader.
        savePath = downloader.getSavePath(MallUtil.hash(url), ".apk");
        DownloadInfo info = new DownloadInfo();
        info.setUrl(url);
        info.setTitle(packageName);
        info.setLogId(logId);
        info.setTagId(tagId);
        info.setSavePath(savePath);
        // This is sent on every call, also when startDownload then returns early because the path
        // is already running.
        MallUtil.reportDownloadStart(logId, tagId);
        downloader.startDownload(info);
    }

    public void runDefaultAction() {
        // savePath is set only by start, so start must have run first.
        MallUtil.installApk(context, savePath);
        MallUtil.reportInstallStart(logId, tagId, packageName);
    }
}
