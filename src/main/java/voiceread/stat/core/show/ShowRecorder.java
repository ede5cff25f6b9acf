/*
 * Sends a page_show event whose page param is the activity's simple class name, for example
 * MainActivity; the activity must be non-null.
 */
package voiceread.stat.core.show;

import android.app.Activity;

import java.util.Collections;

import sdk.voice.core.report.StatHelper;

/**
 * Reports that a screen of the ad showed.
 */
public final class ShowRecorder {

    public static void record(Activity activity) {
        StatHelper.track("page_show", Collections.singletonMap("page", activity.getClass().getSimpleName()));
    }
}
