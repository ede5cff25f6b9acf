/*
 * Dialog dismiss hook that copies the browse screen's saved times back into its live fields.
 */
package app.live.room;

import android.content.DialogInterface;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceBrowseWebViewActivity;

/**
 * When the browse retention dialog closes, browsing goes on from the times saved when it showed.
 */
public class BrowseDismissListener implements DialogInterface.OnDismissListener {

    public final SpeechVoiceBrowseWebViewActivity activity;

    public BrowseDismissListener(SpeechVoiceBrowseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.browseMillis = activity.savedBrowseTime;
        activity.remainingMillis = activity.savedRemainingTime;
        // shownAt restarts at dismissal on the elapsedRealtime clock, which keeps counting through
        // deep sleep and ignores wall-clock changes.
        activity.shownAt = android.os.SystemClock.elapsedRealtime();
    }
}
