package app.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xlx.speech.voicereadsdk.bean.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.sdk.core.util.MallUtil;

/**
 * Downloads a file over HTTP to its save path on a worker thread, telling the callback the progress
 * and the end on the main thread, where its state changes too. The status of each path is kept in
 * its preferences under the path's hash: STATUS_RUNNING, STATUS_FINISHED or STATUS_FAILED.
 */
public class ApkDownloader {

    public static final int STATUS_NONE = -1;
    public static final int STATUS_RUNNING = -2;
    public static final int STATUS_FINISHED = -3;
    public static final int STATUS_FAILED = -4;

    /** The paths being downloaded now, by any downloader. */
    private static final Map<String, Object> running = new ConcurrentHashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface Callback {
        void onDownloadProgress(int percent);

        void onDownloadComplete(String filePath);
    }

    public final Context context;
    public final SharedPreferences preferences;
    public Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApkDownloader(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("voice_apk_download", Context.MODE_PRIVATE);
    }

    /** name + ext under the app's download folder, or name + ext itself when name is an absolute path. */
    public String getSavePath(String name, String ext) {
        if (name.startsWith("/")) {
            return name + ext;
        }
        File dir = context.getExternalFilesDir("download");
        return new File(dir != null ? dir : context.getFilesDir(), name + ext).getPath();
    }

    /** The stored status of path; a finished file that is gone counts as none. */
    public int getStatus(String path) {
        int status = preferences.getInt(MallUtil.hash(path), STATUS_NONE);
        return status == STATUS_FINISHED && !new File(path).exists() ? STATUS_NONE : status;
    }

    public boolean isDownloading(String path) {
        return running.containsKey(path);
    }

    public void startDownload(DownloadInfo info) {
        String path = info.getSavePath();
        Object token = new Object();
        if (running.putIfAbsent(path, token) != null) {
            return;
        }
        setStatus(path, STATUS_RUNNING);
        executor.execute(() -> {
            File target = new File(path);
            // Each download writes its own part, so a cancelled one cannot drop the part of the next.
            File part = new File(path + "." + System.identityHashCode(token) + ".part");
            try {
                target.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    for (int n; running.get(path) == token && (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != last) {
                            last = percent;
                            handler.post(() -> progress(percent));
                        }
                    }
                }
                if (running.get(path) != token) {
                    throw new java.io.IOException("cancelled");
                }
                if (!part.renameTo(target)) {
                    throw new java.io.IOException("cannot move " + part + " to " + target);
                }
                handler.post(() -> {
                    setStatus(path, STATUS_FINISHED);
                    running.remove(path, token);
                    if (callback != null) {
                        callback.onDownloadComplete(path);
                    }
                });
            } catch (Exception e) {
                Log.w("ApkDownloader", "download of " + info.getUrl() + " failed", e);
                part.delete();
                handler.post(() -> {
                    if (running.remove(path, token)) {
                        setStatus(path, STATUS_FAILED);
                    }
                });
            }
        });
    }

    /** Stops the download of path; its part is dropped. */
    public void cancel(String path) {
        running.remove(path);
    }

    private void progress(int percent) {
        if (callback != null) {
            callback.onDownloadProgress(percent);
        }
    }

    private void setStatus(String path, int status) {
        preferences.edit().putInt(MallUtil.hash(path), status).commit();
    }
}
