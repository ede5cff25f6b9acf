package com.xlx.speech.voicereadsdk.bean;

/**
 * Stand-in for the voice-read ad SDK's configuration given at init.
 */
public class VoiceConfig {

    private final boolean debug;
    private final int debugAdvertType;

    public VoiceConfig(boolean debug, int debugAdvertType) {
        this.debug = debug;
        this.debugAdvertType = debugAdvertType;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getDebugAdvertType() {
        return debugAdvertType;
    }
}
