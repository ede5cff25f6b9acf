/*
 * Helpers for tests of the voice ad SDK against the test server. until polls a condition while
 * idling the main looper, and recorder collects the listener's reward and close calls as strings.
 * show loads an ad for a slot and shows it when it loads, then returns the intent of the screen
 * the SDK starts. openRead builds on show: it registers the 3 s voice clip, lets the caller edit
 * the ad data, and opens SpeechVoiceReadActivity with it.
 */
package server;

import android.app.Application;
import android.content.Intent;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceReadActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Runs the main looper until a condition holds (HTTP replies and downloads end on other threads). */
public final class VoiceAwait {

    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 500 passes of 20 ms sleep (about 10 s plus idle time). Unlike Until, the looper
        // is idled before each check, so queued callbacks always run at least once.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** An ad listener that writes what it hears ("reward TAG ICPM STEP", "close") into heard. */
    public static VoiceAdListener recorder(List<String> heard) {
        return new VoiceAdListener() {
            public void onAdShow() {
            }

            public void onAdError(int code) {
            }

            public void onAdClose() {
                heard.add("close");
            }

            public void onRewardVerify(String tagId, float icpm, int stepNum) {
                // Floats print with a decimal point, so tag "t1", icpm 2 and step 1 give "reward
                // t1 2.0 1".
                heard.add("reward " + tagId + " " + icpm + " " + stepNum);
            }
        };
    }

    /** Loads the slot's ad from the stub server and shows it through the SDK; gives the screen intent it starts. */
    public static Intent show(String slot, VoiceAdListener listener) throws InterruptedException {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        // The load listener shows the ad only on success; a load error is dropped, so the wait
        // below then ends in "timed out".
        SpeechVoiceManager.getVoiceManager().loadVoiceAd(app, new AdSlot(slot, "u1", "观众"), new VoiceAdLoadListener() {
            public void onAdLoadSuccess(float ecpm, int advertType, int readingNoReward) {
                SpeechVoiceManager.getVoiceManager().showVoiceAd(app, listener);
            }

            public void onAdLoadError(int code, String errorMsg) {
            }
        });
        // peek leaves the intent in the queue for the check, and get then removes it, so the same
        // intent is not returned to a later call.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Shows the voice red packet ad (its voice lasts 3 s), changed first as the test needs, and opens its screen. */
    public static ActivityController<SpeechVoiceReadActivity> openRead(Consumer<SingleAdDetailResult> change, VoiceAdListener listener)
            throws InterruptedException {
        // The clip must be registered before the screen's player prepares this URL, or preparing
        // fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestServer.get().url() + "files/intro.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = show("voice-slot-9", listener);
        SingleAdDetailResult ad = intent.getParcelableExtra("data");
        change.accept(ad);
        // The edited ad is put back into the intent, so the activity gets the change whether or
        // not the read gave a copy.
        return Robolectric.buildActivity(SpeechVoiceReadActivity.class, intent.putExtra("data", ad)).setup();
    }
}
