/*
 * Action callback for the voice open screen: before playback it hands the screen's state handler
 * to the player, and when the action finishes it opens the landing web page if the ad has a link
 * task.
 */
package app.activity;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;
import com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity;

import app.speech.reading.ActionCallback;
import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;
import app.support.common.text.StringFormats;

public class OpenActivityCallback implements ActionCallback {
    /**
     * The callback must be a PlaybackHost, or the cast throws ClassCastException.
     */
    @Override
    public void onPrepare(PlaybackController.PlaybackCallback callback) {
        ((PlaybackHost) callback).player.stateHandler = this.activity.stateHandler;

    }

    @Override
    public void onFinish() {
        // Returns early when linkOpened is already set, so the landing page is not started a
        // second time.
        if (activity.linkOpened) {
            return;
        }
        // 有落地页时，进入
        if (activity.adDetail.hasLinkTask == 1) {
            String userId = StringFormats.getUserId();
            // Passes the raw over-page result data, or an empty string when there is no result.
            SpeechWebLocationActivity.start(this.activity, userId, this.activity.adDetail, this.activity.overPageResult != null ? this.activity.overPageResult.getRawData()
                    : "", false);
            SpeechVoiceOpenActivity.setLinkOpened(this.activity, true);
            SpeechVoiceOpenActivity.setWaitingReturn(this.activity, true);
        }
    }

    public OpenActivityCallback(SpeechVoiceOpenActivity activity) {
        this.activity = activity;
    }

    public final SpeechVoiceOpenActivity activity;
}
