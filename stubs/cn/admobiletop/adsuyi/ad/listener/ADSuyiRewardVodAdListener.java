package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

/** Stand-in for the ADSuyi ad SDK's reward video events. */
public interface ADSuyiRewardVodAdListener {
    void onAdReceive(ADSuyiAdInfo info);

    void onAdClick(ADSuyiAdInfo info);

    void onAdExpose(ADSuyiAdInfo info);

    void onAdClose(ADSuyiAdInfo info);

    void onAdFailed(ADSuyiError error);

    void onReward(ADSuyiRewardVodAdInfo info);

    void onVideoCache(ADSuyiRewardVodAdInfo info);

    void onVideoComplete(ADSuyiRewardVodAdInfo info);

    void onVideoError(ADSuyiRewardVodAdInfo info, ADSuyiError error);
}
