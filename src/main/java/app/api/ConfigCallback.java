package app.api;

import com.lannolia.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

/**
 * 配置回调
 */
public interface ConfigCallback {

    /**
     * 加载配置
     *
     * @param bean 配置
     */
    void onConfigLoaded(Bean<Config> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
