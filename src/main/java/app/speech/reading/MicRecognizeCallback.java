/*
 * Connects the custom voice button's record events to the speech recognizer and to the presenter
 * held in a shared QaReadBase. When the button is pressed, it stamps the start time. Unless slogan
 * mode is on, it also starts recognition through the recognizer's event manager and asks the
 * presenter to show the reading tip. When the button is released, it either stops recording or, in
 * slogan mode, submits the ad's own content as the result without any recognition. A denied
 * microphone permission opens a dialog whose texts come from the page config, or from built-in
 * fallbacks when the config has none.
 */
package app.speech.reading;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.baidu.speech.EventManager;
import com.xlx.speech.voicereadsdk.bean.resp.MicPermission;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import app.speech.sdk.asr.AsrRecognizer;
import app.speech.sdk.dialog.MicPermissionDialog;
import app.speech.sdk.dialog.PermissionCancelHandler;
import app.speech.sdk.dialog.PermissionConfirmHandler;
import app.speech.sdk.recognize.AsrSession;
import app.speech.sdk.recognize.RecognizeCallback;
import app.speech.sdk.recognize.VoiceRecognizer;
import app.support.util.file.FileUtil;

public class MicRecognizeCallback implements XlxVoiceCustomVoiceImage.RecordListener {

    /**
     * This state is shared with the presenter; startTime written here is read later by
     * QaReadBase.dispatchTipCode.
     */
    public final QaReadBase base;

    public MicRecognizeCallback(QaReadBase base) {
        this.base = base;
    }

    @Override
    public void onRecordStart() {
        // The value is in epoch milliseconds. dispatchTipCode subtracts it from the time the
        // result arrives to tell a silent recording from one held too briefly.
        base.startTime = new Date().getTime();

        if (!base.sloganMode) {
            VoiceRecognizer recognizer = base.recognizer;
            recognizer.finished = false;
            AsrSession session = recognizer.session;
            if (session != null) {
                // These start parameters are serialized to one JSON string and sent with the
                // asr.start event. The event's data argument is null with zero offset and length,
                // because the JSON carries everything.
                HashMap<String, Object> params = new HashMap<>();
                params.put("accept-audio-data", Boolean.TRUE);
                params.put("outfile", FileUtil.getAudioOutFile(session.context));
                params.put("vad", "touch");
                AsrRecognizer asrRecognizer = session.recognizer;
                if (asrRecognizer != null) {
                    // When the recognizer is not initialized, only an error is logged and no start
                    // event is sent, but the reading tip below is still shown.
                    if (!AsrRecognizer.isInited) {
                        Log.e("==MyRecognizer==", "release() was called");
                    } else {
                        String json = new JSONObject(params).toString();
                        Log.e("==MyRecognizer==.Debug",
                                "\u8bc6\u522b\u53c2\u6570\uff08\u53cd\u9988\u8bf7\u5e26\u4e0a\u6b64\u884c\u65e5\u5fd7\uff09"
                                + json);
                        EventManager manager = asrRecognizer.eventManager;
                        if (manager != null) {
                            manager.send("asr.start", json, null, 0, 0);
                        }
                    }
                }
            }
            RecognizeCallback callback = recognizer.callback;
            if (callback != null) {
                // The cast relies on QaReadBase.onQaStart, which installs a QaRecognizeCallback
                // whose presenter is the QaReadBase itself.
                QaReadBase.QaReadListener readListener = ((QaRecognizeCallback) callback).presenter.listener;
                if (readListener != null) {
                    readListener.onTip("tip_reading");
                }
            }
        }

        // This runs in both modes and comes after recognition has been started.
        if (base.listener != null) {
            base.listener.onRecordStart();
        }
    }

    @Override
    public void onRecordCancel() {
        // In slogan mode recognition was never started, so there is nothing to stop.
        if (!base.sloganMode)
            base.recognizer.stopRecording();
    }

    @Override
    public void onPermissionDenied() {
        Activity activity = base.activity;
        PageConfig pageConfig = base.pageConfig;
        // The page config stays null until onQaStart has read it from the playback host.
        MicPermission micPermission = pageConfig != null ? pageConfig.micPermission : null;
        int dialogStyle = MicPermissionDialog.DEFAULT_STYLE;
        // The fallback texts are used only when the page config supplies no microphone permission
        // texts.
        if (micPermission == null) {
            micPermission = new MicPermission("\u9ea6\u514b\u98ce\u6388\u6743",
                    "\u9ea6\u514b\u98ce\u672a\u6388\u6743\uff0c\u4e0d\u80fd\u6717\u8bfb\u8bed\u97f3\u7ea2\u5305 \u83b7\u53d6\u5956\u52b1\uff0c\u5feb\u53bb\u6388\u6743\u5427\uff01",
                    "\u5feb\u53bb\u6388\u6743", "\u4e0d\u6388\u6743\uff0c\u4e0d\u8981\u5956\u52b1");
        }
        MicPermissionDialog micPermissionDialog = new MicPermissionDialog(activity);
        TextView titleView = micPermissionDialog.titleView;
        if (titleView != null) {
            titleView.setText(micPermission.getTitle());
        }
        TextView tipView = micPermissionDialog.tipView;
        if (tipView != null) {
            tipView.setText(micPermission.getTip());
        }
        TextView confirmButton = micPermissionDialog.confirmButton;
        if (confirmButton != null) {
            confirmButton.setText(micPermission.getBtn());
        }
        TextView cancelButton = micPermissionDialog.cancelButton;
        if (cancelButton != null) {
            cancelButton.setText(micPermission.getCancelBtn());
        }
        micPermissionDialog.confirmListener = new PermissionConfirmHandler(activity);
        micPermissionDialog.cancelListener = new PermissionCancelHandler();
        micPermissionDialog.show();
    }

    @Override
    public void onRecordFinish() {
        // The presenter is notified before the result path runs in either mode.
        if (base.listener != null) {
            base.listener.onRecordShow();
        }

        if (base.sloganMode) {
            // Slogan mode skips recognition and submits the ad content as if it had been
            // recognized.
            base.recognizer.submitResult(base.adResult, base.adResult.adContent);

        } else {
            base.recognizer.stopRecording();
        }
    }
}
