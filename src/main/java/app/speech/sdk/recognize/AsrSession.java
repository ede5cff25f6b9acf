/*
 * Building a session creates the recognizer at once, so its listener is registered before any
 * command is sent.
 */
package app.speech.sdk.recognize;

import android.content.Context;

import com.baidu.speech.EventManager;

import app.speech.sdk.asr.AsrRecognizer;

/** A screen's recording session: its context and the speech engine that hears it. */
public class AsrSession {

    public final Context context;
    public final AsrRecognizer recognizer;

    public AsrSession(Context context, EventManager.EventListener listener) {
        this.context = context;
        this.recognizer = new AsrRecognizer(context, listener);
    }
}
