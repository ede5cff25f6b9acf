/*
 * Holds one download's fixed id, URL and file path, plus its changing state.
 */
package app.media.offline;

/**
 * One download of the offline index: its id, URL, file and state (STATE_DOWNLOADING,
 * STATE_COMPLETED or STATE_FAILED).
 */
public class DownloadEntry {

    /**
     * No values 0 or 1 are defined here, and DownloadManager creates entries at STATE_DOWNLOADING.
     */
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_FAILED = 4;

    public final String id;
    public final String url;
    public final String path;
    /**
     * Volatile because the worker thread writes it and other threads read it.
     */
    public volatile int state;

    public DownloadEntry(String id, String url, String path, int state) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.state = state;
    }
}
