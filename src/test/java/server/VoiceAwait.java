package server;

import android.app.Application;
import android.content.Intent;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (HTTP replies and downloads end on other threads). */
public final class VoiceAwait {

    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Loads the slot's ad from the stub server and shows it through the SDK; gives the screen intent it starts. */
    public static Intent show(String slot, VoiceAdListener listener) throws InterruptedException {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        SpeechVoiceManager.getVoiceManager().loadVoiceAd(app, new AdSlot(slot, "u1", "观众"), new VoiceAdLoadListener() {
            public void onAdLoadSuccess(float ecpm, int advertType, int readingNoReward) {
                SpeechVoiceManager.getVoiceManager().showVoiceAd(app, listener);
            }

            public void onAdLoadError(int code, String errorMsg) {
            }
        });
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
