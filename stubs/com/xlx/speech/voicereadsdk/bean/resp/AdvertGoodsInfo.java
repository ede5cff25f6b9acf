package com.xlx.speech.voicereadsdk.bean.resp;

import java.util.List;

/** Stand-in for the voice-read ad SDK's goods ad (fields as the code reads them). */
public class AdvertGoodsInfo {

    private String videoPath;
    private int layerCloseTime;
    /** Seconds of video after which the mall intro may be skipped. */
    private float videoJumpShowTime;
    private int playType;
    private int pageType;
    private int landingPlayVideo;
    private int buyBtnAnimatorType;
    private int buyUrlType;
    private String buyUrl;
    private List<String> packageNames;
    private String unInstallTips;

    public String getVideoPath() {
        return videoPath;
    }

    public int getLayerCloseTime() {
        return layerCloseTime;
    }

    public float getVideoJumpShowTime() {
        return videoJumpShowTime;
    }

    public int getPlayType() {
        return playType;
    }

    public int getPageType() {
        return pageType;
    }

    public int getLandingPlayVideo() {
        return landingPlayVideo;
    }

    public int getBuyBtnAnimatorType() {
        return buyBtnAnimatorType;
    }

    public int getBuyUrlType() {
        return buyUrlType;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public List<String> getPackageNames() {
        return packageNames;
    }

    public String getUnInstallTips() {
        return unInstallTips;
    }
}
