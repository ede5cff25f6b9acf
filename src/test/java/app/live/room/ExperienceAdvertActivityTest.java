/*
 * Exercises the multiple-reward single screen for a voice-slot-4 ad served by the stub server. One
 * test walks the action button through download, pause, install, the app info screen, the delayed
 * H5 page and an installed app. Another follows an experience from start through a reminder
 * notification, screen off and on, and a reward on recreation. The last returns to the screen with
 * the app missing. Every test first waits for pageInfo, because the button's behaviour depends on
 * it and on the ad detail.
 */
package app.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceAppInfoActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import server.VoiceAdServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class ExperienceAdvertActivityTest {

    final List<String> heard = new ArrayList<>();
    /**
     * The recorder listener feeds heard, which later assertions search for strings such as close
     * or a reward line.
     */
    final VoiceAdListener adListener = VoiceAwait.recorder(heard);

    /**
     * Builds and sets up the screen from the intent VoiceAwait.show returns for voice-slot-4, then
     * blocks until pageInfo has loaded, so tests may read or replace it.
     */
    ActivityController<SpeechVoiceMultipleRewardSingleActivity> open() throws InterruptedException {
        ActivityController<SpeechVoiceMultipleRewardSingleActivity> controller =
                Robolectric.buildActivity(SpeechVoiceMultipleRewardSingleActivity.class, VoiceAwait.show("voice-slot-4", adListener)).setup();
        VoiceAwait.until(() -> controller.get().pageInfo != null);
        return controller;
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager, so the experience package
     * counts as installed from then on.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void actionDownloadsPausesInstallsOrShowsInfo() throws Exception {
        SpeechVoiceMultipleRewardSingleActivity screen = open().get();
        assertEquals("注册体验", screen.pageInfo.getGuideList().get(1).getTitle());
        // The first click starts the download.
        screen.actionButton.performClick();
        assertTrue(screen.advertController.isDownloading());
        // The clock moves on without running the main looper, so the download still counts as running.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        screen.actionButton.performClick();
        assertTrue(screen.advertController.isPaused());
        advance(600);
        // The third click leads on to a finished download. The install intent must carry the
        // controller's savePath.
        screen.actionButton.performClick();
        VoiceAwait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(screen.advertController.savePath(), shadowOf(screen).getNextStartedActivity().getData().getPath());
        assertTrue(screen.advertController.isDownloaded());
        // Exactly one click-up report is expected for this ad's log id across all three clicks.
        VoiceAwait.until(() -> VoiceAdServer.reports.stream().filter(r -> r.startsWith("v1/ad/click-up") && r.contains(screen.adData.getLogId())).count() == 1);

        // Replaces pageInfo with download tips on, app info present and a 2-second H5 wait. With
        // the saved APK deleted, the next click opens the app info screen instead of installing.
        screen.pageInfo = new Gson().fromJson("{\"downloadTips\":1,\"advertAppInfo\":{\"hasAdvertAppInfo\":true},"
                + "\"downloadH5Config\":{\"waitSecond\":2}}", ExperienceAdvertPageInfo.class);
        new java.io.File(screen.advertController.savePath()).delete();
        advance(600);
        screen.actionButton.performClick();
        assertEquals(SpeechVoiceAppInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // With h5Download set on the ad detail, the click opens the web view only after
        // waitSecond. Nothing has started at 1900 ms, and the web view is open by 2100 ms.
        screen.adData.convertSingleAdDetail().h5Download = 1;
        advance(600);
        screen.actionButton.performClick();
        advance(1900);
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
        advance(200);
        assertEquals(SpeechWebViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Once the experience package is installed, a click moves experienceState to 2.
        install("com.example.experience");
        advance(600);
        screen.actionButton.performClick();
        assertEquals(2, screen.experienceState);
    }

    @Test
    public void experienceStartsRemindsChecksAndRewards() throws Exception {
        ActivityController<SpeechVoiceMultipleRewardSingleActivity> controller = open();
        SpeechVoiceMultipleRewardSingleActivity screen = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.experience");
        // Clicking with the app installed, then pausing and stopping the screen, moves
        // experienceState to 3. It shows a toast that contains the guide title seen in the first
        // test.
        screen.actionButton.performClick();
        controller.pause().stop();
        VoiceAwait.until(() -> screen.experienceState == 3);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("注册体验"));
        // After 8000 ms of looper time, a notification with id 65532 must exist on the
        // voice_read_reward channel.
        advance(8000);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(65532));
        assertEquals("voice_read_reward", shadowOf(notifications).getNotification(65532).getChannelId());

        // Screen off drops the state back to 2, and screen on returns it to 3.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        advance(10);
        assertEquals(2, screen.experienceState);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        VoiceAwait.until(() -> screen.experienceState == 3);

        // Recreating the activity leads the listener to record reward tag-1004 6.0 2 and shows a
        // reward dialog.
        controller.recreate();
        VoiceAwait.until(() -> heard.contains("reward tag-1004 6.0 2"));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        // The reward dialog closes itself within 4100 ms, and close is recorded by then.
        advance(4100);
        assertFalse(reward.isShowing());
        assertTrue(heard.contains("close"));
    }

    @Test
    public void returningWithoutTheAppToastsUninstalled() throws Exception {
        ActivityController<SpeechVoiceMultipleRewardSingleActivity> controller = open();
        // State 3 is forced directly. Pausing and resuming without the package installed must
        // toast that the app was uninstalled and reset experienceState to 0.
        controller.get().experienceState = 3;
        controller.pause().resume();
        assertEquals("【体验应用】已被您卸载，请重新安装试玩", ShadowToast.getTextOfLatestToast());
        assertEquals(0, controller.get().experienceState);
    }
}
