package app.api;

/**
 * 完成回调
 */
public interface CompleteCallback {

    /**
     * 完成
     */
    void onComplete();
}
