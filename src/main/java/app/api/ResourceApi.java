package app.api;

import com.lannolia.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 资源接口
 */
public interface ResourceApi {

    /**
     * 获取图片URL
     *
     * @param path 资源路径
     * @return 请求参数
     */
    Observable<Bean<String>> getUrl(String path);

    /**
     * 获取页面列表
     *
     * @param comicId  漫画ID
     * @param chapterId 章节ID
     * @return 请求参数
     */
    Observable<Bean<Page>> getPages(int comicId, int chapterId);

    /**
     * 获取文字内容
     *
     * @param path 资源路径
     * @return 请求参数
     */
    Observable<Bean<String>> getText(String path);

    /**
     * 获取资源路径
     *
     * @param resId 资源ID
     * @return 请求参数
     */
    Observable<Bean<String>> getPath(String resId);
}
