package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's experience task check: whether it passed, and the reward dialog's countdown. */
public class ExperienceCheckResult {

    public boolean result;
    public int countdown;
}
