package app.api;

import com.lannolia.comic.mvvm.model.bean.PayItem;
import com.lannolia.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * 支付回调
 */
public interface PayCallback {

    /**
     * 加载充值项目
     *
     * @param bean 项目列表
     */
    void onItemsLoaded(Bean<List<PayItem>> bean);

    /**
     * 加载支付参数
     *
     * @param bean 参数内容
     */
    void onPayParamsLoaded(Bean<String> bean);

    /**
     * 支付结果
     *
     * @param bean 支付结果
     */
    void onPayResult(Bean<PayResult> bean);

    /**
     * 订单创建
     *
     * @param bean 订单号
     */
    void onOrderCreated(Bean<String> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
