package app.api;

import com.lannolia.comic.mvvm.model.bean.BannerInfo;
import com.lannolia.comic.mvvm.model.bean.Comic;
import com.lannolia.comic.mvvm.model.bean.Page;
import com.lannolia.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 漫画接口
 */
public interface ComicApi {

    /**
     * 获取漫画信息
     *
     * @param comicId 漫画ID
     * @return 请求参数
     */
    Observable<Bean<Comic>> getComic(String comicId);

    /**
     * 获取收藏数量
     *
     * @param userId 用户ID
     * @param status 状态
     * @return 请求参数
     */
    Observable<Bean<Integer>> getFavoriteCount(String userId, int status);

    /**
     * 获取轮播图
     *
     * @param type 类型
     * @return 请求参数
     */
    Observable<Bean<List<BannerInfo>>> getBanners(String type);

    /**
     * 获取页面列表
     *
     * @param comicId  漫画ID
     * @param chapterId 章节ID
     * @param pageNo   页码
     * @return 请求参数
     */
    Observable<Bean<Page>> getPageList(String comicId, int chapterId, int pageNo);

    /**
     * 获取漫画订阅列表
     *
     * @return 请求参数
     */
    Observable<Bean<List<Comic>>> getComicList();

    /**
     * 获取下载信息
     *
     * @param comicId 漫画ID
     * @return 请求参数
     */
    Observable<Bean<ComicDownloadBean>> getDownloadInfo(int comicId);

    /**
     * 获取章节URL
     *
     * @param comicId   漫画ID
     * @param chapterId 章节ID
     * @return 请求参数
     */
    Observable<Bean<String>> getChapterUrl(String comicId, String chapterId);

    /**
     * 获取路径
     *
     * @param url URL
     * @return 请求参数
     */
    Observable<Bean<String>> getComicUrl(String url);
}
