/*
 * Drives the mall introduction screen through a simulated video on Robolectric's main looper and
 * checks which parts show at each play position. The first test registers a 12-second video with
 * the shadow media player and steps playback forward in 50 ms idles. It checks the stages, the
 * mute toggle, and the buy click with its server report, then the landing screen opened near the
 * end and the replay state after it returns. The second test gives a video path with no registered
 * media and expects the skip control to become a close button.
 */
package app.mall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallIntroduceActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import server.TestServer;
import server.VoiceAdServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class MallIntroViewTest {

    /**
     * Idling the main looper for a span of time is how these tests let the shadow player's video
     * move forward.
     */
    static void playTo(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Plays until the video reaches the position (ms). */
    static void playUntil(SpeechVoiceTiktokMallIntroduceActivity activity, long position) {
        // Capped at 300 steps of 50 ms, which is 15 seconds of looper time, so a player that never
        // reaches the position ends the loop and the next assertion fails instead of hanging.
        for (int i = 0; i < 300 && activity.videoPlayer.player.getCurrentPosition() < position; i++) {
            playTo(50);
        }
    }

    @Test
    public void stagesFollowThePlaybackThenTheLandingOpens() throws Exception {
        // The 12000 ms duration is what the later positions, up to 11700, are measured against.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestServer.get().url() + "files/goods.mp4"), new ShadowMediaPlayer.MediaInfo(12000, 0));
        Intent intent = VoiceAwait.show("voice-slot-8", VoiceAwait.recorder(new ArrayList<>()));
        SpeechVoiceTiktokMallIntroduceActivity activity = Robolectric.buildActivity(SpeechVoiceTiktokMallIntroduceActivity.class,
                intent.putExtra("EXTRA_OFFSET", 1000L)).setup().get();
        MallIntroView mall = activity.mallView;
        playUntil(activity, 2500);
        assertEquals(View.GONE, mall.posterView.getVisibility());
        assertEquals(View.GONE, mall.skipView.getVisibility());
        assertEquals(View.INVISIBLE, mall.promotionLayout.getVisibility());
        assertEquals("9s", mall.countDownView.getText().toString());
        playUntil(activity, 3050);
        assertEquals(View.VISIBLE, mall.skipView.getVisibility());
        playUntil(activity, 5100);
        assertEquals(View.VISIBLE, mall.promotionLayout.getVisibility());
        assertEquals(View.GONE, mall.trolleyLayout.getVisibility());
        playUntil(activity, 6100);
        assertEquals(2, mall.playStage);
        playUntil(activity, 9100);
        assertEquals(3, mall.playStage);
        assertEquals(View.GONE, mall.goodsNameView.getVisibility());

        // Each click toggles the player's volume between 0 and 1, so two clicks must leave it
        // where it began.
        mall.muteCheckBox.performClick();
        assertEquals(0f, activity.videoPlayer.player.sound, 0f);
        mall.muteCheckBox.performClick();
        assertEquals(1f, activity.videoPlayer.player.sound, 0f);

        mall.buyLayout.performClick();
        assertEquals("mall://goods/8", shadowOf(activity).getNextStartedActivity().getDataString());
        // The click report is sent in the background; waiting for one whose body carries this ad's
        // logId ties it to this click rather than to other reports on the shared server.
        VoiceAwait.until(() -> VoiceAdServer.reports.stream().anyMatch(r -> r.startsWith("v1/ad/click-up") && r.contains(mall.adDetail.logId)));

        // 11700 ms is near the end of the 12000 ms video; the extra 300 ms of idling lets the end
        // of playback run so the landing screen is started for a result.
        playUntil(activity, 11700);
        playTo(300);
        ShadowActivity.IntentForResult landing = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SpeechVoiceTiktokMallLandingActivity.class.getName(), landing.intent.getComponent().getClassName());
        assertEquals(976, landing.requestCode);
        // Playback is stopped and the countdown hidden while the landing screen is open.
        assertFalse(activity.videoPlayer.player.player.isPlaying());
        assertEquals(View.INVISIBLE, mall.countDownLayout.getVisibility());

        // Returning RESULT_OK from the landing screen puts the intro into replay, with the stage
        // back at 0 and the poster shown again.
        shadowOf(activity).receiveResult(landing.intent, Activity.RESULT_OK, null);
        assertTrue(activity.fromReplay);
        assertEquals(0, mall.playStage);
        assertEquals(View.VISIBLE, mall.posterView.getVisibility());
    }

    @Test
    public void aVideoErrorOffersCloseWhichCloses() {
        // Only the video path is set, and it points at a file for which no media info was
        // registered, so the test expects playback to fail.
        SingleAdDetailResult ad = new Gson().fromJson("{\"advertGoods\":{\"videoPath\":\"" + TestServer.get().url() + "files/none.mp4\"}}",
                SingleAdDetailResult.class);
        SpeechVoiceTiktokMallIntroduceActivity activity = Robolectric.buildActivity(SpeechVoiceTiktokMallIntroduceActivity.class,
                new Intent().putExtra("data", ad)).setup().get();
        // 200 ms of idling gives the error time to reach the view.
        playTo(200);
        assertEquals("关闭", activity.mallView.skipView.getText().toString());
        assertEquals(View.GONE, activity.mallView.countDownView.getVisibility());
        activity.mallView.skipView.performClick();
        // In the error state the skip control acts as the close button and finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
