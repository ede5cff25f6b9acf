/*
 * Speech engine listener that reacts to only two event names and ignores all others.
 */
package app.sdk.core.recognition;

import org.json.JSONArray;
import org.json.JSONObject;

import com.baidu.speech.EventManager;

/**
 * Hears the speech engine: keeps the final text of a recording and, when the recording ends,
 * hands it (or "" when nothing was recognised) to the skip listener.
 */
public class RecordCallback implements EventManager.EventListener {

    public final VoiceSkipListener skipListener;
    /**
     * Starts empty, so a finish without any final result passes "".
     */
    public String text = "";

    public RecordCallback(VoiceSkipListener skipListener) {
        this.skipListener = skipListener;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        try {
            if ("asr.partial".equals(name)) {
                JSONObject json = new JSONObject(params);
                JSONArray results = json.optJSONArray("results_recognition");
                // Partial results are skipped, and with two final results the later one wins.
                if ("final_result".equals(json.optString("result_type")) && results != null && results.length() > 0) {
                    text = results.getString(0);
                }
            } else if ("asr.finish".equals(name)) {
                // The text is cleared before the call, so the next recording starts empty.
                String heard = text;
                text = "";
                skipListener.onText(heard);
            }
        } catch (org.json.JSONException e) {
            // Bad JSON passes "" at once. VoiceSkipListener's finished flag then drops the text of
            // the later finish.
            skipListener.onText("");
        }
    }
}
