package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

/** Stand-in for the ADSuyi SDK's interstitial ad. */
public class ADSuyiInterstitialAd extends ADSuyiAd<ADSuyiInterstitialAdListener> {

    public ADSuyiInterstitialAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void failed(ADSuyiError error) {
        listener.onAdFailed(error);
    }

    @Override
    protected void received(String posId) {
        listener.onAdReceive(new ADSuyiInterstitialAdInfo(this, posId));
    }

    @Override
    public void event(String name, ADSuyiAdInfo info) {
        ADSuyiInterstitialAdInfo ad = (ADSuyiInterstitialAdInfo) info;
        if (name.equals("click")) {
            listener.onAdClick(ad);
        } else if (name.equals("expose")) {
            listener.onAdExpose(ad);
        } else {
            listener.onAdClose(ad);
        }
    }
}
