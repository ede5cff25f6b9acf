package app.api;

/**
 * UI回调
 */
public interface UiCallback {

    /**
     * 显示Toast
     *
     * @param msg 消息
     */
    void showToast(String msg);

    /**
     * 显示对话框
     *
     * @param msg 消息
     * @param tag 标签
     */
    void showDialog(String msg, String tag);

    /**
     * 设置进度
     *
     * @param progress 进度值
     */
    void setProgress(int progress);

    /**
     * 打开页面
     *
     * @param url URL
     */
    void openPage(String url);
}
