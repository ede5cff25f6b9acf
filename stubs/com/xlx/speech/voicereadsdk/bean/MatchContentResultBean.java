package com.xlx.speech.voicereadsdk.bean;

/** Stand-in for the voice-read ad SDK's slogan check reply (as a QA check reply, without answers). */
public class MatchContentResultBean extends QaSpeechVoiceResult {
}
