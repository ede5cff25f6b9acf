package app.api;

import com.lannolia.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 配置接口
 */
public interface ConfigApi {

    /**
     * 获取配置
     *
     * @return 请求参数
     */
    Observable<Bean<Config>> getConfig();
}
