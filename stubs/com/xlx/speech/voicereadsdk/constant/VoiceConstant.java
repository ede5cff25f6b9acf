package com.xlx.speech.voicereadsdk.constant;

/**
 * Stand-in for the voice-read ad SDK's constants.
 */
public final class VoiceConstant {

    /** The code and message of a request that got no reply (transport failure or unreadable body). */
    public static final int NET_ERROR_CODE = 2100;
    public static final String NET_ERROR_MSG = "网络异常";
}
