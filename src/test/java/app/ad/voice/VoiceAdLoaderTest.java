/*
 * Robolectric test of VoiceAdLoader against the test server. The test subscribes to the EventBus,
 * records each BusEvent code, and waits after each load for a new code to arrive. A known slot is
 * expected to post 702, set AppFlags.enabled and install a VoiceAdShowListener. An unknown slot
 * also posts 702 and shows a long toast, and a second failure leaves the same Toast object in
 * ToastHolder.
 */
package app.ad.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Toast;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.base.util.event.BusEvent;
import app.base.util.toast.ToastHolder;
import app.reward.state.AppFlags;
import server.TestServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class VoiceAdLoaderTest {

    public final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onEvent(BusEvent<?> event) {
        // Each posted event's code is kept in arrival order for the assertions.
        codes.add(event.code);
    }

    private void load(String resourceId) throws InterruptedException {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        // Counted before the load, so the wait only sees codes that this load posts.
        int before = codes.size();
        SpeechVoiceManager.getVoiceManager().loadVoiceAd(app, new AdSlot(resourceId, "u1", "nick"), new VoiceAdLoader(app));
        // Blocks until a new code arrives; how long it may wait is up to VoiceAwait.
        VoiceAwait.until(() -> codes.size() > before);
    }

    @Test
    public void successShowsTheAdAndFailureToastsOnce() throws Exception {
        // Registered inside the test and unregistered in finally, so this subscriber never
        // outlives it.
        EventBus.getDefault().register(this);
        try {
            load("voice-slot-1");
            assertEquals(702, (int) codes.get(0));
            assertTrue(AppFlags.enabled);
            assertTrue(SpeechVoiceManager.getVoiceManager().getVoiceAdListener() instanceof VoiceAdShowListener);

            load("no-such-slot");
            assertEquals(702, (int) codes.get(1));
            assertEquals("语音红包加载失败，请您稍后再试~", ShadowToast.getTextOfLatestToast());
            Toast first = ToastHolder.toast;
            assertEquals(Toast.LENGTH_LONG, first.getDuration());
            load("no-such-slot");
            // The same instance after the second failure: the holder reuses the first toast
            // instead of making a new one.
            assertSame(first, ToastHolder.toast);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
