package app.api;

/**
 * 绑定回调
 */
public interface BindCallback {

    /**
     * 绑定成功
     *
     * @param openId 微信OpenID
     * @param nick   微信昵称
     */
    void onBound(String openId, String nick);
}
