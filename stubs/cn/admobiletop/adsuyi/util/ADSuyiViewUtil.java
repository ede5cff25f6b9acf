package cn.admobiletop.adsuyi.util;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the ADSuyi ad SDK's view helpers. */
public final class ADSuyiViewUtil {

    public static void addAdViewToAdContainer(ViewGroup container, View adView) {
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }
}
