/*
 * Handles a click on the multiple-reward landing page. It logs the view with ViewClickTracker,
 * starts the experience, then exits the page.
 */
package app.live.room;

import android.view.View;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;

import sdk.track.event.view.ViewClickTracker;

/**
 * Implements View.OnClickListener directly instead of extending SafeClickListener, so none of
 * SafeClickListener's handling applies here.
 */
public class MultipleRewardClickListener implements View.OnClickListener {
    public final SpeechVoiceMultipleRewardLandingActivity activity;

    public MultipleRewardClickListener(SpeechVoiceMultipleRewardLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewClickTracker.trackClick(v);
        activity.startExperience();
        activity.exitPage();
    }
}
