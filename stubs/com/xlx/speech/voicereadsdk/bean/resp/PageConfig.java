package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's page settings (fields as the code reads them). */
public class PageConfig {

    public VolumeAdjusting volumeAdjusting;
    public SpotVoice spotVoice;

    /** The voice step's own settings. */
    public static class SpotVoice {
        public boolean showNewUserGuide;
    }
}
