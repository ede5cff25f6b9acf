package app.api;

/**
 * 状态回调
 */
public interface StatusCallback {

    /**
     * 状态变化
     *
     * @param status 状态
     * @param msg    消息
     */
    void onStatusChanged(int status, String msg);
}
