package app.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.widget.GestureGuideView;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.speech.reading.ActionCallback;
import app.voice.playback.PlaybackHost;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class OpenPackageHandlerTest {

    final List<String> heard = new ArrayList<>();
    XlxVoiceCustomVoiceImage image;
    TextView tip;
    TextView close;
    GestureGuideView guide;

    OpenPackageHandler step(SingleAdDetailResult ad, PlaybackHost[] hostOut) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        image = new XlxVoiceCustomVoiceImage(activity, null);
        tip = new TextView(activity);
        close = new TextView(activity);
        guide = new GestureGuideView(activity, null);
        guide.setVisibility(View.GONE);
        ad.tips = new java.util.HashMap<>();
        ad.tips.put("tip_verify", "验证中");
        ad.tips.put("tip_success", "开启成功");
        ad.tips.put("tip_failed", "开启失败");
        OpenPackageHandler handler = new OpenPackageHandler(ad, image, tip, null, close, guide);
        handler.voicePlayer = new ActionCallback() {
            public void onFinish() {
                heard.add("finish");
            }
        };
        PageConfig config = new Gson().fromJson("{\"spotVoice\":{\"showNewUserGuide\":true}}", PageConfig.class);
        PlaybackHost host = new PlaybackHost(ad, config).add(handler);
        host.endAction = () -> heard.add("proceed");
        host.proceed();
        hostOut[0] = host;
        return handler;
    }

    void record() {
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void recordingOpensThePackageThenSucceeds() throws Exception {
        Intent shown = VoiceAwait.show("voice-slot-1", null);
        SingleAdDetailResult ad = shown.getParcelableExtra("data");
        ad.hasAutomaticOpen = 1;
        ad.advertOpen = new Gson().fromJson("{}", SingleAdDetailResult.AdvertOpen.class);
        ad.readingTips = new Gson().fromJson("{\"closeTipsTwo\":\"关闭也能领奖\"}", SingleAdDetailResult.ReadingTips.class);
        PlaybackHost[] host = new PlaybackHost[1];
        step(ad, host);
        assertEquals(View.VISIBLE, guide.getVisibility());
        record();
        assertEquals("验证中", tip.getText().toString());
        assertEquals(View.INVISIBLE, guide.getVisibility());
        VoiceAwait.until(() -> "关闭也能领奖".equals(close.getText().toString()));
        assertFalse(close.isClickable());
        advance(1000);
        assertEquals("开启成功", tip.getText().toString());
        assertTrue(image.success);
        assertFalse(heard.contains("proceed"));
        advance(1000);
        assertEquals("finish", heard.get(0));
        assertEquals("proceed", heard.get(1));
    }

    @Test
    public void aRefusedOpenResetsAndTellsWhy() throws Exception {
        server.TestServer.get();
        SingleAdDetailResult ad = new SingleAdDetailResult();
        ad.logId = "not-issued";
        step(ad, new PlaybackHost[1]);
        image.showSuccess();
        record();
        VoiceAwait.until(() -> "开启失败".equals(tip.getText().toString()));
        assertFalse(image.success);
        assertEquals("广告已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void theOpenVoicePlaysBeforeSuccess() throws Exception {
        String voice = "http://127.0.0.1/voice/open.mp3";
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(voice),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        SingleAdDetailResult ad = VoiceAwait.show("voice-slot-1", null).getParcelableExtra("data");
        ad.advertOpen = new Gson().fromJson("{\"voiceUrl\":\"" + voice + "\"}", SingleAdDetailResult.AdvertOpen.class);
        OpenPackageHandler handler = step(ad, new PlaybackHost[1]);
        record();
        VoiceAwait.until(() -> handler.voiceListener != null);
        assertEquals(View.GONE, close.getVisibility());
        advance(10);
        handler.onHide();
        assertFalse(handler.voiceListener.player.isPlaying());
        handler.onShow();
        assertTrue(handler.voiceListener.player.isPlaying());
        assertFalse(image.success);
        advance(2100);
        assertTrue(image.success);
    }
}
