/*
 * Opens the landing page from the white popup landing activity by passing its landing data,
 * landing mode and ad detail to MallUtil.openLandingPage, which does all of the handling.
 */
package app.live.room;

import android.view.View;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoicePopupWhiteLandingActivity;

import app.sdk.core.util.MallUtil;
import app.download.SafeClickListener;

public class WhiteLandingClickListener extends SafeClickListener {
    public final SpeechVoicePopupWhiteLandingActivity activity;

    public WhiteLandingClickListener(SpeechVoicePopupWhiteLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        SpeechVoicePopupWhiteLandingActivity act = activity;
        MallUtil.openLandingPage(act, act.landingData, act.landingMode, act.adDetail);
    }
}
