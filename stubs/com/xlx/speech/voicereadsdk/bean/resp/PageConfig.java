package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's page settings (fields as the code reads them). */
public class PageConfig {

    public VolumeAdjusting volumeAdjusting;
    public SpotVoice spotVoice;
    public MicPermission micPermission;

    /** The voice step's own settings. */
    public static class SpotVoice {
        public boolean showNewUserGuide;
        /** Seconds a recording must last to count as spoken. */
        public long microphoneHoldTime;
    }
}
