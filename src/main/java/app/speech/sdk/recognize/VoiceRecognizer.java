/*
 * Sends the recognised text to one of two check calls and routes each reply to the callback by its
 * code. Stopping a recording goes through the session's recognizer with asr.stop, and release
 * passes down to the recognizer's own release.
 */
package app.speech.sdk.recognize;

import android.app.Activity;

import com.xlx.speech.voicereadsdk.bean.QaSpeechVoiceResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.HashMap;

import app.sdk.core.recognition.VoiceSkipListener;
import app.support.common.text.StringFormats;
import app.voice.core.user.UserHolder;
import app.voice.net.HttpCallback;
import app.voice.net.NetException;
import app.voice.net.RequestParams;

/**
 * A screen's speech recognizer: its recording session hands the recognised text back here, the
 * voice-ad server checks it against the ad (the QA answers, or the slogan's text) and the result
 * goes to the callback: a passed reading as ready, any other code as progress.
 */
public class VoiceRecognizer {

    public Activity activity;
    public VoiceSkipListener skipListener;
    public SingleAdDetailResult adDetail;
    public AsrSession session;
    public RecognizeCallback callback;
    public boolean muteMode;
    public SingleAdDetailResult adResult;
    public QaSpeechVoiceResult result;
    public boolean finished;

    public void stopRecording() {
        if (session != null) {
            // Stopping keeps the engine and its listener, unlike release, which cancels and
            // unregisters.
            session.recognizer.send("asr.stop");
        }
    }

    /** Has the server check text as what the user read for the ad. */
    public void submitResult(SingleAdDetailResult ad, String text) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("logId", ad.logId);
        data.put("userId", StringFormats.getUserId());
        // A null text goes out as an empty string, so the content key is always present.
        data.put("content", text == null ? "" : text);
        HttpCallback<QaSpeechVoiceResult> reply = new HttpCallback<QaSpeechVoiceResult>() {
            @Override
            public void onSuccess(QaSpeechVoiceResult checked) {
                // The reply is kept before the callback check, so result holds the last check even
                // when no callback is set.
                result = checked;
                if (callback == null) {
                    return;
                }
                // Only 200 counts as passed; a reply code of 400, say, reaches onProgress(400)
                // instead.
                if (checked.code == 200) {
                    callback.onReady(checked.readSuccess);
                } else {
                    callback.onProgress(checked.code);
                }
            }

            @Override
            public void onError(NetException e) {
                if (callback != null) {
                    callback.onProgress(e.code);
                }
            }
        };
        // Ads with QA answers use the QA check and all others the plain one; the raw cast lets the
        // same callback object serve the second call.
        if (ad.advertQa != null) {
            UserHolder.Holder.instance.api.checkQaVoice(RequestParams.buildBaseParams(data)).enqueue(reply);
        } else {
            UserHolder.Holder.instance.api.checkVoice(RequestParams.buildBaseParams(data)).enqueue((HttpCallback) reply);
        }
    }

    public void release() {
        if (session != null) {
            session.recognizer.release();
        }
    }
}
