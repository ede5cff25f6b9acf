/*
 * Records each download as an entry in the shared index first, then fetches the URL on one
 * background thread into a file named by the id. When the copy ends, the entry's state becomes
 * completed or failed. Every listener is then called on the main thread with that entry. State
 * changes are the only progress callers see.
 */
package app.media.offline;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads media for offline play into a folder, keeping each download in its index
 * (downloadIndex) and telling the listeners, on the main thread, when a download changes state.
 */
public class DownloadManager {

    public interface Listener {
        void onDownloadChanged(DownloadManager manager, DownloadEntry entry);
    }

    public final File folder;
    public final DownloadStore downloadIndex = new DownloadStore();
    /**
     * Copy-on-write lets listeners be added or removed while the main thread walks the list.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * There is one thread, so downloads run one after another in the order they were added.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadManager(File folder) {
        this.folder = folder;
    }

    /** Starts downloading url under id, unless that id is already downloading or done. */
    public void addDownload(String id, String url) {
        DownloadEntry known = downloadIndex.entries.get(id);
        // A failed entry is replaced, so calling again retries it. For example, state 4 goes on,
        // while state 2 or 3 returns here.
        if (known != null && known.state != DownloadEntry.STATE_FAILED) {
            return;
        }
        DownloadEntry entry = new DownloadEntry(id, url, new File(folder, id).getPath(), DownloadEntry.STATE_DOWNLOADING);
        downloadIndex.entries.put(id, entry);
        executor.execute(() -> {
            folder.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(entry.path)) {
                in.transferTo(out);
                entry.state = DownloadEntry.STATE_COMPLETED;
            } catch (Exception e) {
                entry.state = DownloadEntry.STATE_FAILED;
            }
            // Listeners hear both outcomes, always after the state has been set.
            handler.post(() -> {
                for (Listener listener : listeners) {
                    listener.onDownloadChanged(this, entry);
                }
            });
        });
    }
}
