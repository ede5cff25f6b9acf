/*
 * Concurrent map from download id to its entry, written by the manager and read by others.
 */
package app.media.offline;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The offline index: the downloads by id.
 */
public class DownloadStore {

    public final Map<String, DownloadEntry> entries = new ConcurrentHashMap<>();

    /**
     * Gives null for an unknown id.
     */
    public DownloadEntry getDownload(String id) throws IOException {
        return entries.get(id);
    }
}
