package com.xlx.speech.voicereadsdk.bean;

/**
 * Stand-in for the voice-read ad SDK's download request: what to fetch, where to save it, and the ad.
 */
public class DownloadInfo {

    private String url;
    private String title;
    private String logId;
    private String tagId;
    private String savePath;
    private String description;
    private String adId;
    private String packageName;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
