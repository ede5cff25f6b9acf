/*
 * Drives the voice red packet screen to its open-package step and checks how that step answers a
 * tap. atOpenStep is the shared entry: the caller changes the ad before the screen opens, then the
 * voice is skipped, the reveal is waited out, and the current step must be openPackage. One test
 * uses an ad whose open is refused. The other gives the ad an open voice and checks that success
 * waits for that voice, which pauses and resumes with the activity.
 */
package app.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.function.Consumer;

import server.VoiceAwait;

/** The open-package step of the voice red packet screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenPackageHandlerTest {

    /** Opens the screen and skips its voice, so that the open-package step runs. */
    static ActivityController<SpeechVoiceReadActivity> atOpenStep(Consumer<SingleAdDetailResult> change) throws Exception {
        // The consumer edits the ad before the screen is built, so each test can set fields such
        // as logId or advertOpen; null passes no recorder.
        ActivityController<SpeechVoiceReadActivity> controller = VoiceAwait.openRead(change, null);
        controller.get().skipView.performClick();
        // Skipping ends the voice step, and 2100 ms of main-looper time covers the reveal, the
        // same wait RevealStepsTest uses before the open button shows.
        RevealStepsTest.advance(2100);
        // Stops here if the timings drift, so later taps never reach the wrong step.
        assertEquals(controller.get().openPackage, controller.get().host.steps.get(controller.get().host.current));
        return controller;
    }

    @Test
    public void aRefusedOpenResetsAndTellsWhy() throws Exception {
        SpeechVoiceReadActivity screen = atOpenStep(ad -> ad.logId = "not-issued").get();
        // Selecting the button first lets the isSelected check below show that the refused open
        // reset it.
        screen.voiceImage.showSuccess();
        RevealStepsTest.tap(screen.voiceImage);
        // The refusal is polled for, since the tip only changes once the reply has been handled.
        VoiceAwait.until(() -> "开启失败".equals(screen.tipView.getText().toString()));
        assertFalse(screen.voiceImage.isSelected());
        assertEquals("广告已失效", ShadowToast.getTextOfLatestToast());
        // The 3000 ms that brings the reward in the full flow leaves it hidden after a refusal.
        RevealStepsTest.advance(3000);
        assertEquals(View.INVISIBLE, screen.rewardView.getVisibility());
    }

    @Test
    public void theOpenVoicePlaysBeforeSuccess() throws Exception {
        String voice = "http://127.0.0.1/voice/open.mp3";
        // MediaInfo gives a 2000 ms voice with no preparation delay; the URL must equal the
        // voiceUrl set below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ActivityController<SpeechVoiceReadActivity> controller = atOpenStep(ad -> {
            ad.hasCloseGetReward = 0;
            // The JSON sets only voiceUrl on advertOpen.
            ad.advertOpen = new Gson().fromJson("{\"voiceUrl\":\"" + voice + "\"}", SingleAdDetailResult.AdvertOpen.class);
        });
        SpeechVoiceReadActivity screen = controller.get();
        RevealStepsTest.tap(screen.voiceImage);
        // voicePlayer appears only once the tap has started the open voice.
        VoiceAwait.until(() -> screen.openPackage.voicePlayer != null);
        assertEquals(View.GONE, screen.closeView.getVisibility());
        // A 10 ms step lets playback start before the pause and resume checks.
        RevealStepsTest.advance(10);
        controller.pause();
        assertFalse(screen.openPackage.voicePlayer.player.isPlaying());
        controller.resume();
        assertTrue(screen.openPackage.voicePlayer.player.isPlaying());
        // Success is held back while the 2000 ms voice plays and shows once 2100 ms have passed.
        assertFalse(screen.voiceImage.isSelected());
        RevealStepsTest.advance(2100);
        assertTrue(screen.voiceImage.isSelected());
    }
}
