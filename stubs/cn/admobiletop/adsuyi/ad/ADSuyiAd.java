package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ADSuyi ad SDK (which cannot be had here): an ad of one kind. Loading a position
 * delivers an ad info for it to the listener; an empty position fails. Requests are kept in order.
 */
public abstract class ADSuyiAd<L> {
    /** Each position requested, in order. */
    public static final List<String> requests = new ArrayList<>();
    /** The extra params of the last request. */
    public static ADSuyiExtraParams lastParams;

    protected final Activity activity;
    protected L listener;
    private ADSuyiExtraParams params;

    protected ADSuyiAd(Activity activity) {
        this.activity = activity;
    }

    public void setLocalExtraParams(ADSuyiExtraParams params) {
        this.params = params;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * The listener is called before loadAd returns, unlike the ADSuyi SDK, which fetches the ad
     * over the network and calls back later.
     */
    public void loadAd(String posId) {
        requests.add(posId);
        lastParams = params;
        if (posId == null || posId.isEmpty()) {
            failed(new ADSuyiError(-1, "广告位ID为空"));
        } else {
            received(posId);
        }
    }

    protected abstract void failed(ADSuyiError error);

    protected abstract void received(String posId);

    /** A user event on a shown ad: "click", "expose" or "close". */
    public abstract void event(String name, ADSuyiAdInfo info);
}
