package app.api;

import com.melvitix.tools.bean.Bean;

/**
 * 数据回调
 */
public interface DataCallback {

    /**
     * 成功回调
     *
     * @param bean 承载数据
     */
    void onSuccess(Bean<Object> bean);

    /**
     * 数据结果
     *
     * @param bean 承载数据
     */
    void onResult(Bean<Object> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
