/*
 * Builds the common request map: device and SDK fields, plus the caller's payload serialized to a
 * JSON string under "data". As a LinkedHashMap, it iterates fields in the order they are put.
 */
package app.voice.net;

import android.os.Build;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;

import java.util.LinkedHashMap;

import app.voice.sdk.util.PayUtil;

public class RequestParams extends LinkedHashMap<String, Object> {

    public static RequestParams buildBaseParams(Object data) {
        VoiceConfig voiceConfig = SpeechVoiceManager.getVoiceManager().getVoiceConfig();
        AdSlot adSlot = SpeechVoiceManager.getVoiceManager().getAdSlot();
        RequestParams params = new RequestParams();
        params.put("appVersion", "4.6.0.0");
        params.put("versionCode", 20220516);
        params.put("phoneName", Build.BRAND + " " + Build.MODEL);
        params.put("phoneBrand", Build.BRAND);
        params.put("phoneVersion", Build.VERSION.RELEASE);
        // A missing config or ad slot falls back to 0 or an empty string instead of failing; for
        // example, with no VoiceConfig both isDebug and debugAdvertType are 0.
        params.put("isDebug", voiceConfig != null && voiceConfig.isDebug() ? 1 : 0);
        params.put("debugAdvertType", voiceConfig != null ? voiceConfig.getDebugAdvertType() : 0);
        params.put("resourceId", adSlot != null && adSlot.getResourceId() != null ? adSlot.getResourceId() : "");
        // Null data becomes an empty string rather than the JSON text "null".
        params.put("data", data != null ? PayUtil.gson.toJson(data) : "");
        return params;
    }

}
