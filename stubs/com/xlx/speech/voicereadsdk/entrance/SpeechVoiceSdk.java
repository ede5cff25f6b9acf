package com.xlx.speech.voicereadsdk.entrance;

import android.content.Context;

import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

/**
 * Stand-in for the voice-read ad SDK's entrance: init and the ad manager (SpeechVoiceManager).
 */
public final class SpeechVoiceSdk {

    public static void init(Context context, VoiceConfig config) {
        SpeechVoiceManager.getVoiceManager().init(context, config);
    }

    public static SpeechVoiceManager getAdManger() {
        return SpeechVoiceManager.getVoiceManager();
    }
}
