/*
 * exit finishes every screen in the shared list, then calls onAdClose on the SDK's registered ad
 * listener if one is set. The Holder class gives one lazily built instance.
 */
package app.voice.core.download;

import android.app.Activity;

import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Ends the ad flow: closes the SDK's open screens and tells the ad's VoiceAdListener.
 */
public class ExitManager {

    public final List<Activity> screens = new ArrayList<>();

    public static class Holder {
        public static final ExitManager instance = new ExitManager();
    }

    public void exit() {
        // A copy is iterated, so screens leaving the list during the loop cannot disturb it.
        for (Activity screen : new ArrayList<>(screens)) {
            screen.finish();
        }
        VoiceAdListener listener = SpeechVoiceManager.getVoiceManager().getVoiceAdListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
