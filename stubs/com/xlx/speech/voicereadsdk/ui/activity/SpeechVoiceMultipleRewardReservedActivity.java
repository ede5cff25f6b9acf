package com.xlx.speech.voicereadsdk.ui.activity;

/**
 * Stand-in for the voice-read ad SDK's reserved-reward experience screen (the experience screen
 * whose landing download click is not reported).
 */
public class SpeechVoiceMultipleRewardReservedActivity extends SpeechVoiceMultipleRewardSingleActivity {
}
