package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's live reward check: whether it passed, and whether to show the popup. */
public class LiveCheckResult {

    private boolean result;
    private int showPopup;

    public boolean isResult() {
        return result;
    }

    public int getShowPopup() {
        return showPopup;
    }
}
