/*
 * Every call returns the same cache path, so each recording overwrites the last; mkdirs just
 * returns false when the folder already exists.
 */
package app.support.util.file;

import android.content.Context;

import java.io.File;

/** Files of the voice SDK. */
public final class FileUtil {

    /** Where the speech engine writes a recording's audio. */
    public static String getAudioOutFile(Context context) {
        File dir = new File(context.getCacheDir(), "voice");
        dir.mkdirs();
        return new File(dir, "record.pcm").getAbsolutePath();
    }
}
