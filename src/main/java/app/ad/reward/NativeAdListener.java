/*
 * Forwards native ad SDK events to the app's Callback. Click, close, expose and render failures
 * pass straight through, and a load failure is turned into a string. On receipt, the first ad is
 * stored in the AdGroup and reported to the callback. Only after that is its express view placed
 * in the container and rendered.
 */
package app.ad.reward;

import android.view.View;
import android.widget.FrameLayout;

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil;
import cn.admobiletop.adsuyi.util.ADSuyiViewUtil;

import com.lannolia.comic.mvvm.model.bean.AdGroup;

import java.util.List;

import app.ad.reward.AdManager.Callback;

public final class NativeAdListener implements ADSuyiNativeAdListener {
    public final Callback<ADSuyiNativeAdInfo> callback;
    public final AdGroup<ADSuyiNativeAdInfo> adGroup;
    public final FrameLayout container;
    public NativeAdListener(Callback<ADSuyiNativeAdInfo> callBack, AdGroup<ADSuyiNativeAdInfo> group, FrameLayout flContainer) {
        this.callback = callBack;
        this.adGroup = group;
        this.container = flContainer;
    }

    @Override
    public void onAdClick(ADSuyiNativeAdInfo adInfo) {
        this.callback.onAdClick();

    }

    @Override
    public void onAdClose(ADSuyiNativeAdInfo adInfo) {
        this.callback.onAdClose();

    }

    @Override
    public void onAdExpose(ADSuyiNativeAdInfo adInfo) {
        this.callback.onAdExpose();

    }

    @Override
    public void onAdFailed(ADSuyiError adSuyiError) {

        // String.valueOf yields "null" for a null error and otherwise the error's toString().
        this.callback.onAdFailed(String.valueOf(adSuyiError));
    }

    @Override
    public void onAdReceive(List<ADSuyiNativeAdInfo> list) {

        if (list != null) {
            // Only the first element is used; any further ads in the list are ignored.
            this.adGroup.setAdObject(list.get(0));
            this.callback.onAdReceived(this.adGroup);

            ADSuyiNativeAdInfo adInfo = list.get(0);
            FrameLayout container = this.container;

            // Rendering is skipped when adInfoIsRelease reports true for the ad; the callback has
            // already been notified either way.
            if (!ADSuyiAdUtil.adInfoIsRelease(adInfo) && adInfo != null) {
                // The position must serve express ads, because any other ADSuyiNativeAdInfo type
                // throws ClassCastException here.
                ADSuyiNativeExpressAdInfo expressAdInfo = (ADSuyiNativeExpressAdInfo) adInfo;

                View adView = expressAdInfo.getNativeExpressAdView(container);

                // Clearing first leaves the container holding only this ad, so a repeated receipt
                // replaces the old view instead of stacking.
                container.removeAllViews();
                ADSuyiViewUtil.addAdViewToAdContainer(container, adView);
                expressAdInfo.render(container);
            }
        }
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo adInfo, ADSuyiError adSuyiError) {
        this.callback.onRenderFailed(adInfo, adSuyiError);
    }
}
