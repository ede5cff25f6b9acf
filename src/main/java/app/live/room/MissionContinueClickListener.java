/*
 * Records the keep-experience ask page click stat, then hands control to the activity's static
 * continueMission.
 */
package app.live.room;

import android.view.View;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardMissionContinueActivity;

import sdk.voice.core.report.StatHelper;
import app.download.SafeClickListener;

public class MissionContinueClickListener extends SafeClickListener {
    public final SpeechVoiceMultipleRewardMissionContinueActivity activity;

    public MissionContinueClickListener(SpeechVoiceMultipleRewardMissionContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        // The stat is recorded before continueMission runs, so it is logged whatever that call
        // goes on to do.
        StatHelper.record("keepexperience_ask_page_click");
        SpeechVoiceMultipleRewardMissionContinueActivity.continueMission(activity);
    }
}
