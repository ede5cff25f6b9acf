/*
 * Three static helpers. One logs text and returns it, so logging fits inside an expression. One
 * reads the voice SDK's user id. One looks up a string resource by name at runtime.
 */
package app.support.common.text;

import android.content.Context;
import android.util.Log;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;

/**
 * Log lines and string resources by name.
 */
public final class StringFormats {

    /** Logs text under tag at the priority and gives it back. */
    public static String format(int priority, String tag, String text) {
        Log.println(priority, tag, text);
        return text;
    }

    /** The voice SDK's user: the one of the ad slot loaded last, or "". */
    public static String getUserId() {
        AdSlot slot = SpeechVoiceManager.getVoiceManager().getAdSlot();
        // A missing slot and a null id both give an empty string, never null.
        return slot == null || slot.getUserId() == null ? "" : slot.getUserId();
    }

    /** The app's string resource of that name, or the default when there is none. */
    public static String getString(Context context, String name, String defaultValue) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no resource has the name, so an unknown name yields
        // defaultValue.
        return id == 0 ? defaultValue : context.getString(id);
    }
}
