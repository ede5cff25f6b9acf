package cn.admobiletop.adsuyi.util;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;

/** Stand-in for the ADSuyi ad SDK's ad helpers. */
public final class ADSuyiAdUtil {

    public static boolean adInfoIsRelease(ADSuyiAdInfo info) {
        return info == null || info.isReleased();
    }
}
