/*
 * Moves from the multiple-reward enter page to the single multiple-reward page. It records a stat
 * and passes the ad detail and page info as extras, plus a flag marking the launch as coming from
 * the enter page.
 */
package app.live.room;

import android.content.Intent;
import android.view.View;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleEnterActivity;

import sdk.voice.core.report.StatHelper;
import app.download.SafeClickListener;

public class ExperienceAskClickListener extends SafeClickListener {
    public final SpeechVoiceMultipleRewardSingleEnterActivity activity;

    public ExperienceAskClickListener(SpeechVoiceMultipleRewardSingleEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        StatHelper.record("experience_ask_page_click");
        
        Intent intent = new Intent(activity, SpeechVoiceMultipleRewardSingleActivity.class);
        intent.putExtra("data", activity.adDetail);
        intent.putExtra("EXTRA_ADVERT_PAGE_INFO", activity.advertPageInfo);
        intent.putExtra("EXTRA_FROM_ENTER", true);
        activity.startActivity(intent);
        // Finishing after startActivity takes the enter page off the back stack, so Back from the
        // new page does not return to it.
        activity.finish();
    }
}
