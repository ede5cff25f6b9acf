/*
 * Switches the introduce web page to the next interact entry. It disables the change control,
 * reports a click stat carrying the required times, advances the interact index and reloads the
 * bridge client with the activity's current URL.
 */
package app.live.room;

import android.view.View;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceIntroduceWebViewActivity;

import java.util.Collections;

import sdk.voice.core.report.StatHelper;
import app.download.SafeClickListener;

public class ChangeUrlClickListener extends SafeClickListener {
    public final SpeechVoiceIntroduceWebViewActivity activity;

    public ChangeUrlClickListener(SpeechVoiceIntroduceWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        SpeechVoiceIntroduceWebViewActivity.setChangeEnabled(activity, false);
        SpeechVoiceIntroduceWebViewActivity act = activity;
        
        StatHelper.recordWithParams("interact_change_url_click",
                Collections.singletonMap("needTimes", act.advertInteract.getNeedTimes()));
        
        // move on to the next interact, wrapping around
        act.interactIndex = (act.interactIndex + 1) % act.advertInteract.getInteracts().size();
        act.bridgeClient.loadUrl(act.getCurrentUrl());
    }
}
