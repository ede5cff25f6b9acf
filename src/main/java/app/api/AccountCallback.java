package app.api;

/**
 * 账户回调
 */
public interface AccountCallback {

    /**
     * 登录成功回调
     *
     * @param token 令牌
     * @param nick  昵称
     */
    void onLoggedIn(String token, String nick);

    /**
     * 发送验证码回调
     *
     * @param phone 手机号
     */
    void onCodeSent(String phone);
}
