package app.api;

import com.lannolia.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

/**
 * 页面回调
 */
public interface PageCallback {

    /**
     * URL加载成功
     *
     * @param bean URL内容
     */
    void onUrlLoaded(Bean<String> bean);

    /**
     * 页面加载成功
     *
     * @param bean 页面内容
     */
    void onPageLoaded(Bean<Page> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
