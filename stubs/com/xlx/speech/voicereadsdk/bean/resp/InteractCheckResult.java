package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's interact check: whether the task passed. */
public class InteractCheckResult {

    public boolean result;
}
