package app.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.component.media.video.ExoDownloadService;
import com.xlx.speech.voicereadsdk.component.media.video.ExoVideoDownloader;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.media.offline.DownloadEntry;
import app.media.offline.DownloadStore;
import app.sdk.core.util.MallUtil;
import app.voice.audio.QaAudioListener;
import app.voice.playback.BufferingCallback;
import app.voice.playback.PlaybackHost;
import app.voice.playback.PlaybackStateForwarder;
import server.TestServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class VideoLaunchTaskTest {

    boolean[] proceeded = {false};

    Activity launch(String video) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SingleAdDetailResult ad = new Gson().fromJson("{\"adName\":\"好物\",\"advertGoods\":{\"videoPath\":\"" + video + "\",\"layerCloseTime\":1}}",
                SingleAdDetailResult.class);
        ExoVideoDownloader downloader = new ExoVideoDownloader(activity);
        PlaybackHost host = new PlaybackHost(ad, null).add(new VideoLaunchTask(activity, ad, downloader));
        host.endAction = () -> proceeded[0] = true;
        host.proceed();
        downloader.download(video);
        return activity;
    }

    @Test
    public void landingOpensWhenDelayAndDownloadAreDone() throws Exception {
        Activity activity = launch(TestServer.get().url() + "files/goods.mp4");
        long start = System.currentTimeMillis();
        VoiceAwait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - start >= 900);
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeechVoiceMallLandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("好物", ((SingleAdDetailResult) landing.getParcelableExtra("data")).adName);
        assertTrue(activity.isFinishing());
        VoiceAwait.until(() -> proceeded[0]);
    }

    @Test
    public void aCachedVideoWaitsOnlyForTheDelay() throws Exception {
        String video = "http://127.0.0.1:1/never.mp4";
        Activity probe = Robolectric.buildActivity(Activity.class).get();
        DownloadStore store = (DownloadStore) ExoDownloadService.ManagerFactory.getDownloadManager(probe).downloadIndex;
        store.entries.put(MallUtil.cacheKey(video), new DownloadEntry(MallUtil.cacheKey(video), video, "", DownloadEntry.STATE_COMPLETED));
        Activity activity = launch(video);
        VoiceAwait.until(() -> proceeded[0]);
        assertTrue(activity.isFinishing());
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
        forwarder.onPlaybackStateChanged(2);
        forwarder.onPlaybackStateChanged(4);
        assertEquals(List.of("buffering", "complete"), heard);
        new PlaybackStateForwarder(new QaAudioListener() {
        }).onPlaybackStateChanged(2);
        assertFalse(heard.size() > 2);
    }
}
