package app.api;

/**
 * 刷新回调
 */
public interface RefreshCallback {

    /**
     * 刷新
     */
    void onRefresh();
}
