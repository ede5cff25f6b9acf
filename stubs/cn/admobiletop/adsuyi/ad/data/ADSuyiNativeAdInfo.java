package cn.admobiletop.adsuyi.ad.data;

import cn.admobiletop.adsuyi.ad.ADSuyiAd;

/** Stand-in for the ADSuyi ad SDK's native ad info. */
public class ADSuyiNativeAdInfo extends ADSuyiAdInfo {

    public ADSuyiNativeAdInfo(ADSuyiAd<?> ad, String posId) {
        super(ad, posId);
    }
}
