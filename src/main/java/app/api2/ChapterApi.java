/*
 * Declares the comic and chapter endpoints for Retrofit. Each method becomes a POST to its path
 * under the client's base URL, and the parsed Bean envelope arrives through an RxJava Observable
 * that makes the call when subscribed. Methods marked FormUrlEncoded send their Field arguments as
 * form fields, and the rest post no fields.
 */
package app.api2;

import com.lannolia.comic.mvvm.model.bean.BannerInfo;
import com.lannolia.comic.mvvm.model.bean.Comic;
import com.lannolia.comic.mvvm.model.bean.Page;
import com.lannolia.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

import java.util.List;

public interface ChapterApi {
    @retrofit2.http.POST("banner/list")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getBanners(@retrofit2.http.Field("banner_id") String banner_id);

    @retrofit2.http.POST("comic/home_list")
    Observable<Bean<List<Comic>>> getHomeComicList();

    @retrofit2.http.POST("comic/detail")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Comic>> getComic(@retrofit2.http.Field("work_id") String work_id);

    @retrofit2.http.POST("comic/favorite_count")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Integer>> getFavoriteCount(@retrofit2.http.Field("chapter_id") String chapter_id, @retrofit2.http.Field("id") int id);

    @retrofit2.http.POST("comic/download_info")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<ComicDownloadBean>> getDownloadInfo(@retrofit2.http.Field("work_type") int work_type);

    @retrofit2.http.POST("comic/page_list")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Page>> getPageList(@retrofit2.http.Field("value") String value, @retrofit2.http.Field("page") int page, @retrofit2.http.Field("limit") int limit);

    @retrofit2.http.POST("comic/url")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<String>> getComicUrl(@retrofit2.http.Field("work_id") String work_id);

    @retrofit2.http.POST("chapter/url")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<String>> getChapterUrl(@retrofit2.http.Field("work_id") String work_id, @retrofit2.http.Field("chapter_id") String chapter_id);
}
