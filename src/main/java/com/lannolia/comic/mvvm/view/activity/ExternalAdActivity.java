/*
 * Has no layout of its own. On creation it asks the ad loader for interstitial type 11, then
 * finishes the activity when the ad closes or fails to load.
 */
package com.lannolia.comic.mvvm.view.activity;

import android.app.Activity;
import android.os.Bundle;

import app.ad.reward.AdLoader;
import app.ad.reward.AdManager;
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;

/** Opened by an "uninstall_N" launcher shortcut: shows the uninstall interstitial (type 11) and closes with it. */
public class ExternalAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The anonymous callback keeps a reference to this activity until the ad closes or fails.
        AdLoader.loadInterstitial(this, 11, new AdManager.Callback<ADSuyiInterstitialAdInfo>() {
            @Override
            public void onAdClose() {
                finish();
            }

            @Override
            public void onAdFailed(String error) {
                finish();
            }
        });
    }
}
