package cn.admobiletop.adsuyi.ad.data;

import cn.admobiletop.adsuyi.ad.ADSuyiAd;

/** Stand-in for the ADSuyi SDK's loaded ad; the user's events on it go to the ad that loaded it. */
public class ADSuyiAdInfo {
    public final String posId;
    private final ADSuyiAd<?> ad;
    private boolean released;

    public ADSuyiAdInfo(ADSuyiAd<?> ad, String posId) {
        this.ad = ad;
        this.posId = posId;
    }

    /**
     * Only sets a flag here; the ADSuyi SDK frees the ad's resources.
     */
    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public void click() {
        ad.event("click", this);
    }

    public void close() {
        ad.event("close", this);
    }

    protected void expose() {
        ad.event("expose", this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + posId + ")";
    }
}
