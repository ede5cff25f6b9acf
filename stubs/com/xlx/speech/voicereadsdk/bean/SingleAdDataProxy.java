package com.xlx.speech.voicereadsdk.bean;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/** Stand-in for the voice-read ad SDK's IAdData over a single ad's detail. */
public class SingleAdDataProxy implements IAdData {

    public final SingleAdDetailResult detail;

    public SingleAdDataProxy(SingleAdDetailResult detail) {
        this.detail = detail;
    }

    public String getAdId() {
        return detail.adId;
    }

    public String getLogId() {
        return detail.logId;
    }

    public String getTagId() {
        return detail.tagId;
    }

    public String getPackageName() {
        return detail.packageName;
    }

    public String getAdName() {
        return detail.adName;
    }

    public String getAdContent() {
        return detail.adContent;
    }

    public String getIconUrl() {
        return detail.iconUrl;
    }

    public String getAdUrl() {
        return detail.adUrl;
    }

    public boolean isUrlScheme() {
        return detail.urlScheme == 1;
    }

    public boolean isH5Download() {
        return detail.h5Download == 1;
    }

    public String getDownloadUrl() {
        return detail.downloadUrl;
    }

    public float getIcpmOne() {
        return detail.icpmOne;
    }

    public float getIcpmTwo() {
        return detail.icpmTwo;
    }

    public SingleAdDetailResult.InstallTips getInstallTips() {
        return detail.installTips;
    }

    public SingleAdDetailResult convertSingleAdDetail() {
        return detail;
    }
}
