/*
 * Ties an AsrSession to a screen and a RecordCallback, and registers that session on the
 * recognizer.
 */
package app.sdk.core.record;

import android.app.Activity;

import app.sdk.core.recognition.RecordCallback;
import app.speech.sdk.recognize.AsrSession;

/**
 * A screen's microphone: opens the recording session whose engine events go to the callback, and
 * gives it to the screen's recognizer.
 */
public class VoiceRecorder {

    public final AsrSession session;

    public VoiceRecorder(Activity activity, RecordCallback callback) {
        session = new AsrSession(activity, callback);
        // Needs callback.skipListener and its recognizerCallback to be set already, or this throws
        // NullPointerException.
        callback.skipListener.recognizerCallback.recognizer.session = session;
    }
}
