package app.api;

import com.lannolia.comic.mvvm.model.bean.BannerInfo;
import com.lannolia.comic.mvvm.model.bean.LeaderboardBean;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * 首页数据回调
 */
public interface HomeCallback {

    /**
     * 加载轮播图
     *
     * @param bean 轮播图列表
     */
    void onBannersLoaded(Bean<List<BannerInfo>> bean);

    /**
     * 加载排行
     *
     * @param bean 排行列表
     */
    void onLeaderboardLoaded(Bean<List<LeaderboardBean>> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
