package cn.admobiletop.adsuyi.ad.data;

import cn.admobiletop.adsuyi.ad.ADSuyiAd;

/** Stand-in for the ADSuyi ad SDK's reward-video ad info. */
public class ADSuyiRewardVodAdInfo extends ADSuyiAdInfo {

    public ADSuyiRewardVodAdInfo(ADSuyiAd<?> ad, String posId) {
        super(ad, posId);
    }
}
