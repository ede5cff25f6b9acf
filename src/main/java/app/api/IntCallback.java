package app.api;

/**
 * Int回调
 */
public interface IntCallback {

    /**
     * 选择回调
     *
     * @param value Int值
     */
    void onSelected(int value);

    /**
     * 改变回调
     *
     * @param value Int值
     */
    void onChanged(int value);
}
