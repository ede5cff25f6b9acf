/*
 * Wraps one speech engine for its whole life: the constructor builds it and registers the
 * listener, send forwards a command name with empty JSON parameters and no data, and release
 * cancels any recognition before it unregisters and drops the engine.
 */
package app.speech.sdk.asr;

import android.content.Context;
import android.util.Log;

import com.baidu.speech.EventManager;

/**
 * The speech engine (Baidu's EventManager) with its listener registered; isInited holds while one
 * is ready, and commands sent after release are only logged.
 */
public class AsrRecognizer {

    public static boolean isInited;

    public EventManager eventManager;
    public final EventManager.EventListener listener;

    public AsrRecognizer(Context context, EventManager.EventListener listener) {
        this.listener = listener;
        eventManager = new EventManager(context);
        eventManager.registerListener(listener);
        isInited = true;
    }

    public void send(String command) {
        if (!isInited || eventManager == null) {
            Log.e("==MyRecognizer==", "release() was called");
            return;
        }
        eventManager.send(command, "{}", null, 0, 0);
    }

    public void release() {
        if (eventManager == null) {
            return;
        }
        // The cancel goes out while eventManager is still set, because send refuses every command
        // once it is null.
        send("asr.cancel");
        eventManager.unregisterListener(listener);
        eventManager = null;
        isInited = false;
    }
}
