/*
 * Network callback for the keyword interact check. It writes the outcome onto the introduce web
 * view screen's fields.
 */
package app.live.room;

import com.xlx.speech.voicereadsdk.bean.resp.InteractCheckResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceIntroduceWebViewActivity;

import app.sdk.core.util.MallUtil;
import app.voice.net.HttpCallback;
import app.voice.net.NetException;

/**
 * Takes the server's check of an interact whose keyword was found: keeps it on the screen and
 * tells the user when the task passed; a failed check lets the next page match again.
 */
public class KeywordCallback extends HttpCallback<InteractCheckResult> {

    public final SpeechVoiceIntroduceWebViewActivity activity;

    public KeywordCallback(SpeechVoiceIntroduceWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InteractCheckResult result) {
        // The result is stored whether the check passed or not.
        activity.interactResult = result;
        if (result.result) {
            MallUtil.showToast("任务完成，返回即可领取奖励");
        } else {
            // Clearing keywordMatched lets a later page match the keyword again; the error path
            // does the same.
            activity.keywordMatched = false;
        }
    }

    @Override
    public void onError(NetException e) {
        activity.keywordMatched = false;
        // The error's own message is shown to the user.
        MallUtil.showToast(e.message);
    }
}
