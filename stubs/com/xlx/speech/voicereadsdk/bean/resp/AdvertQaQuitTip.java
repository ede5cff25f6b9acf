package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's quit prompt texts of a reading ad. */
public class AdvertQaQuitTip {

    private String title;
    private String message;
    private String tip;
    private String button;
    private String readTip;
    private String giveTip;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getTip() {
        return tip;
    }

    public String getButton() {
        return button;
    }

    public String getReadTip() {
        return readTip;
    }

    public String getGiveTip() {
        return giveTip;
    }
}
