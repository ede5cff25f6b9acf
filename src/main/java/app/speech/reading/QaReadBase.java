/*
 * Holds the state shared by a question-and-answer reading screen: activity, recognizer, ad data,
 * voice button and a listener. The subclasses in this package register themselves as that
 * listener. onQaStart wires everything together. It reads the page config from the playback host,
 * attaches a MicRecognizeCallback to the button, and passes the mute flag, the ad result and a
 * QaRecognizeCallback to the recognizer. dispatchTipCode turns a recognizer result code into a tip
 * type for the listener, using startTime to separate silent recordings from short ones.
 */
package app.speech.reading;

import android.app.Activity;
import android.util.Log;

import com.xlx.speech.voicereadsdk.bean.QaSpeechVoiceResult;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.constant.VoiceConstant;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import java.util.Date;

import app.sdk.core.util.MallUtil;
import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;
import app.speech.sdk.recognize.VoiceRecognizer;

public class QaReadBase implements PlaybackController {

    /**
     * Both presenters in this package implement this interface and assign themselves as the
     * listener in their constructors.
     */
    public interface QaReadListener {

        void onVoiceProgress(int progress);

        void onTip(String type);

        void onRecordStart();

        void onRecordShow();

        void onQaReady(PlaybackCallback callback, String readSuccess);

    }

    public Activity activity;

    public PageConfig pageConfig;

    /**
     * The value is copied into the recognizer only in onQaStart, so a change made after that call
     * does not reach the recognizer.
     */
    public boolean muteMode = false;

    /**
     * When true, the record callbacks neither start nor stop recognition, and releasing the button
     * submits the ad content directly.
     */
    public boolean sloganMode = false;

    /**
     * This is set in MicRecognizeCallback.onRecordStart, in epoch milliseconds.
     */
    public long startTime;

    public VoiceRecognizer recognizer;

    public SingleAdDetailResult adResult;

    public XlxVoiceCustomVoiceImage voiceImage;

    public QaReadListener listener;

    public QaReadBase(Activity activity, VoiceRecognizer recognizer, boolean muteMode,
                      SingleAdDetailResult adResult, XlxVoiceCustomVoiceImage voiceImage) {

        this.activity = activity;
        this.recognizer = recognizer;
        this.muteMode = muteMode;
        this.adResult = adResult;
        this.voiceImage = voiceImage;
    }

    @Override
    public void onQaStart(PlaybackCallback callback) {
        if (listener != null) {
            listener.onTip("tip_waiting");
        }
        // The callback must be a PlaybackHost. pageConfig may still be null afterwards, and both
        // dispatchTipCode and onPermissionDenied handle that case.
        pageConfig = ((PlaybackHost)callback).pageData.pageConfig;

        // Each call installs a new record listener, which replaces the previous one.
        voiceImage.setRecordListener(new MicRecognizeCallback(this));

        recognizer.muteMode = muteMode;
        recognizer.adResult = adResult;
        // The recognize callback keeps this object, which MicRecognizeCallback reaches through to
        // show the reading tip.
        recognizer.callback = new QaRecognizeCallback(this, callback);
    }


    @Override
    public void onPrepare() {

    }

    @Override
    public void onStopTap() {
        if (!sloganMode)
            recognizer.stopRecording();
    }

    @Override
    public void onRelease() {

    }

    /**
     * Returns null when no recognizer is set, or the recognizer's current result otherwise.
     */
    public QaSpeechVoiceResult getRecognizeResult() {
        if (recognizer != null) {
            return recognizer.result;
        }

        return null;
    }


    // Maps a recognizer result code to the tip shown to the user.
    public static void dispatchTipCode(QaReadBase presenter, int errCode) {
        Log.i("MyLogger", "updateAdTipByType type >> $type");

        // Codes not listed here produce no tip.
        switch (errCode) {
            case VoiceConstant.NET_ERROR_CODE:
                if (presenter.listener != null) {
                    presenter.listener.onTip("tip_no_net");
                }
                break;
            case 7001:
            case 8004:
            case 9001:
            case 3101:
                // Codes 9001 and 8004 return with their own tips, so only 7001 and 3101 reach the
                // press-duration check.
                if (errCode == 9001) {
                    if (presenter.listener != null) {
                        presenter.listener.onTip("tip_failed");
                    }
                    return;
                }

                if (errCode == 8004) {
                    if (presenter.listener != null) {
                        presenter.listener.onTip("tip_voice_repeat");
                    }
                    return;
                }

                long endTime = new Date().getTime();
                // Whole seconds, truncated: for example, a press of 2900 ms gives 2.
                long record = (endTime - presenter.startTime) / 1000;
                // A hold time of 2 seconds is the default, used when the page config gives no
                // spot-voice setting.
                long microphoneHoldTime = 2;
                if (presenter.pageConfig != null && presenter.pageConfig.spotVoice != null) {
                    microphoneHoldTime = presenter.pageConfig.spotVoice.microphoneHoldTime;
                }

                // The check is strictly greater. With the default of 2, a 3-second press shows
                // tip_no_voice, while a 2.9-second press truncates to 2 and shows
                // tip_no_short_voice.
                if (microphoneHoldTime < record) {
                    if (presenter.listener != null) {
                        presenter.listener.onTip("tip_no_voice");
                    }
                } else {
                    if (presenter.listener != null) {
                        presenter.listener.onTip("tip_no_short_voice");
                    }
                    return;
                }
                break;
            case 6001:
                if (presenter.listener != null) {
                    presenter.listener.onTip("tip_verify");
                }
                break;
            case 2001:
                if (presenter.listener != null) {
                    presenter.listener.onTip("tip_no_net");
                }
                break;
            case 2004:
                // This code shows a toast directly instead of going through the listener.
                MallUtil.showToast("请先关闭代理，再进行朗读");
                break;
        }
    }

}
