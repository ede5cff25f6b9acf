package com.xlx.speech.voicereadsdk.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * Stand-in for the voice-read ad SDK's landing page: the ad's web page (SpeechWebViewActivity) for
 * the user, with the over page's data.
 */
public class SpeechWebLocationActivity extends SpeechWebViewActivity {

    public static void start(Activity activity, String userId, SingleAdDetailResult adDetail, String overPageData, boolean fromStart) {
        activity.startActivity(new Intent(activity, SpeechWebLocationActivity.class).putExtra("data", adDetail)
                .putExtra("url", adDetail.adUrl).putExtra("userId", userId).putExtra("overPage", overPageData)
                .putExtra("fromStart", fromStart));
    }
}
