package app.api;

/**
 * 统计/上报接口
 */
public interface StatsApi {

    /**
     * 上报事件
     *
     * @param eventId    事件ID
     * @param from       来源
     * @param fromStatus 来源状态
     * @param toStatus   目标状态
     */
    void reportEvent(String eventId, String from, String fromStatus, String toStatus);

    /**
     * 上报进度
     *
     * @param bookId    书籍ID
     * @param chapterId 章节ID
     * @param position  进度位置
     * @param total     总进度
     */
    void reportProgress(String bookId, String chapterId, int position, int total);

    /**
     * 设置标志位
     *
     * @param flag  标志位
     * @param value 标志值
     */
    void setFlag(String flag, boolean value);

    /**
     * 打点
     *
     * @param eventName 事件名称
     */
    void logEvent(String eventName);
}
