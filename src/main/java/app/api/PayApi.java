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
    @retrofit2.http.POST("pay/items") @retrofit2.http.FormUrlEncoded
    Observable<Bean<List<PayItem>>> getPayItems(@retrofit2.http.Field("payType") int payType);

    /**
     * 创建订单
     *
     * @param itemId  项目ID
     * @param payWay  支付方式
     * @param payType 支付类型
     * @return 请求参数
     */
    @retrofit2.http.POST("pay/create_order") @retrofit2.http.FormUrlEncoded
    Observable<Bean<String>> createOrder(@retrofit2.http.Field("itemId") String itemId, @retrofit2.http.Field("payWay") int payWay, @retrofit2.http.Field("payType") String payType);

    /**
     * 查询订单
     *
     * @param orderId 订单号
     * @return 请求参数
     */
    @retrofit2.http.POST("pay/query_order") @retrofit2.http.FormUrlEncoded
    Observable<Bean<String>> queryOrder(@retrofit2.http.Field("orderId") String orderId);

    /**
     * 获取支付状态
     *
     * @return 支付结果
     */
    @retrofit2.http.POST("pay/status")
    Observable<Bean<PayResult>> getPayStatus();
}
