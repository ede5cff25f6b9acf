package app.api;

import com.lannolia.comic.mvvm.model.bean.ChapterDetails;
import com.melvitix.tools.bean.Bean;

/**
 * 章节回调
 */
public interface ChapterCallback {

    /**
     * 加载章节内容
     *
     * @param bean 章节内容
     */
    void onChapterLoaded(Bean<ChapterDetails> bean);

    /**
     * 上一章
     *
     * @param bean 章节内容
     */
    void onPreviousChapter(Bean<ChapterDetails> bean);

    /**
     * 下一章
     *
     * @param bean 章节内容
     */
    void onNextChapter(Bean<ChapterDetails> bean);

    /**
     * 加载章节数量
     *
     * @param bean 数量
     */
    void onCountLoaded(Bean<Integer> bean);

    /**
     * 保存章节
     *
     * @param bean 保存结果
     */
    void onSaved(Bean<Object> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
