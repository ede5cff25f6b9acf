package com.xlx.speech.voicereadsdk.entrance;

/**
 * Stand-in for the voice-read ad SDK's listener for a shown ad.
 */
public interface VoiceAdListener {

    void onAdShow();

    void onAdError(int code);

    void onAdClose();

    void onRewardVerify(String tagId, float icpm, int stepNum);
}
