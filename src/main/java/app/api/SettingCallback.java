package app.api;

/**
 * 设置变化回调
 */
public interface SettingCallback {

    /**
     * 设置变化
     *
     * @param cfgKey  键
     * @param enabled 开启/关闭
     */
    void onSettingChanged(String cfgKey, Boolean enabled);
}
