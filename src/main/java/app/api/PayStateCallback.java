package app.api;

/**
 * 支付状态回调
 */
public interface PayStateCallback {

    /**
     * 订单创建
     *
     * @param bookId        书本id
     * @param amount        金额
     * @param isVipUse      vip是否可以使用
     */
    void onOrderCreated(String bookId, int amount, String isVipUse);

    /**
     * 加载支付项目
     *
     * @param type 类型
     */
    void onItemsLoaded(int type);

    /**
     * 查询订单
     *
     * @param orderId 订单号
     */
    void onOrderQueried(String orderId);

    /**
     * 加载支付状态
     */
    void onPayStatusLoaded();
}
