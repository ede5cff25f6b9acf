package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;
import android.app.AlertDialog;

import cn.admobiletop.adsuyi.ad.ADSuyiAd;

/** Stand-in for the ADSuyi ad SDK's interstitial ad: shown as a plain dialog with a close button. */
public class ADSuyiInterstitialAdInfo extends ADSuyiAdInfo {

    public ADSuyiInterstitialAdInfo(ADSuyiAd<?> ad, String posId) {
        super(ad, posId);
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("广告 " + posId).setCancelable(false)
                .setPositiveButton("关闭", (dialog, which) -> close()).show();
        expose();
    }
}
