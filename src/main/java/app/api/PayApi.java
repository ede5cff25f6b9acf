package app.api;

import com.lannolia.comic.mvvm.model.bean.PayItem;
import com.lannolia.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import reactive.core.RequestParams;

/**
 * 支付接口
 */
public interface PayApi {

    /**
     * 获取支付项目列表
     *
     * @param payType 支付类型
     * @return 请求参数
     */
    RequestParams<Bean<List<PayItem>>> getPayItems(int payType);

    /**
     * 创建订单
     *
     * @param itemId  项目ID
     * @param payWay  支付方式
     * @param payType 支付类型
     * @return 请求参数
     */
    RequestParams<Bean<String>> createOrder(String itemId, int payWay, String payType);

    /**
     * 查询订单
     *
     * @param orderId 订单号
     * @return 请求参数
     */
    RequestParams<Bean<String>> queryOrder(String orderId);

    /**
     * 获取支付状态
     *
     * @return 支付结果
     */
    RequestParams<Bean<PayResult>> getPayStatus();
}
