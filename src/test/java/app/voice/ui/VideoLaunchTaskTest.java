/*
 * Covers the goods ad's mall intro screen handing over to the mall video landing, and the
 * forwarder that turns player states into callbacks. intro and introWithVideo open the intro from
 * the Intent that VoiceAwait.show returns; the latter rewrites every goods.mp4 URL in the ad
 * through a JSON round trip. The landing tests move host on and wait for current to reach 1, then
 * check that the intro finishes and starts SpeechVoiceMallLandingActivity, with time bounds on how
 * long the step waits for the video.
 */
package app.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.component.media.video.ExoDownloadService;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallLandingActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallIntroduceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.media.offline.DownloadEntry;
import app.media.offline.DownloadStore;
import app.sdk.core.util.MallUtil;
import app.voice.audio.QaAudioListener;
import app.voice.playback.BufferingCallback;
import app.voice.playback.PlaybackStateForwarder;
import server.TestServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class VideoLaunchTaskTest {

    /**
     * Path under TestServer's url; intro registers it as a 12000 ms video.
     */
    static final String VIDEO = "files/goods.mp4";

    /** Shows the goods ad and opens its mall intro screen. */
    static SpeechVoiceTiktokMallIntroduceActivity intro() throws Exception {
        // The media info must be registered before the screen hands this URL to a player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestServer.get().url() + VIDEO), new ShadowMediaPlayer.MediaInfo(12000, 0));
        return Robolectric.buildActivity(SpeechVoiceTiktokMallIntroduceActivity.class, VoiceAwait.show("voice-slot-8", null)).setup().get();
    }

    @Test
    public void aClosedLandingOpensTheMallVideoLandingOnTheMainThread() throws Exception {
        SpeechVoiceTiktokMallIntroduceActivity activity = intro();
        boolean[] onMain = {false};
        // endAction notes whether it runs on the main looper's thread.
        activity.host.endAction = () -> onMain[0] = Looper.myLooper() == Looper.getMainLooper();
        // Skipping from the mall view starts a landing for a result; cancelling that result is
        // what moves host on.
        activity.mallView.skipView.performClick();
        ShadowActivity.IntentForResult landing = shadowOf(activity).getNextStartedActivityForResult();
        long start = System.currentTimeMillis();
        shadowOf(activity).receiveResult(landing.intent, Activity.RESULT_CANCELED, null);
        VoiceAwait.until(() -> activity.host.current == 1);
        // The move to step 1 comes at least 900 ms after the cancel.
        assertTrue(System.currentTimeMillis() - start >= 900);
        assertTrue(onMain[0]);
        Intent mall = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeechVoiceMallLandingActivity.class.getName(), mall.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the landing plays the goods video: once it plays, the playing views replace the loading one
        SpeechVoiceMallLandingActivity page = Robolectric.buildActivity(SpeechVoiceMallLandingActivity.class, mall).setup().get();
        // The landing is built from that same Intent; its play view shows only once the video
        // plays.
        VoiceAwait.until(() -> page.playView.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, page.loadingView.getVisibility());
        assertEquals("好物推荐", page.infoView.getText().toString());
        assertEquals(View.VISIBLE, page.actionView.getVisibility());
    }

    /** Opens the mall intro screen for the goods ad with its video at the given URL. */
    static SpeechVoiceTiktokMallIntroduceActivity introWithVideo(String video) throws Exception {
        Intent shown = VoiceAwait.show("voice-slot-8", null);
        // Serialising the ad with Gson and back lets a regex replace every URL ending in
        // goods.mp4; the rewritten copy replaces the data extra.
        SingleAdDetailResult ad = new Gson().fromJson(new Gson().toJson((SingleAdDetailResult) shown.getParcelableExtra("data")).replaceAll("http[^\"]*goods.mp4", video),
                SingleAdDetailResult.class);
        return Robolectric.buildActivity(SpeechVoiceTiktokMallIntroduceActivity.class, shown.putExtra("data", ad)).setup().get();
    }

    @Test
    public void aCachedOrFailingVideoWaitsOnlyForTheDelay() throws Exception {
        String video = "http://127.0.0.1:1/never.mp4";
        DownloadStore store = ExoDownloadService.ManagerFactory.getDownloadManager(RuntimeEnvironment.getApplication()).downloadIndex;
        // Marks the video's cache key as a completed download in the manager's index, so the step
        // finds it cached and waits only its delay.
        store.entries.put(MallUtil.cacheKey(video), new DownloadEntry(MallUtil.cacheKey(video), video, "", DownloadEntry.STATE_COMPLETED));
        SpeechVoiceTiktokMallIntroduceActivity cached = introWithVideo(video);
        cached.host.proceed();
        VoiceAwait.until(() -> cached.host.current == 1);
        assertTrue(cached.isFinishing());
        assertEquals(SpeechVoiceMallLandingActivity.class.getName(), shadowOf(cached).getNextStartedActivity().getComponent().getClassName());

        // a download that fails while the step waits (its server answers 404 after 1.5 s) ends the wait too
        try (ServerSocket server = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket client = server.accept()) {
                    Thread.sleep(1500);
                    client.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes());
                } catch (Exception e) {
                }
            }).start();
            SpeechVoiceTiktokMallIntroduceActivity failing = introWithVideo("http://127.0.0.1:" + server.getLocalPort() + "/goods.mp4");
            long start = System.currentTimeMillis();
            failing.host.proceed();
            VoiceAwait.until(() -> failing.host.current == 1);
            // The step moves within 5000 ms of proceed, although the download only fails after
            // 1500 ms.
            assertTrue(System.currentTimeMillis() - start < 5000);
        }
    }

    @Test
    public void forwarderHandsOnBuffering() {
        List<String> heard = new ArrayList<>();
        BufferingCallback listener = new BufferingCallback() {
            public void onBuffering() {
                heard.add("buffering");
            }

            public void onComplete() {
                heard.add("complete");
            }
        };
        PlaybackStateForwarder forwarder = new PlaybackStateForwarder(listener);
        // State 2 reaches onBuffering and state 4 onComplete, in that order.
        forwarder.onPlaybackStateChanged(2);
        forwarder.onPlaybackStateChanged(4);
        assertEquals(List.of("buffering", "complete"), heard);
        // Forwarding state 2 to an empty QaAudioListener must not throw, and heard keeps its two
        // entries.
        new PlaybackStateForwarder(new QaAudioListener() {
        }).onPlaybackStateChanged(2);
        assertFalse(heard.size() > 2);
    }
}
