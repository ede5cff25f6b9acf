package com.xlx.speech.voicereadsdk.bean;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/** Stand-in for the voice-read ad SDK's view of an ad, whether single or of a multiple reward. */
public interface IAdData {

    String getAdId();

    String getLogId();

    String getTagId();

    String getPackageName();

    String getAdName();

    String getAdContent();

    String getIconUrl();

    String getAdUrl();

    boolean isUrlScheme();

    boolean isH5Download();

    String getDownloadUrl();

    float getIcpmOne();

    float getIcpmTwo();

    SingleAdDetailResult.InstallTips getInstallTips();

    SingleAdDetailResult convertSingleAdDetail();
}
