/*
 * Exercises the live-room screens against the stub server's live data and polling. One test
 * follows the style-1 room from its loading dialog through dripped comments and sending messages
 * to row recycling. Others cover the reward countdown and notice surviving recreation, load and
 * play failures with retry and network state, and the common-words popup, hearts and the download
 * button. The last covers the live ad's enter button and style 1's expand animation. Most tests
 * wait for a room to count as loaded before asserting.
 */
package app.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceLiveAdActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceLiveVideoStyle1Activity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceLiveVideoStyle2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.voice.core.download.AdPresenter;
import app.voice.net.NetException;
import app.voice.core.download.KeyboardLayoutListener;
import server.TestServer;
import server.VoiceAdServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    final List<String> heard = new ArrayList<>();
    /**
     * The recorder listener fills heard, which tests search for reward and close lines.
     */
    final VoiceAdListener adListener = VoiceAwait.recorder(heard);

    /**
     * Asks the stub server for an ad on the given slot, wired to the shared recorder listener.
     */
    Intent show(String slot) throws InterruptedException {
        return VoiceAwait.show(slot, adListener);
    }

    /**
     * Sets up a room and waits until both overPageResult and the first watch count have arrived,
     * the point at which tests treat the room as loaded.
     */
    static <T extends LiveRoomActivity> T loaded(ActivityController<T> controller) throws InterruptedException {
        T room = controller.setup().get();
        VoiceAwait.until(() -> room.overPageResult != null && room.watchCount.getText().length() > 0);
        return room;
    }

    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Reads the text of a view inside the most recently shown dialog, used for the titles and
     * buttons of error and reward dialogs.
     */
    static String dialogButton(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void opensPollsDripsCommentsAndSends() throws Exception {
        ActivityController<SpeechVoiceLiveVideoStyle1Activity> controller =
                Robolectric.buildActivity(SpeechVoiceLiveVideoStyle1Activity.class, show("voice-slot-1"));
        SpeechVoiceLiveVideoStyle1Activity room = controller.setup().get();
        // The loading dialog must show while the first data request is out and be hidden once the
        // watch count is filled.
        assertTrue(ShadowDialog.getShownDialogs().contains(room.loadingDialog));
        VoiceAwait.until(() -> room.watchCount.getText().length() > 0);
        VoiceAwait.until(() -> room.watchCount.getText().length() > 0);
        assertFalse(room.loadingDialog.isShowing());
        // These texts, the two tags and the count of 122 watchers all come from the stub server's
        // live data for slot 1.
        assertEquals("示例直播间", room.liveName.getText().toString());
        assertEquals("示例应用", room.adName.getText().toString());
        assertEquals("下载应用", room.downloadButton.getText().toString());
        assertEquals("说点什么...", room.sendMsgHint.getText().toString());
        assertEquals(2, room.tagLayout.getChildCount());
        assertEquals("122人观看", room.watchCount.getText().toString());
        assertEquals(View.GONE, room.bufferingLayout.getVisibility());
        // After 1500 ms the two stub comments have dripped into the adapter. The system message is
        // rendered with a prefix, and the user entry with its nickname padded by spaces.
        advance(1500);
        assertEquals(2, room.commentAdapter.items.size());
        assertEquals("欢迎来到直播间", ((LiveVideoDataInfo.ImListDTO) room.commentAdapter.items.get(0)).getMsg());
        RecyclerView list = room.commentList;
        assertEquals("系统：欢迎来到直播间", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(" 小明   来了", ((TextView) list.getChildAt(1)).getText().toString());

        // Tapping the hint focuses the edit field. The keyboard listener kept in the content
        // view's tag -8 is then fed a 600 px height, which must show the send bar.
        room.sendMsgHint.performClick();
        InputMethodManager ime = room.getSystemService(InputMethodManager.class);
        assertTrue(room.sendEdit.hasFocus());
        ((KeyboardLayoutListener) room.findViewById(android.R.id.content).getTag(-8)).heightListener.onKeyboardHeight(600);
        assertEquals(View.VISIBLE, room.sendMsgLayout.getVisibility());
        room.sendButton.performClick();
        // Typing switches the send button to its active background. Sending through the IME action
        // clears the field, hides the keyboard and restores the normal background.
        room.sendEdit.setText("主播你好");
        assertEquals(R.drawable.xlx_voice_live_video_send_bg, shadowOf(room.sendButton.getBackground()).getCreatedFromResId());
        room.sendEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("", room.sendEdit.getText().toString());
        assertFalse(shadowOf(ime).isSoftInputVisible());
        assertEquals(R.drawable.xlx_voice_live_video_send_normal_bg, shadowOf(room.sendButton.getBackground()).getCreatedFromResId());
        // The sent message comes back through polling, so each check advances 500 ms until a third
        // item appears. That item carries the viewer nickname, and the watch count rises to 123.
        VoiceAwait.until(() -> {
            advance(500);
            return room.commentAdapter.items.size() == 3;
        });
        LiveVideoDataInfo.ImListDTO sent = (LiveVideoDataInfo.ImListDTO) room.commentAdapter.items.get(2);
        assertEquals("观众 主播你好", sent.getNickname() + " " + sent.getMsg());
        assertEquals("123人观看", room.watchCount.getText().toString());
        // more comments than the list shows: rows scrolled out are recycled, and the screen still closes
        for (int i = 0; i < 12; i++) {
            room.sendEdit.setText("第" + i + "条");
            room.sendEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        }
        // Advances time until at least one row of view type 0 sits in the recycled pool.
        VoiceAwait.until(() -> {
            advance(500);
            return list.getRecycledViewPool().getRecycledViewCount(0) > 0;
        });
        // Tearing the room down must still succeed after rows have been recycled.
        controller.pause().stop().destroy();
    }

    @Test
    public void rewardsOnceClosesAndSurvivesRecreation() throws Exception {
        ActivityController<SpeechVoiceLiveVideoStyle1Activity> controller =
                Robolectric.buildActivity(SpeechVoiceLiveVideoStyle1Activity.class, show("voice-slot-1"));
        SpeechVoiceLiveVideoStyle1Activity room = loaded(controller);
        advance(1000);
        // After 1 s the countdown reads 29 or 30 seconds, depending on where the tick lands. The
        // close icon is hidden then and visible by 6 s.
        assertTrue(room.countDown.getText().toString().matches("(29|30)s后领奖"));
        assertEquals(View.GONE, room.closeIcon.getVisibility());
        advance(5000);
        assertEquals(View.VISIBLE, room.closeIcon.getVisibility());
        assertEquals(View.VISIBLE, room.dividerLine.getVisibility());
        // Advances a second at a time until the listener records the reward for this ad's log id
        // with 12.5 and 1.
        VoiceAwait.until(() -> {
            advance(1000);
            return heard.contains("reward " + room.adDetail.logId + " 12.5 1");
        });
        assertEquals("已获得奖励", room.countDown.getText().toString());
        Dialog notice = ShadowDialog.getLatestDialog();
        // The reward notice shows the amount, and its acknowledge button counts down single-digit
        // seconds. About 4 s after it opened, it has closed by itself.
        assertEquals("0.5元", dialogButton(R.id.xlx_voice_tv_reward));
        advance(1000);
        assertTrue(dialogButton(R.id.xlx_voice_tv_know).matches("我知道了（\\ds）"));
        advance(3000);
        assertFalse(notice.isShowing());

        // Back press alone does not finish the room.
        room.onBackPressed();
        assertFalse(room.isFinishing());
        // After recreation, the granted reward is kept: rewardGranted is true and the countdown
        // keeps the rewarded text. The close icon then finishes the room and close is recorded.
        SpeechVoiceLiveVideoStyle1Activity again = controller.recreate().get();
        assertTrue(again.rewardGranted);
        assertEquals("已获得奖励", again.countDown.getText().toString());
        again.closeIcon.performClick();
        assertTrue(again.isFinishing());
        assertTrue(heard.contains("close"));
    }

    @Test
    public void failedLoadsAndPlayErrorsOfferRetry() throws Exception {
        TestServer.get();
        // An ad detail with a log id the stub server never issued makes the room's data load fail.
        SingleAdDetailResult bogus = new SingleAdDetailResult();
        bogus.adId = "1001";
        bogus.logId = "not-issued";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeechVoiceLiveVideoStyle1Activity.class).putExtra("data", bogus);
        SpeechVoiceLiveVideoStyle1Activity failed = Robolectric.buildActivity(SpeechVoiceLiveVideoStyle1Activity.class, intent).setup().get();
        // Waits until a dialog other than the loading one is shown, which must be the load-failed
        // error.
        VoiceAwait.until(() -> ShadowDialog.getLatestDialog() != failed.loadingDialog);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("加载失败", dialogButton(R.id.xlx_voice_tv_title));
        // The right button retries: the error closes and loading shows again. After that attempt
        // ends, the left button of the next dialog is pressed, and a tap on commonWords must show
        // loading again.
        error.findViewById(R.id.xlx_voice_tv_right).performClick();
        assertFalse(error.isShowing());
        assertTrue(failed.loadingDialog.isShowing());
        VoiceAwait.until(() -> !failed.loadingDialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.xlx_voice_tv_left).performClick();
        failed.commonWords.performClick();
        assertTrue(failed.loadingDialog.isShowing());

        // Slot 2 gives a style-2 room whose playback fails with the play-failed dialog. Its
        // multiplier text is x2 followed by a space.
        SpeechVoiceLiveVideoStyle2Activity room = loaded(Robolectric.buildActivity(SpeechVoiceLiveVideoStyle2Activity.class, show("voice-slot-2")));
        Dialog playError = ShadowDialog.getLatestDialog();
        assertEquals("播放失败", dialogButton(R.id.xlx_voice_tv_title));
        assertEquals("x2 ", room.multipleView.getText().toString());
        // After a retry the dialog closes. It is still hidden at 99 ms and shown again at 101 ms,
        // so the play error returns about 100 ms later.
        playError.findViewById(R.id.xlx_voice_tv_right).performClick();
        assertFalse(playError.isShowing());
        advance(99);
        assertFalse(playError.isShowing());
        advance(2);
        assertTrue(playError.isShowing());
        // With pollTask cleared, an error with code -1 and an IOException cause marks the network
        // unavailable. A code 500 error marks it available and sets a new pollTask.
        room.pollTask = null;
        new LiveDataCallback(room).onError(new NetException(-1, "", new java.io.IOException()));
        assertFalse(room.networkAvailable);
        new LiveDataCallback(room).onError(new NetException(500, "busy"));
        assertTrue(room.networkAvailable);
        assertTrue(room.pollTask != null);
        // The left button of the play error finishes the room.
        playError.findViewById(R.id.xlx_voice_tv_left).performClick();
        assertTrue(room.isFinishing());

        // When EXTRA_OVER_PAGE carries an already loaded result, no loading dialog is created and
        // the room name comes straight from the passed page.
        Intent withPage = show("voice-slot-2").putExtra("EXTRA_OVER_PAGE", room.overPageResult);
        SpeechVoiceLiveVideoStyle2Activity given = Robolectric.buildActivity(SpeechVoiceLiveVideoStyle2Activity.class, withPage).setup().get();
        assertNull(given.loadingDialog);
        assertEquals("直播间二", given.liveName.getText().toString());
    }

    @Test
    public void commonWordsHeartsAndDownload() throws Exception {
        SpeechVoiceLiveVideoStyle1Activity room = loaded(Robolectric.buildActivity(SpeechVoiceLiveVideoStyle1Activity.class, show("voice-slot-1")));
        // The list in the common-words popup is measured and laid out by hand so that its rows
        // exist and can be clicked; it holds two phrases.
        room.commonWords.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView words = popup.getContentView().findViewById(R.id.xlx_voice_rv_common_words);
        words.measure(0, 0);
        words.layout(0, 0, 1000, 1000);
        assertEquals(2, words.getAdapter().getItemCount());
        // Sending the second phrase closes the popup and posts that phrase to the stub server's
        // messages for live room 1001.
        words.getChildAt(1).findViewById(R.id.xlx_voice_tv_send).performClick();
        assertFalse(popup.isShowing());
        VoiceAwait.until(() -> VoiceAdServer.liveMessages.get("1001").stream().anyMatch(m -> "怎么下载？".equals(m.get("msg"))));
        // 600 ms later a second tap builds a new popup instead of reusing the first one, and its
        // close icon dismisses it.
        advance(600);
        room.commonWords.performClick();
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotSame(popup, second);
        second.getContentView().findViewById(R.id.xlx_voice_iv_close).performClick();
        assertFalse(second.isShowing());

        // A tap on the root adds one heart to loveView. With keyboardShown set, a further tap adds
        // none.
        room.rootLayout.performClick();
        assertEquals(1, room.loveView.getChildCount());
        room.keyboardShown = true;
        room.rootLayout.performClick();
        assertEquals(1, room.loveView.getChildCount());

        List<Integer> progress = new ArrayList<>();
        // The registered listener checks that each progress percent appears on the download button
        // followed by a percent sign. It records updateDownloadText as -1.
        room.adPresenter.register(new AdPresenter.DownloadListener() {
            public void onDownloadStart() {
            }

            public void onDownloadProgress(int percent) {
                progress.add(percent);
                assertEquals(percent + "%", room.downloadButton.getText().toString());
            }

            public void updateDownloadText() {
                progress.add(-1);
            }

            public void onDownloadError(String message) {
            }
        });
        // Once 100 and the text update have been heard, the button shows its download label again,
        // and a user-last-download report for this log id has reached the server.
        room.downloadButton.performClick();
        VoiceAwait.until(() -> progress.contains(-1));
        assertTrue(progress.contains(100));
        assertEquals("下载应用", room.downloadButton.getText().toString());
        assertTrue(VoiceAdServer.reports.stream().anyMatch(r -> r.startsWith("v1/live/user-last-download") && r.contains(room.adDetail.logId)));
    }

    @Test
    public void liveAdAndStyle1Animation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpeechVoiceLiveAdActivity ad = Robolectric.buildActivity(SpeechVoiceLiveAdActivity.class, show("voice-slot-3")).setup().get();
        // The enter button opens the ad's live link and sets liveOpenState to 1.
        ad.enterButton.performClick();
        assertEquals("snssdk1128://live?room_id=1", shadowOf(ad).getNextStartedActivity().getDataString());
        assertEquals(1, ad.liveOpenState);
        // With checkActivities on, an intent that no activity resolves fails. The tap 1 s later
        // therefore toasts that the live app must be installed first.
        shadowOf(app).checkActivities(true);
        advance(1000);
        ad.enterButton.performClick();
        assertEquals("请先安装直播应用", ShadowToast.getTextOfLatestToast());
        // The two taps together must produce exactly one click-up report for this log id.
        VoiceAwait.until(() -> VoiceAdServer.reports.stream().filter(r -> r.startsWith("v1/ad/click-up") && r.contains(ad.adDetail.logId)).count() == 1);

        SpeechVoiceLiveVideoStyle1Activity room = loaded(Robolectric.buildActivity(SpeechVoiceLiveVideoStyle1Activity.class, show("voice-slot-1")));
        // 600 ms after loading, style 1 shows its expanded layout fully with the collapsed one
        // hidden, and the icon width is the 60 dp dimension.
        advance(600);
        assertEquals(1f, room.expandedLayout.getAlpha(), 0.001);
        assertEquals(0f, room.collapsedLayout.getAlpha(), 0.001);
        assertEquals(room.getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_60), room.iconView.getLayoutParams().width);
    }
}
