package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

/** Stand-in for the ADSuyi SDK's reward video ad. */
public class ADSuyiRewardVodAd extends ADSuyiAd<ADSuyiRewardVodAdListener> {

    public ADSuyiRewardVodAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void failed(ADSuyiError error) {
        listener.onAdFailed(error);
    }

    @Override
    protected void received(String posId) {
        listener.onAdReceive(new ADSuyiRewardVodAdInfo(this, posId));
    }

    @Override
    public void event(String name, ADSuyiAdInfo info) {
        if (name.equals("click")) {
            listener.onAdClick(info);
        } else if (name.equals("expose")) {
            listener.onAdExpose(info);
        } else {
            listener.onAdClose(info);
        }
    }
}
