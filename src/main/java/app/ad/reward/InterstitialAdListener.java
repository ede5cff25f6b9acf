/*
 * Adapts the ADSuyi interstitial listener to AdManager.Callback for one request. The received ad
 * info is put into the shared AdGroup before the callback sees it, and then it is shown at once on
 * the held activity. The other events pass straight through, and close also notifies the group's
 * own listener when one is set.
 */
package app.ad.reward;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

import com.lannolia.comic.mvvm.model.bean.AdGroup;

/**
 * Forwards SDK interstitial events to the callback. A received ad is stored in the group and shown
 * over the activity; closing also reaches the group's own listener.
 */
public final class InterstitialAdListener implements ADSuyiInterstitialAdListener {
    public final AdManager.Callback<ADSuyiInterstitialAdInfo> callback;
    public final AdGroup<ADSuyiInterstitialAdInfo> adGroup;
    public final Activity activity;

    public InterstitialAdListener(AdManager.Callback<ADSuyiInterstitialAdInfo> callBack, AdGroup<ADSuyiInterstitialAdInfo> group, Activity activity) {
        this.callback = callBack;
        this.adGroup = group;
        this.activity = activity;
    }

    @Override
    public void onAdReceive(ADSuyiInterstitialAdInfo info) {
        // Stored first so that the callback already finds the ad object inside the group it
        // receives.
        adGroup.setAdObject(info);
        callback.onAdReceived(adGroup);
        // A finishing activity can't host the ad, so in that case the ad is reported as received
        // but never shown.
        if (!activity.isFinishing()) {
            info.show(activity);
        }
    }

    @Override
    public void onAdClick(ADSuyiInterstitialAdInfo info) {
        callback.onAdClick();
    }

    @Override
    public void onAdExpose(ADSuyiInterstitialAdInfo info) {
        callback.onAdExpose();
    }

    @Override
    public void onAdClose(ADSuyiInterstitialAdInfo info) {
        callback.onAdClose();
        // The group's listener is optional, so close reaches it only when one has been set.
        if (adGroup.getListener() != null) {
            adGroup.getListener().onClose();
        }
    }

    @Override
    public void onAdFailed(ADSuyiError error) {
        // String.valueOf turns a null error into the text "null" rather than throwing.
        callback.onAdFailed(String.valueOf(error));
    }
}
