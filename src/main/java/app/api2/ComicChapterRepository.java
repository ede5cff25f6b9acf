package app.api2;

import app.core.base.BaseApplication;
import app.core.base.model.BaseModel;
import com.lannolia.comic.mvvm.model.bean.BannerInfo;
import com.lannolia.comic.mvvm.model.bean.Comic;
import com.lannolia.comic.mvvm.model.bean.Page;
import com.lannolia.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

import java.util.List;

/**
 * Implements ChapterApi, and every call is sent through the ChapterApi proxy. That proxy is
 * built in the constructor, which sits after the methods. Arguments pass straight through in the
 * same order, with no checks on ids, page or limit.
 */
public final class ComicChapterRepository extends BaseModel implements ChapterApi {
    /**
     * Final and assigned only in the constructor, so it is set before any method can run.
     */
    public final ChapterApi chapterApi;

    /**
     * 获取banner
     *
     * @param banner_id
     */
    @Override
    public Observable<Bean<List<BannerInfo>>> getBanners(String banner_id) {
        return chapterApi.getBanners(banner_id);
    }



    @Override
    public Observable<Bean<List<Comic>>> getHomeComicList() {
        return chapterApi.getHomeComicList();
    }

    /**
     * 获取漫画
     *
     * @param work_id 书籍ID
     */
    @Override
    public Observable<Bean<Comic>> getComic(String work_id) {
        return chapterApi.getComic(work_id);
    }


    @Override
    public Observable<Bean<Integer>> getFavoriteCount(String chapter_id, int id) {
        return chapterApi.getFavoriteCount(chapter_id, id);
    }

    /**
     * 获取漫画下载信息
     */
    @Override
    public Observable<Bean<ComicDownloadBean>> getDownloadInfo(int work_type) {
        return chapterApi.getDownloadInfo(work_type);
    }
    /**
     * @param page  页数
     * @param limit 每页最大数量
     */
    @Override
    public Observable<Bean<Page>> getPageList(String value, int page, int limit) {
        return chapterApi.getPageList(value, page, limit);
    }

    /**
     * 获取漫画的链接
     *
     * @param work_id
     */
    @Override
    public Observable<Bean<String>> getComicUrl(String work_id) {
        return chapterApi.getComicUrl(work_id);
    }

    /**
     * 获取章节的链接
     *
     * @param work_id    书籍ID
     * @param chapter_id 章节ID
     */
    @Override
    public Observable<Bean<String>> getChapterUrl(String work_id, String chapter_id) {
        return chapterApi.getChapterUrl(work_id, chapter_id);
    }



    /**
     * Each instance creates its own ChapterApi proxy. create is called directly on the result of
     * getRetrofit(), so that result must be non-null here.
     */
    public ComicChapterRepository() {
        super();
        this.chapterApi = BaseApplication.getRetrofit().create(ChapterApi.class);
    }
}
