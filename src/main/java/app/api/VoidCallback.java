package app.api;

/**
 * 空回调（状态通知）
 */
public interface VoidCallback {

    /**
     * 开始
     */
    void onStarted();

    /**
     * 结束/停止
     */
    void onStopped();
}
