/*
 * Checks the SDK's dialogs: the continue dialog for multiple rewards, the quit dialog for
 * questions, the install countdown dialog and the fade dialog. Each test first starts a voice ad
 * through SpeechVoiceManager with a recorder into heard, so callbacks such as close land in that
 * list. It then shows the dialogs on a fresh activity and checks their text and buttons, and the
 * events or reports that reach the local ad server.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.TestServer;
import server.VoiceAdServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class VoiceDialogsTest {

    /**
     * Filled by the ad's recorder and by the tests' own listeners, in the order they fire.
     */
    final List<String> heard = new ArrayList<>();

    /**
     * The ad is started on an activity that is built but never set up; the returned activity is a
     * separate one that has gone through setup, and the dialogs attach to it.
     */
    Activity screen() {
        TestServer.get();
        SpeechVoiceManager.getVoiceManager().showVoiceAd(Robolectric.buildActivity(Activity.class).get(), VoiceAwait.recorder(heard));
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Events reach the server asynchronously, so callers wrap this in VoiceAwait.until.
     */
    static boolean event(String name) {
        return VoiceAdServer.events.stream().anyMatch(e -> name.equals(e.get("event")));
    }

    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void continueDialogContinuesOrEndsTheFlow() throws Exception {
        Activity activity = screen();
        // The first argument appears as the ad name and the fourth as the reward text.
        MultipleRewardContinueDialog dialog = new MultipleRewardContinueDialog(activity, "0.5元", "", "领取0.5元");
        dialog.onConfirmListener = v -> heard.add("confirm");
        dialog.show();
        // The dialog's window fills the screen width.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        assertEquals("温馨提醒", text(dialog, R.id.xz_voice_dialog_title));
        assertEquals("领取0.5元", text(dialog, R.id.xlx_voice_tv_reward));
        assertEquals("0.5元", text(dialog, R.id.xlx_vice_tv_ad_name));
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("confirm", heard.get(0));

        MultipleRewardContinueDialog keep = new MultipleRewardContinueDialog(activity, "1元", "", "领取1元");
        // With taskRetain off, closing ends the flow: the dialog goes, close reaches the ad's
        // recorder, and three retain events are reported.
        keep.taskRetain = false;
        keep.show();
        keep.closeButton.performClick();
        assertFalse(keep.isShowing());
        assertTrue(heard.contains("close"));
        VoiceAwait.until(() -> event("taskretain_download_click") && event("keepexperience_taskretain_page_view")
                && event("keepexperience_taskretain_quit_click"));
    }

    @Test
    public void questionQuitRecoversOrGivesUp() throws Exception {
        Activity activity = screen();
        // A null tip gives the default title, and confirm just dismisses.
        QuestionQuitDialog plain = new QuestionQuitDialog(activity, null, "reading");
        plain.show();
        assertEquals("确定要退出吗？", text(plain, R.id.xz_voice_dialog_title));
        plain.findViewById(R.id.xlx_voice_tv_confirm).performClick();
        assertFalse(plain.isShowing());

        com.xlx.speech.voicereadsdk.bean.resp.AdvertQaQuitTip tip = new com.google.gson.Gson().fromJson(
                "{\"title\":\"真的走吗\",\"giveTip\":\"狠心放弃\"}", com.xlx.speech.voicereadsdk.bean.resp.AdvertQaQuitTip.class);
        QuestionQuitDialog given = new QuestionQuitDialog(activity, tip, "qa");
        given.show();
        assertEquals("真的走吗", text(given, R.id.xz_voice_dialog_title));
        // With a tip, cancel gives up: the dialog closes, the ad reports close, and a give-up
        // report with the scene passed to the constructor reaches the server.
        given.findViewById(R.id.xlx_voice_tv_cancel).performClick();
        assertFalse(given.isShowing());
        assertTrue(heard.contains("close"));
        VoiceAwait.until(() -> VoiceAdServer.reports.stream().anyMatch(r -> r.startsWith("v1/ad/task-give-up") && r.contains("\"scene\":\"qa\"")));
        assertTrue(event("no_reading_exit_view"));
    }

    @Test
    public void installCountdownQuitAndFade() throws Exception {
        Activity activity = screen();
        ExperienceInstallDialog dialog = new ExperienceInstallDialog(activity);
        dialog.onInstallClickListener = (d, which) -> heard.add("install");
        dialog.show();
        // The countdown text drops by one each second, and the quit view stays hidden until it
        // ends.
        dialog.startCountdown(3, false);
        assertEquals("3s后自动安装", dialog.installButton.getText().toString());
        advance(1000);
        assertEquals("2s后自动安装", dialog.installButton.getText().toString());
        assertEquals(View.GONE, dialog.quitView.getVisibility());
        // At zero the button reads 去安装, quit becomes visible and the install listener has fired
        // once.
        advance(2000);
        assertEquals("去安装", dialog.installButton.getText().toString());
        assertEquals(View.VISIBLE, dialog.quitView.getVisibility());
        assertEquals("install", heard.get(0));
        // With the second argument true, the countdown running out does not call the install
        // listener again, as the size check after 1.5 s shows.
        dialog.startCountdown(1, true);
        advance(1500);
        assertEquals(1, heard.size());
        dialog.quitView.performClick();
        assertFalse(dialog.isShowing());

        FadeDialog fade = new FadeDialog(activity);
        fade.show();
        // Setting the play time to 250 ms puts the first and third views at the same partial
        // alpha; 400 ms more of idling brings the second to full alpha.
        fade.fadeAnimator.setCurrentPlayTime(250);
        float alpha = fade.firstFadeView.getAlpha();
        assertTrue(alpha > 0f && alpha < 1f);
        assertEquals(alpha, fade.thirdFadeView.getAlpha(), 0f);
        advance(400);
        assertEquals(1f, fade.secondFadeView.getAlpha(), 0f);
        // The quit click event from the install dialog is awaited last because reporting is
        // asynchronous.
        VoiceAwait.until(() -> event("experience_install_dialog_quit_click"));
    }
}
