package com.xlx.speech.voicereadsdk.ui.activity;

/**
 * Stand-in for the voice-read ad SDK's mall landing page shown as a bottom popup: the plain landing page here.
 */
public class SpeechVoiceTiktokMallBottomPopupLandingActivity extends SpeechVoiceTiktokMallLandingActivity {
}
