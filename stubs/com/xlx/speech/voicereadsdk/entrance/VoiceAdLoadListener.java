package com.xlx.speech.voicereadsdk.entrance;

/**
 * Stand-in for the voice-read ad SDK's load listener: the ad's ecpm, type and reward kind, or the error.
 */
public interface VoiceAdLoadListener {

    void onAdLoadSuccess(float ecpm, int advertType, int readingNoReward);

    void onAdLoadError(int code, String errorMsg);
}
