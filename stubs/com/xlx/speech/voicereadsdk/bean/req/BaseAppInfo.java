package com.xlx.speech.voicereadsdk.bean.req;

/**
 * Stand-in for the voice-read ad SDK's click and download report body.
 */
public class BaseAppInfo {

    private String adId;
    private String logId;
    private String tagId;
    private String fromPage;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }
}
