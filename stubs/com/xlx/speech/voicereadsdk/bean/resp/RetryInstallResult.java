package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's install-again reply (fields are added as the code reads them). */
public class RetryInstallResult {
}
