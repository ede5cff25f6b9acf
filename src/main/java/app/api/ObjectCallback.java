package app.api;

import com.melvitix.tools.bean.Bean;

/**
 * 对象回调
 */
public interface ObjectCallback {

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
