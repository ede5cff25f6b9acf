/*
 * Sends a view_click event through StatHelper. Its view param is the view's resource entry name,
 * or the class's simple name (for example Button) when the view has no id.
 */
package sdk.track.event.view;

import android.view.View;

import java.util.Collections;

import sdk.voice.core.report.StatHelper;

/**
 * Reports taps on views by the view's id name.
 */
public final class ViewClickTracker {

    public static void trackClick(View view) {
        String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        StatHelper.track("view_click", Collections.singletonMap("view", id));
    }
}
