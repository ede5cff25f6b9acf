package app.api;

import com.lannolia.comic.mvvm.model.bean.BannerInfo;
import com.lannolia.comic.mvvm.model.bean.Category;
import com.lannolia.comic.mvvm.model.bean.LeaderboardBean;
import com.lannolia.comic.mvvm.model.bean.Page;
import com.lannolia.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 首页接口
 */
public interface HomeApi {

    /**
     * 获取推荐列表
     *
     * @param pi 页码
     * @return 请求参数
     */
    Observable<Bean<List<Recommend>>> getRecommends(int pi);

    /**
     * 获取分类列表
     *
     * @return 请求参数
     */
    Observable<Bean<List<Category>>> getCategories();

    /**
     * 获取页面数据
     *
     * @param category 分类
     * @param pid      页码
     * @param rows     每页数量
     * @param order    排序
     * @param sex      性别
     * @param status   状态
     * @return 请求参数
     */
    Observable<Bean<Page>> getPageData(int category, int pid, int rows, int order, int sex, int status);

    /**
     * 获取轮播图
     *
     * @param source 来源
     * @return 请求参数
     */
    Observable<Bean<List<BannerInfo>>> getBanners(int source);

    /**
     * 获取排行榜
     *
     * @return 请求参数
     */
    Observable<Bean<List<LeaderboardBean>>> getLeaderboard();

    /**
     * 获取页面
     *
     * @return 请求参数
     */
    Observable<Bean<Page>> getPage(int category, int pid);

    /**
     * 获取轮播图
     *
     * @param comicId 漫画ID
     * @return 请求参数
     */
    Observable<Bean<List<BannerInfo>>> getBannersByType(String comicId);

    /**
     * 获取轮播图列表
     *
     * @param action 动作
     * @return 请求参数
     */
    Observable<Bean<List<BannerInfo>>> getBannerList(String action, int pi, int vu);
}
