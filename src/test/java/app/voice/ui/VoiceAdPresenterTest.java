/*
 * Checks the voice step (introPage) of the read screen: how it raises a low music volume and gives
 * it back, how a silent ringer brings up a volume dialog, and how skip, a close-on-skip ad and
 * missing audio move or stop host. Each test sets the music stream through audio() before
 * openRead, since the step reads the volume when the screen opens.
 */
package app.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.voice.volume.AudioHelper;
import server.VoiceAwait;

/** The voice step (AppIntroPage) of the voice red packet screen. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAdPresenterTest {

    /**
     * The tests rely on a volume set through this throwaway activity's AudioManager being seen by
     * the screen opened next.
     */
    static AudioManager audio() {
        return Robolectric.buildActivity(Activity.class).get().getSystemService(AudioManager.class);
    }

    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void volumeRaisedOnlyBelowTheRateAndRestoredOnce() throws Exception {
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        SpeechVoiceReadActivity screen = VoiceAwait.openRead(ad -> {
        }, null).get();
        AudioHelper helper = screen.introPage.audioHelper;
        // From volume 1 the step raises music to 30% of the maximum, truncated; a maximum of 15
        // would give (int) 4.5 = 4.
        assertEquals((int) (helper.getMaxVolume() * 0.3f), helper.getVolume());
        // After 4000 ms the voice has ended, host has moved on and the volume is back at 1.
        advance(4000);
        assertTrue(screen.host.current > 0);
        assertEquals(1, helper.getVolume());
    }

    @Test
    public void silentRingerAsksWithTheVolumeDialog() throws Exception {
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // A 50% rate with isShow 1 gives the dialog this title, and its confirm button raises
        // music to half the maximum.
        SpeechVoiceReadActivity screen = VoiceAwait.openRead(ad -> ad.pageConfig = new Gson().fromJson(
                "{\"volumeAdjusting\":{\"title\":\"调节音量\",\"clientVolumeRate\":50,\"isShow\":1}}", PageConfig.class), null).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("调节音量", ((TextView) dialog.findViewById(R.id.xlx_voice_tv_title)).getText().toString());
        dialog.findViewById(R.id.xlx_voice_tv_right).performClick();
        assertEquals((int) (screen.introPage.audioHelper.getMaxVolume() * 0.5f), screen.introPage.audioHelper.getVolume());
        // Playback starts within 10 ms of confirming.
        advance(10);
        assertTrue(screen.introPage.audioPlayer.player.isPlaying());

        // a page config without volume settings asks with the default dialog
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        // An empty PageConfig falls back to the 30% default, which ends the dialog message.
        VoiceAwait.openRead(ad -> ad.pageConfig = new PageConfig(), null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.xlx_voice_tv_message)).getText().toString().endsWith("30%"));
    }

    @Test
    public void skipCloseAndMissingAudio() throws Exception {
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        SpeechVoiceReadActivity skipped = VoiceAwait.openRead(ad -> {
        }, null).get();
        // Skip marks playback finished and moves host past the voice step.
        skipped.skipView.performClick();
        assertTrue(skipped.introPage.playbackState.finished);
        assertTrue(skipped.host.current > 0);

        // With playFirstShowClose set, skip closes the screen instead, host stays at step 0, and
        // pause and resume leave the voice stopped.
        ActivityController<SpeechVoiceReadActivity> closing = VoiceAwait.openRead(ad -> ad.playFirstShowClose = 1, null);
        advance(10);
        closing.get().skipView.performClick();
        assertTrue(closing.get().isFinishing());
        assertEquals(0, closing.get().host.current);
        closing.pause().resume();
        assertFalse(closing.get().introPage.audioPlayer.player.isPlaying());
        closing.stop().destroy();

        // With the audio field set to the text "null", the step waits a fixed time: still at step
        // 0 after 4900 ms and past it by 5100 ms.
        SpeechVoiceReadActivity none = VoiceAwait.openRead(ad -> ad.advertVoiceIntroduce.audio = "null", null).get();
        advance(4900);
        assertEquals(0, none.host.current);
        advance(200);
        assertTrue(none.host.current > 0);
    }
}
