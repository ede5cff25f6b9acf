/*
 * Starts the experience from the single multiple-reward page and then exits it. The
 * keep-experience click stat is recorded only when the ad detail is not an experience ad.
 */
package app.live.room;

import android.view.View;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleActivity;

import sdk.voice.core.report.StatHelper;
import app.download.SafeClickListener;

public class MultipleRewardSingleClickListener extends SafeClickListener {
    public final SpeechVoiceMultipleRewardSingleActivity activity;

    public MultipleRewardSingleClickListener(SpeechVoiceMultipleRewardSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        // adDetail must be non-null here, because isExperience is called on it without a check.
        if (!activity.adDetail.isExperience()) {
            StatHelper.record("keepexperience_page_click");
        }

        activity.startExperience();
        activity.exitPage();
    }
}
