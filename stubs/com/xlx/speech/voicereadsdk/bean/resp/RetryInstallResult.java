package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's install-again reply: the prompt's title and tip. */
public class RetryInstallResult {

    public String title;
    public String tips;
}
