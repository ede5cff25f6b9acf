package app.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import app.voice.playback.PlaybackHost;
import app.voice.volume.AudioHelper;
import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceAdPresenterTest {

    static final String AUDIO = "http://127.0.0.1/voice/intro.mp3";

    Activity activity;
    TextView count;
    TextView skip;
    TextView subtitle;
    AudioHelper audio;
    boolean[] proceeded = {false};

    VoiceAdPresenter presenter(String audioUrl, int closeType, PageConfig config) {
        TestServer.get();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(3000, 0));
        count = new TextView(activity);
        skip = new TextView(activity);
        subtitle = new TextView(activity);
        audio = new AudioHelper(activity);
        SingleAdDetailResult ad = new Gson().fromJson("{\"playFirstShowClose\":" + closeType + ",\"playFirstShowCloseTime\":1,"
                + "\"advertVoiceIntroduce\":{\"audio\":\"" + audioUrl + "\",\"duration\":3,\"infoList\":[{\"text\":\"第一句\"}]}}", SingleAdDetailResult.class);
        VoiceAdPresenter presenter = new VoiceAdPresenter(new RecyclerView(activity), count, skip, subtitle, ad, null, audio);
        PlaybackHost host = new PlaybackHost(ad, config).add(presenter);
        host.endAction = () -> proceeded[0] = true;
        host.proceed();
        return presenter;
    }

    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void playsShowsSkipPausesAndProceeds() {
        Robolectric.buildActivity(Activity.class).get().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        VoiceAdPresenter presenter = presenter(AUDIO, 1, new PageConfig());
        assertEquals(" | 关闭", skip.getText().toString());
        assertEquals("第一句", subtitle.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        advance(1200);
        assertEquals(View.VISIBLE, skip.getVisibility());
        presenter.pause();
        assertFalse(presenter.audioPlayer.player.isPlaying());
        presenter.resume();
        assertTrue(presenter.audioPlayer.player.isPlaying());
        advance(3000);
        assertTrue(proceeded[0]);
        assertEquals(View.INVISIBLE, count.getVisibility());
        assertEquals(View.GONE, skip.getVisibility());
    }

    @Test
    public void volumeRaisedOnlyBelowTheRateAndRestoredOnce() {
        AudioManager manager = Robolectric.buildActivity(Activity.class).get().getSystemService(AudioManager.class);
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        presenter(AUDIO, 2, new PageConfig());
        assertEquals((int) (audio.getMaxVolume() * 0.3f), audio.getVolume());
        advance(4000);
        assertTrue(proceeded[0]);
        assertEquals(1, audio.getVolume());
    }

    @Test
    public void silentRingerAsksWithTheVolumeDialog() {
        AudioManager manager = Robolectric.buildActivity(Activity.class).get().getSystemService(AudioManager.class);
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        manager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        PageConfig config = new Gson().fromJson("{\"volumeAdjusting\":{\"title\":\"调节音量\",\"clientVolumeRate\":50,\"isShow\":1}}", PageConfig.class);
        VoiceAdPresenter presenter = presenter(AUDIO, 2, config);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("调节音量", ((TextView) dialog.findViewById(R.id.xlx_voice_tv_title)).getText().toString());
        dialog.findViewById(R.id.xlx_voice_tv_right).performClick();
        assertEquals((int) (audio.getMaxVolume() * 0.5f), audio.getVolume());
        advance(10);
        assertTrue(presenter.audioPlayer.player.isPlaying());
    }

    @Test
    public void skipAndMissingAudio() {
        presenter(AUDIO, 2, new PageConfig());
        skip.performClick();
        assertTrue(proceeded[0]);

        proceeded[0] = false;
        VoiceAdPresenter none = presenter("null", 1, new PageConfig());
        advance(4900);
        assertFalse(proceeded[0]);
        advance(200);
        assertTrue(proceeded[0]);
        none.closed = true;
        none.resume();
    }

    @Test
    public void appIntroPageRunsTheSameWay() {
        Robolectric.buildActivity(Activity.class).get().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        presenter(AUDIO, 1, new PageConfig());
        proceeded[0] = false;
        AppIntroPage page = new AppIntroPage(new RecyclerView(activity), count, skip, subtitle, "", "", 3000, 2, 1,
                null, null, new app.voice.audio.AudioPlayer(), audio, AUDIO);
        PlaybackHost host = new PlaybackHost(null, new PageConfig()).add(page);
        host.endAction = () -> proceeded[0] = true;
        host.proceed();
        assertEquals(" | 跳过", skip.getText().toString());
        advance(3500);
        assertTrue(proceeded[0]);
    }
}
