/*
 * Looks the tip up by type in the ad's tips map and writes it into the view, falling back to an
 * empty string.
 */
package app.voice.sdk.util;

import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * Shows the ad's tip text of a type (tip_verify, tip_success, ...) in a tip view; a type the ad
 * has no text for clears it.
 */
public final class TipHelper {

    public static void showTip(TextView tipView, SingleAdDetailResult adDetail, String type) {
        // A missing map and a missing key both give null, which clears the view rather than
        // leaving old text.
        String tip = adDetail.tips == null ? null : adDetail.tips.get(type);
        tipView.setText(tip == null ? "" : tip);
    }
}
