/*
 * Runs the whole voice red packet flow on one screen with the main looper moved by hand, checking
 * each step in order: voice with its skip button, tip and reveal, the open tap, success, then
 * reward and end. advance and tap are shared with OpenPackageHandlerTest, which relies on the same
 * timings. A recorder passed to openRead collects what the screen reports, which shows the reward
 * and close are reported only at the end.
 */
package app.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.VoiceAwait;

/** The voice red packet screen as showVoiceAd opens it: voice, reveal, open, reward, end. */
@RunWith(RobolectricTestRunner.class)
public class RevealStepsTest {

    /**
     * Runs the main-looper tasks due within the given time while moving the clock forward; all
     * timing in these tests goes through it.
     */
    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends a press and a release stamped 300 ms apart at the view's corner, so the view handles a
     * real touch rather than performClick.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void theVoiceRedPacketPlaysRevealsOpensAndRewards() throws Exception {
        List<String> heard = new ArrayList<>();
        // Music is set to 10 first, so the low-volume handling checked in VoiceAdPresenterTest
        // stays out of this flow.
        Robolectric.buildActivity(Activity.class).get().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        ActivityController<SpeechVoiceReadActivity> controller = VoiceAwait.openRead(ad -> {
        }, VoiceAwait.recorder(heard));
        SpeechVoiceReadActivity screen = controller.get();
        assertEquals(2, screen.indicator.count);
        assertEquals("拉诺利亚，好看的漫画都在这里", screen.subtitleView.getText().toString());
        assertEquals(" | 跳过", screen.skipView.getText().toString());
        // The skip button shows within 1200 ms.
        advance(1200);
        assertEquals(View.VISIBLE, screen.skipView.getVisibility());
        // Pausing the activity stops the voice; after resume a back press is ignored and the voice
        // plays on.
        controller.pause();
        assertFalse(screen.introPage.audioPlayer.player.isPlaying());
        controller.resume();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertTrue(screen.introPage.audioPlayer.player.isPlaying());
        assertEquals(View.GONE, screen.voiceImage.getVisibility());

        // 2000 ms later the voice step is over: the count hides and the tip shows.
        advance(2000);
        assertEquals(View.INVISIBLE, screen.countView.getVisibility());
        assertEquals(View.VISIBLE, screen.tipView.getVisibility());
        assertEquals("点击按钮开红包", screen.tipView.getText().toString());
        // Another 2100 ms completes the reveal: the packet is back at full scale with no offset,
        // and mask, button and guide show.
        advance(2100);
        assertEquals(View.VISIBLE, screen.maskText.getVisibility());
        assertEquals(View.VISIBLE, screen.voiceImage.getVisibility());
        assertEquals(1f, screen.packetView.getScaleX(), 0f);
        assertEquals(0f, screen.packetView.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, screen.guideView.getVisibility());

        // The opening tip shows at once; the close text arrives once the open completes, while the
        // reward stays hidden and back is still ignored.
        tap(screen.voiceImage);
        assertEquals("正在开启", screen.tipView.getText().toString());
        VoiceAwait.until(() -> "关闭也能领取奖励".equals(screen.closeView.getText().toString()));
        assertEquals(View.INVISIBLE, screen.rewardView.getVisibility());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // Success shows 2000 ms later, with nothing reported yet.
        advance(2000);
        assertEquals("开启成功", screen.tipView.getText().toString());
        assertTrue(heard.isEmpty());
        // After 3000 ms the reward shows with its first child raised by half the view's height,
        // the action group shows the amount, and reward then close are reported in that order
        // before the screen finishes.
        advance(3000);
        assertEquals(View.VISIBLE, screen.rewardView.getVisibility());
        assertEquals(-screen.rewardView.getHeight() / 2f, screen.rewardView.getChildAt(0).getTranslationY(), 0f);
        assertTrue(screen.rewardView.getHeight() > 0);
        assertEquals(View.VISIBLE, screen.actionGroup.getVisibility());
        assertEquals("0.2元", ((android.widget.TextView) screen.actionGroup.getChildAt(0)).getText().toString());
        assertEquals(List.of("reward tag-1009 3.0 1", "close"), heard);
        assertTrue(screen.isFinishing());
    }
}
