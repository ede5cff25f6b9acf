/*
 * Runs the voice reading screens under Robolectric with a scripted speech engine and the local ad
 * server. Each test opens a screen through an intent from VoiceAwait.show and presses the voice
 * button with synthetic touch events. It feeds the text the engine will recognise through
 * EventManager.say, then waits until the screen's controller holds a new server result before
 * checking the tip text and state. SpeechVoiceSloganReadActivity.STATE is static, so its value
 * carries across tests unless a test sets it.
 */
package app.speech.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.speech.EventManager;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;
import com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity;
import com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceSloganReadActivity;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.speech.sdk.adapter.AnswerAdapter;
import app.speech.sdk.asr.AsrRecognizer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class SpeechReadingTest {

    /**
     * The application whose shadow grants and denies the microphone permission in these tests.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept from open so a test can drive the activity's lifecycle later, as the destroy at the end
     * of the first test does.
     */
    org.robolectric.android.controller.ActivityController<? extends Activity> screenControl;

    /**
     * Runs before every test: the microphone is granted and the recorded engine commands are
     * emptied, so assertions on EventManager.commands see only what the current test sent.
     */
    @Before
    public void mic() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        EventManager.commands.clear();
    }

    <T extends Activity> T open(Class<T> screen, String slot, String extra) throws Exception {
        // sloganMode is true only when extra is non-null; every call in this file passes null, so
        // opened screens are in reading mode.
        Intent intent = VoiceAwait.show(slot, null).setClass(app, screen).putExtra("sloganMode", extra != null);
        screenControl = Robolectric.buildActivity(screen, intent).setup();
        return screen.cast(screenControl.get());
    }

    static void press(View button, int action) {
        // Down time and event time are both set to now, and the touch lands at 0,0 of the view.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    /** Reads text into the button and waits for the server's check. */
    static void read(app.activity.AbstractAdActivity screen, XlxVoiceCustomVoiceImage button, TextView tip, String text) throws Exception {
        // Pressing starts listening, so the tip changes before any text is given.
        press(button, MotionEvent.ACTION_DOWN);
        assertEquals("正在聆听…", tip.getText().toString());
        EventManager.say(text);
        // The result object is captured before release, and the wait ends when the controller
        // holds a different object, so even a result equal to the last one counts as a new check.
        Object before = screen.controller.result;
        press(button, MotionEvent.ACTION_UP);
        VoiceAwait.until(() -> before != screen.controller.result);
    }

    @Test
    public void readingTheSloganPassesAfterMisses() throws Exception {
        SpeechVoiceSloganReadActivity screen = open(SpeechVoiceSloganReadActivity.class, "voice-slot-5", null);
        assertEquals("按住按钮朗读", screen.tipView.getText().toString());
        // An empty reading counts as too short, yet it still sends an asr.start command whose
        // parameters ask for touch-driven voice activity detection.
        read(screen, screen.voiceImage, screen.tipView, "");
        assertTrue(EventManager.commands.get(0), EventManager.commands.get(0).startsWith("asr.start {") && EventManager.commands.get(0).contains("\"vad\":\"touch\""));
        assertEquals("说话时间太短", screen.tipView.getText().toString());
        // A wrong phrase leaves the screen in state 4 with the retry tip.
        read(screen, screen.voiceImage, screen.tipView, "看小说");
        assertEquals("没有读对，再试一次", screen.tipView.getText().toString());
        assertEquals(4, SpeechVoiceSloganReadActivity.STATE);
        // The right slogan, even with a comma in it, passes: the screen reaches state 5 after 3 s
        // and marks the reading passed after 3 s more.
        read(screen, screen.voiceImage, screen.tipView, "看漫画，就上拉诺利亚");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(5, SpeechVoiceSloganReadActivity.STATE);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(screen.readPassed);
        // Once the reading has passed, another reading only shows the already-read tip.
        read(screen, screen.voiceImage, screen.tipView, "看漫画就上拉诺利亚");
        assertEquals("已经读过了", screen.tipView.getText().toString());
        // AbstractAdActivity: back is ignored; leaving releases the engine and the player.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertSame(screen, screen.audioPlayer.activity);
        screenControl.destroy();
        assertFalse(AsrRecognizer.isInited);
        assertNull(screen.audioPlayer.activity);
    }

    @Test
    public void eachCheckCodeShowsItsTip() throws Exception {
        SpeechVoiceSloganReadActivity screen = open(SpeechVoiceSloganReadActivity.class, "voice-slot-5", null);
        // While the server is down, a real reading ends in the network tip, and Until.done waits
        // for that text.
        server.TestServer.down(() -> {
            press(screen.voiceImage, MotionEvent.ACTION_DOWN);
            EventManager.say("看漫画");
            press(screen.voiceImage, MotionEvent.ACTION_UP);
            server.Until.done(() -> "网络不给力".equals(screen.tipView.getText().toString()));
        });
        // Each pair is a check code and the tip it must show; the code is also the assertion
        // message, so a failure names it.
        String[][] expected = {{"6001", "正在验证"}, {"2001", "网络不给力"}};
        for (String[] each : expected) {
            QaReadBase.dispatchTipCode(screen.presenter, Integer.parseInt(each[0]));
            assertEquals(each[0], each[1], screen.tipView.getText().toString());
        }
        // 7001: past the hold time (2 s by default) nothing was heard.
        screen.presenter.startTime = System.currentTimeMillis() - 3000;
        QaReadBase.dispatchTipCode(screen.presenter, 7001);
        assertEquals("没有听到声音", screen.tipView.getText().toString());
        // Code 2004 shows a toast rather than a tip.
        QaReadBase.dispatchTipCode(screen.presenter, 2004);
        assertEquals("请先关闭代理，再进行朗读", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sloganModeSubmitsTheSloganAndReadsItToItsAudio() throws Exception {
        // The shadow media player is told this URL lasts 2200 ms.
        String audio = "http://127.0.0.1/voice/slogan.mp3";
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(audio),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2200, 0));
        Intent intent = VoiceAwait.show("voice-slot-5", null).setClass(app, SpeechVoiceSloganReadActivity.class).putExtra("sloganMode", true);
        // The ad that VoiceAwait.show parcelled into the intent is read back, given the slogan
        // audio and put back, so the screen loads an ad that has it.
        com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult ad = intent.getParcelableExtra("data");
        ad.sloganAudio = audio;
        SpeechVoiceSloganReadActivity screen = Robolectric.buildActivity(SpeechVoiceSloganReadActivity.class, intent.putExtra("data", ad)).setup().get();
        // Three seconds of looper time, then a wait for the server's result, come before the state
        // is checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        VoiceAwait.until(() -> screen.controller.result != null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(5, SpeechVoiceSloganReadActivity.STATE);
        // Playing the full 2200 ms of audio ends the reading with the success tip.
        ShadowLooper.idleMainLooper(2200, TimeUnit.MILLISECONDS);
        assertEquals("朗读成功", screen.tipView.getText().toString());
        assertEquals(200, screen.sloganText.eachTextTime);
        // The speech engine receives no command in this flow.
        assertTrue(EventManager.commands.isEmpty());
    }

    @Test
    public void aDeniedMicrophoneAsksForIt() throws Exception {
        SpeechVoiceSloganReadActivity screen = open(SpeechVoiceSloganReadActivity.class, "voice-slot-5", null);
        // The permission is taken away after the screen opened, so only the press meets the
        // denial.
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        press(screen.voiceImage, MotionEvent.ACTION_DOWN);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        app.speech.sdk.dialog.MicPermissionDialog mic = (app.speech.sdk.dialog.MicPermissionDialog) dialog;
        assertEquals("麦克风授权", mic.titleView.getText().toString());
        // Cancel only dismisses the dialog; a second press shows it again.
        mic.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        press(screen.voiceImage, MotionEvent.ACTION_DOWN);
        mic = (app.speech.sdk.dialog.MicPermissionDialog) ShadowDialog.getLatestDialog();
        // Confirm sends the user to the app's details page in system settings.
        mic.confirmButton.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // Granted but the engine is not ready: only a log line, the reading tip still shows.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // isInited is cleared by hand to put the engine in that state.
        AsrRecognizer.isInited = false;
        press(screen.voiceImage, MotionEvent.ACTION_DOWN);
        assertEquals("正在聆听…", screen.tipView.getText().toString());
        assertTrue(EventManager.commands.isEmpty());
    }

    @Test
    public void aTextQaShowsTheCorrectAnswer() throws Exception {
        // Slot 7 is a text question, and the guide shows until the first reading.
        SpeechVoiceSloganReadActivity screen = open(SpeechVoiceSloganReadActivity.class, "voice-slot-7", null);
        assertEquals(View.VISIBLE, screen.guide.getVisibility());
        // A wrong answer hides the guide and shows the answer list with the correct one selected.
        read(screen, screen.voiceImage, screen.tipView, "小说");
        assertEquals(View.INVISIBLE, screen.guide.getVisibility());
        assertEquals(View.VISIBLE, screen.answerList.getVisibility());
        assertEquals("漫画", ((AnswerAdapter) screen.answerList.getAdapter()).selectedAnswer);
        // The answer is accepted even inside a longer phrase.
        read(screen, screen.voiceImage, screen.tipView, "是漫画");
        assertEquals("朗读成功", screen.tipView.getText().toString());
        assertEquals("漫画", screen.answerText.getText().toString());
        assertEquals("回答正确", screen.successText.getText().toString());
        assertTrue(screen.voiceImage.isSelected());
        // STATE is cleared here to show that the screen sets 5 again within a second rather than
        // keeping it from before.
        SpeechVoiceSloganReadActivity.STATE = 0;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(5, SpeechVoiceSloganReadActivity.STATE);
    }

    @Test
    public void theOpenScreenLandsOnceAfterTheReading() throws Exception {
        SpeechVoiceOpenActivity screen = open(SpeechVoiceOpenActivity.class, "voice-slot-6", null);
        // onPrepare on the host links the host player's state handler to the screen's.
        screen.actionCallback.onPrepare(screen.host);
        assertSame(screen.stateHandler, screen.host.player.stateHandler);
        // A correct reading opens the web landing screen with an empty overPage extra and marks
        // the link as opened and awaiting return.
        read(screen, screen.voiceImage, screen.tipView, "看漫画就上拉诺利亚");
        Intent landing = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpeechWebLocationActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("", landing.getStringExtra("overPage"));
        assertTrue(screen.linkOpened && screen.waitingReturn);
        // Because the link was already opened, onFinish starts nothing more, so the landing
        // happens only once.
        screen.actionCallback.onFinish();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
