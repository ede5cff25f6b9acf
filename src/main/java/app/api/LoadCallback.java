package app.api;

/**
 * 加载回调
 */
public interface LoadCallback {

    /**
     * 加载完成
     */
    void onLoaded();

    /**
     * 加载错误
     *
     * @param msg 错误消息
     */
    void onLoadError(String msg);
}
