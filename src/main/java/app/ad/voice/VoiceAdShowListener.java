/*
 * Receives a voice ad's lifecycle events and logs each one under the VoiceAd tag. It records in
 * rewarded whether reward verification arrived, so the close log can report it.
 */
package app.ad.voice;

import android.content.Context;
import android.util.Log;

import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

/**
 * The app's listener for a shown voice ad: logs what the ad reports and keeps whether it rewarded.
 */
public class VoiceAdShowListener implements VoiceAdListener {

    public final Context context;
    /**
     * Starts false and only onRewardVerify sets it true. It is never reset here, so a reused
     * instance keeps an earlier reward.
     */
    public boolean rewarded;

    public VoiceAdShowListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdShow() {
        Log.d("VoiceAd", "shown");
    }

    @Override
    public void onAdError(int code) {
        Log.d("VoiceAd", "error " + code);
    }

    @Override
    public void onAdClose() {
        Log.d("VoiceAd", "closed, rewarded " + rewarded);
    }

    @Override
    public void onRewardVerify(String tagId, float icpm, int stepNum) {
        rewarded = true;
        Log.d("VoiceAd", "reward " + tagId + " " + icpm + " step " + stepNum);
    }
}
