/*
 * Handles WebView download requests for app packages: each URL maps to a save path built from its
 * hash and file extension. A finished file is installed straight away; otherwise the download is
 * started, or a toast is shown. The completion callback built in the constructor either installs
 * the file, or, when autoInstall is set and the package matches the target, copies it under a
 * package-based path, carries over its stored status, closes the activity and broadcasts
 * completion.
 */
package app.download;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.xlx.speech.voicereadsdk.bean.DownloadInfo;
import sdk.voice.core.report.StatHelper;
import app.sdk.core.util.MallUtil;

import java.util.Collections;
import java.util.regex.Pattern;

public class DownloadStarter implements DownloadListener {

    public Activity activity;
    public ApkDownloader downloader;
    public String logId;
    public String tagId;
    /**
     * Set on the first started download, so reportDownloadStart is sent once and later starts skip
     * it.
     */
    public boolean downloadStartReported = false;

    public DownloadStarter(
            Activity activity, String logId, String tagId, String saveDir, String targetPackage, boolean autoInstall) {
        this.activity = activity;
        this.logId = logId;
        this.tagId = tagId;
        this.downloader = new ApkDownloader(activity);

        downloader.callback = new ApkDownloader.Callback() {
            @Override
            public void onDownloadProgress(int progress) {

            }

            @Override
            public void onDownloadComplete(String filePath) {
                String pkgName = MallUtil.getApkPackageName(activity, filePath);
                // With autoInstall false the file is installed here and install start is reported,
                // even when the package name is empty.
                if (!autoInstall) {
                    MallUtil.installApk(DownloadStarter.this.activity, filePath);
                    StatHelper.track("install_start_monitor", Collections.singletonMap("pkage", pkgName));
                    MallUtil.reportInstallStart(DownloadStarter.this.logId, DownloadStarter.this.tagId, pkgName);
                } else if (!TextUtils.isEmpty(pkgName)) {
                    MallUtil.reportDownloadComplete(logId, tagId, pkgName);
                    StatHelper.track("download_complete_monitor", Collections.singletonMap("pkage", pkgName));
                    try {
                        if (TextUtils.equals(targetPackage, pkgName)) {
                            // saveDir is joined to the hashed package name with no separator
                            // added, so it must end with one to act as a folder.
                            String wrappedPath = saveDir + MallUtil.hash(pkgName);
                            String savePath = DownloadStarter.this.downloader.getSavePath(wrappedPath, ".apk");
                            MallUtil.copyFile(filePath, savePath, true);
                            // 将原文件记录的下载状态转存到新路径下
                            ApkDownloader apkDownloader = DownloadStarter.this.downloader;
                            int state = apkDownloader.preferences.getInt(MallUtil.hash(filePath), ApkDownloader.STATUS_NONE);
                            // commit writes synchronously, so the status is stored before the
                            // activity finishes and the broadcast goes out.
                            apkDownloader.preferences.edit().putInt(MallUtil.hash(savePath), state).commit();
                            activity.finish();
                            Intent intent = new Intent("com.xlx.speech.download_complete");
                            intent.putExtra("packageName", pkgName);
                            activity.sendBroadcast(intent);
                        }
                    } catch (Exception e) {
                        activity.finish();
                    }
                }
            }
        };
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Example: for a URL ending in app.apk?v=2 the path is getSavePath(hash(url), ".apk");
        // when no extension can be read the suffix is just ".".
        String savePath = this.downloader.getSavePath(MallUtil.hash(url), "." + this.extName(url));
        // Only STATUS_FINISHED counts as done; any other status falls through to the download
        // branch.
        boolean downloadFileExists = this.downloader.getStatus(savePath) == ApkDownloader.STATUS_FINISHED;

        if (downloadFileExists) {
            String pkgName = MallUtil.getApkPackageName(this.activity, savePath);
            if (!TextUtils.isEmpty(pkgName)) {
                MallUtil.installApk(this.activity, savePath);
                StatHelper.track("install_start_monitor", Collections.singletonMap("pkage", pkgName));
                MallUtil.reportInstallStart(this.logId, this.tagId, pkgName);
            }
        } else {
            String tip;
            // A save path that is already downloading only shows a toast, so repeated taps do not
            // start a second download.
            if (this.downloader.isDownloading(savePath)) {
                tip = "正在下载中...";
            } else {
                if (!downloadStartReported) {
                    downloadStartReported = true;
                    MallUtil.reportDownloadStart(logId, tagId);
                }
                DownloadInfo info = new DownloadInfo();
                info.setUrl(url);
                info.setTitle(url);
                info.setLogId(logId);
                info.setTagId(tagId);
                info.setSavePath(savePath);
                this.downloader.startDownload(info);
                tip = "开始下载...";
            }
            MallUtil.showToast(tip, false);
        }
    }

    /**
     * Returns the text after the last dot of the URL's file name, or an empty string for empty
     * input, for a name with no dot, or for characters outside the pattern.
     */
    private String extName(String url) {
        if (!TextUtils.isEmpty(url)) {
            String path = url;
            // Strips the fragment, then the query; a '#' or '?' at index 0 stays because the test
            // is > 0.
            int hashPos = url.lastIndexOf('#');
            if (hashPos > 0) {
                path = url.substring(0, hashPos);
            }
            int queryPos = path.lastIndexOf('?');
            if (queryPos > 0) {
                path = path.substring(0, queryPos);
            }
            int sepPos = path.lastIndexOf('/');
            if (sepPos >= 0) {
                path = path.substring(sepPos + 1);
            }
            // A name holding a space or another unlisted character, such as "my app.apk", gives an
            // empty extension.
            if (!path.isEmpty() && Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", path)) {
                int cursorPos = path.lastIndexOf('.');
                return cursorPos >= 0 ? path.substring(cursorPos + 1) : "";
            }
        }
        return "";
    }
}
