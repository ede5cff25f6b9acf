package app.api;

import com.lannolia.comic.mvvm.model.bean.CouponInfo;
import com.melvitix.tools.bean.Bean;

/**
 * 优惠券回调
 */
public interface CouponCallback {

    /**
     * 加载优惠券
     *
     * @param bean 优惠券信息
     */
    void onCouponsLoaded(Bean<CouponInfo> bean);

    /**
     * 领取优惠券
     *
     * @param bean 领取结果
     */
    void onCouponClaimed(Bean<CouponInfo> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
