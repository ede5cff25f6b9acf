/*
 * Checks how the ad's screens hand the ad data on to one another, each screen built from an intent
 * the stub server answered for voice-slot-4. The first test walks the single, upload, entry,
 * mission-continue, landing, popup landing and retry-install screens, following the extras each
 * one passes on. The second covers the browse timer's retain dialog and the introduce screen's
 * interact switching and keyword matching. The third checks that the experience popup has faded in
 * once page info arrives.
 */
package app.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.bean.resp.AdvertInteract;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceBrowseWebViewActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceIntroduceWebViewActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardMissionContinueActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleEnterActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoicePopupWhiteLandingActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import sdk.voice.core.dialog.ScreenshotExampleDialog;
import sdk.voice.core.dialog.BrowseRetainDialog;
import server.VoiceAdServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class ExperienceListenersTest {

    /**
     * Starts the stub server, then builds and sets up any screen. It retargets the intent at that
     * class, so an intent made for one screen can be replayed on another.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        server.TestServer.get();
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Consumes the next started intent and returns the class it targets.
     */
    static String startedClass(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void screensHandOnTheAd() throws Exception {
        // The ad intent carries the SingleAdDetailResult under data, which is kept to compare log
        // ids at the end.
        Intent ad = VoiceAwait.show("voice-slot-4", null);
        SingleAdDetailResult detail = ad.getParcelableExtra("data");
        SpeechVoiceMultipleRewardSingleActivity single = start(SpeechVoiceMultipleRewardSingleActivity.class, new Intent(ad));
        VoiceAwait.until(() -> single.pageInfo != null);
        // openUploadPage(true) must start the upload screen with the launch-app flag and pass on
        // both the multiple-reward extra and the ad data.
        single.openUploadPage(true);
        Intent upload = shadowOf(single).getNextStartedActivity();
        assertTrue(upload.getBooleanExtra("extra_is_launch_app", false));
        assertTrue(upload.hasExtra("EXTRA_MULTIPLE_REWARD") && upload.hasExtra("data"));
        // Without an experience page, the example button shows no ScreenshotExampleDialog. With
        // checkPic 1 and a screenshot requirement, it does, and the dialog displays that
        // requirement text.
        SpeechVoiceUploadPictureActivity plain = start(SpeechVoiceUploadPictureActivity.class, upload);
        plain.exampleButton.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ScreenshotExampleDialog);
        upload.putExtra("EXTRA_EXPERIENCE_ADVERT_PAGE", new Gson().fromJson(
                "{\"checkPic\":1,\"screenshotConfig\":{\"requirement\":\"截取注册成功页\"}}", ExperienceAdvertPageInfo.class));
        start(SpeechVoiceUploadPictureActivity.class, upload).exampleButton.performClick();
        assertEquals("截取注册成功页", ((ScreenshotExampleDialog) ShadowDialog.getLatestDialog()).requirementView.getText().toString());

        // The start button finishes the single screen and sends a keepexperience_page_click event
        // to the stub server.
        single.startButton.performClick();
        assertTrue(single.isFinishing());
        VoiceAwait.until(() -> VoiceAdServer.events.stream().anyMatch(e -> "keepexperience_page_click".equals(e.get("event"))));

        // The entry screen flags its next intent with EXTRA_FROM_ENTER and finishes. The
        // mission-continue and landing screens both open the single screen and finish.
        SpeechVoiceMultipleRewardSingleEnterActivity enter = start(SpeechVoiceMultipleRewardSingleEnterActivity.class, new Intent(ad));
        enter.askButton.performClick();
        Intent next = shadowOf(enter).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("EXTRA_FROM_ENTER", false));
        assertTrue(enter.isFinishing());
        SpeechVoiceMultipleRewardMissionContinueActivity mission = start(SpeechVoiceMultipleRewardMissionContinueActivity.class, new Intent(ad));
        mission.continueButton.performClick();
        assertEquals(SpeechVoiceMultipleRewardSingleActivity.class.getName(), startedClass(mission));
        assertTrue(mission.isFinishing());
        SpeechVoiceMultipleRewardLandingActivity landing = start(SpeechVoiceMultipleRewardLandingActivity.class, new Intent(ad));
        landing.startButton.performClick();
        assertEquals(SpeechVoiceMultipleRewardSingleActivity.class.getName(), startedClass(landing));
        assertTrue(landing.isFinishing());
        // The popup landing screen opens the web view with the landingData extra passed through as
        // url.
        SpeechVoicePopupWhiteLandingActivity white = start(SpeechVoicePopupWhiteLandingActivity.class,
                new Intent(ad).putExtra("landingData", "https://example.com/landing"));
        white.openButton.performClick();
        Intent page = shadowOf(white).getNextStartedActivity();
        assertEquals(SpeechWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/landing", page.getStringExtra("url"));

        // The retry-install screen loads its result for the ad. Its title must be the
        // install-not-completed text, and its adDetail must keep the original log id.
        RetryInstallActivity retry = start(RetryInstallActivity.class, new Intent(ad));
        VoiceAwait.until(() -> retry.retryResult != null);
        assertEquals("安装未完成", retry.titleView.getText().toString());
        assertEquals(detail.logId, retry.adDetail.logId);
    }

    @Test
    public void browseInteractAndPopup() throws Exception {
        // 5000 ms of browsing minus 1000 ms elapsed leaves 4 s. Quitting early therefore opens a
        // retain dialog whose button and message both say 4 seconds, and continuing dismisses it.
        SpeechVoiceBrowseWebViewActivity browse = start(SpeechVoiceBrowseWebViewActivity.class, new Intent().putExtra("browseMillis", 5000L));
        advance(1000);
        browse.quitButton.performClick();
        BrowseRetainDialog retain = (BrowseRetainDialog) ShadowDialog.getLatestDialog();
        assertEquals("继续浏览4秒", retain.continueButton.getText().toString());
        assertEquals("只需再浏览 4 秒，就可以获得奖励啦～", retain.messageView.getText().toString());
        retain.continueButton.performClick();
        assertFalse(retain.isShowing());
        // With no browseMillis extra, quitting finishes the screen at once.
        SpeechVoiceBrowseWebViewActivity done = start(SpeechVoiceBrowseWebViewActivity.class, new Intent());
        done.quitButton.performClick();
        assertTrue(done.isFinishing());

        Intent ad = VoiceAwait.show("voice-slot-4", null);
        // Two interacts are needed only once. The change button steps interactIndex from 0 to 1
        // and disables itself. After 600 ms it is enabled again, and a second press wraps from
        // index 1 back to 0 because there are two items.
        AdvertInteract interact = new Gson().fromJson("{\"needTimes\":1,\"interacts\":[{\"url\":\"https://a.example/1\",\"keywords\":[\"done\"]},"
                + "{\"url\":\"https://a.example/2\",\"keywords\":[\"ok\"]}]}", AdvertInteract.class);
        SpeechVoiceIntroduceWebViewActivity intro = start(SpeechVoiceIntroduceWebViewActivity.class, new Intent(ad).putExtra("EXTRA_INTERACT", interact));
        // Simulates a finished page load on the bridge client's WebView before the button is
        // pressed.
        shadowOf(intro.bridgeClient.webView).performSuccessfulPageLoadClientCallbacks();
        intro.changeButton.performClick();
        assertEquals(1, intro.interactIndex);
        assertFalse(intro.changeButton.isEnabled());
        advance(600);
        assertTrue(intro.changeButton.isEnabled());
        intro.changeButton.performClick();
        assertEquals(0, intro.interactIndex);
        // Both page starts contain the current interact's keyword done. needTimes 1 is met by the
        // first, yet only one interact-success report may reach the server for this log id.
        intro.bridgeClient.onPageStarted(intro.bridgeClient.webView, "https://a.example/1?step=done", null);
        intro.bridgeClient.onPageStarted(intro.bridgeClient.webView, "https://a.example/1?done=again", null);
        VoiceAwait.until(() -> intro.interactResult != null);
        assertTrue(intro.interactResult.result);
        assertEquals(1, VoiceAdServer.reports.stream().filter(r -> r.startsWith("v1/ad/interact-success") && r.contains(intro.adDetail.logId)).count());
    }

    @Test
    public void pageInfoPopsTheExperiencePageIn() throws Exception {
        // Once page info arrives the popup exists. 1200 ms later, its root and tips are fully
        // opaque and the action button is back at scale 1.
        SpeechVoiceMultipleRewardSingleActivity screen = start(SpeechVoiceMultipleRewardSingleActivity.class, VoiceAwait.show("voice-slot-4", null));
        VoiceAwait.until(() -> screen.popup != null);
        advance(1200);
        assertEquals(1f, screen.popup.root.getAlpha(), 0f);
        assertEquals(1f, screen.popup.tipsView.getAlpha(), 0f);
        assertEquals(1f, screen.actionButton.getScaleX(), 0f);
    }
}
