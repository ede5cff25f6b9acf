/*
 * Handles the live room's reward check response, and a false result does nothing. A positive
 * result is reported to the app's VoiceAdListener through onRewardVerify with the ad's log id and
 * icpmOne. If the server also sets showPopup to 1, a notice dialog shows the reward text with a
 * countdown.
 */
package app.live.room;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

import app.ui.dialog.KnowButtonCountdown;
import app.ui.dialog.NoticeDialog;
import app.voice.net.HttpCallback;
import voiceread.ad.core.reward.RewardHelper;

public class RewardCheckCallback extends HttpCallback {
    public final LiveRoomActivity owner;

    public RewardCheckCallback(LiveRoomActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        LiveCheckResult checkResult = (LiveCheckResult) result;
        if (checkResult.isResult()) {
            VoiceAdListener listener = SpeechVoiceManager.getVoiceManager().getVoiceAdListener();
            // The listener is optional. Without one, onRewardVerify is skipped, but the popup can
            // still appear.
            if (listener != null) {
                SingleAdDetailResult detail = owner.adDetail;
                listener.onRewardVerify(detail.logId, detail.icpmOne, 1);
            }
            
            if (checkResult.getShowPopup() == 1) {
                NoticeDialog dialog = new NoticeDialog(owner);
                SingleAdDetailResult detail = owner.adDetail;
                AdReward reward = RewardHelper.getReward(detail.rewardMap, detail.icpmOne, 1);
                dialog.rewardTextView.setText(reward.getRewardInfo());
                // The countdown spans 3000 ms in 1000 ms steps, so it ticks about three times. It
                // is started only after show, so the dialog is visible while it counts.
                dialog.countdown = new KnowButtonCountdown(dialog, 3000L, 1000L);
                dialog.show();
                dialog.countdown.start();
            }
        }
    }
}
