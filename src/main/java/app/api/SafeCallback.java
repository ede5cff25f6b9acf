package app.api;

import com.lannolia.comic.mvvm.model.bean.SafeInfo;
import com.melvitix.tools.bean.Bean;

/**
 * 安全回调
 */
public interface SafeCallback {

    /**
     * 验证码校验回调
     *
     * @param bean 校验结果
     */
    void onCodeVerified(Bean<Object> bean);

    /**
     * 加载安全信息
     *
     * @param bean 安全信息
     */
    void onSafeInfoLoaded(Bean<SafeInfo> bean);

    /**
     * 成功回调
     *
     * @param bean 承载数据
     */
    void onSuccess(Bean<Object> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
