package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;

import java.util.Collections;

/** Stand-in for the ADSuyi SDK's native (feed) ad: one express ad per load. */
public class ADSuyiNativeAd extends ADSuyiAd<ADSuyiNativeAdListener> {

    public ADSuyiNativeAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void failed(ADSuyiError error) {
        listener.onAdFailed(error);
    }

    @Override
    protected void received(String posId) {
        listener.onAdReceive(Collections.singletonList(new ADSuyiNativeExpressAdInfo(this, posId)));
    }

    @Override
    public void event(String name, ADSuyiAdInfo info) {
        ADSuyiNativeAdInfo ad = (ADSuyiNativeAdInfo) info;
        if (name.equals("click")) {
            listener.onAdClick(ad);
        } else if (name.equals("expose")) {
            listener.onAdExpose(ad);
        } else {
            listener.onAdClose(ad);
        }
    }
}
