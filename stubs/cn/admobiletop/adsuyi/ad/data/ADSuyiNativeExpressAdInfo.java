package cn.admobiletop.adsuyi.ad.data;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.admobiletop.adsuyi.ad.ADSuyiAd;

/** Stand-in for the ADSuyi ad SDK's express (ready-made view) native ad: a plain labelled box. */
public class ADSuyiNativeExpressAdInfo extends ADSuyiNativeAdInfo {
    private TextView view;

    public ADSuyiNativeExpressAdInfo(ADSuyiAd<?> ad, String posId) {
        super(ad, posId);
    }

    public TextView getNativeExpressAdView(ViewGroup container) {
        if (view == null) {
            view = new TextView(container.getContext());
            view.setText("广告 " + posId);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF6A5ACD);
            view.setOnClickListener(v -> click());
        }
        return view;
    }

    /** Shows the ad in the container it was added to. */
    public void render(ViewGroup container) {
        expose();
    }
}
