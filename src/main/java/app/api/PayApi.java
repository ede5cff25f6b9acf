package app.api;

import com.lannolia.comic.mvvm.model.bean.PayItem;
import com.lannolia.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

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
    Observable<Bean<List<PayItem>>> getPayItems(int payType);

    /**
     * 创建订单
     *
     * @param itemId  项目ID
     * @param payWay  支付方式
     * @param payType 支付类型
     * @return 请求参数
     */
    Observable<Bean<String>> createOrder(String itemId, int payWay, String payType);

    /**
     * 查询订单
     *
     * @param orderId 订单号
     * @return 请求参数
     */
    Observable<Bean<String>> queryOrder(String orderId);

    /**
     * 获取支付状态
     *
     * @return 支付结果
     */
    Observable<Bean<PayResult>> getPayStatus();
}
