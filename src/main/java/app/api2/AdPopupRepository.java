/*
 * Wraps AdApi in a BaseModel: the constructor builds a Retrofit proxy of AdApi once, and each
 * override hands its call to that proxy unchanged, with no caching, checks or error handling.
 */
package app.api2;

import app.core.base.BaseApplication;
import app.core.base.model.BaseModel;
import com.lannolia.comic.mvvm.model.bean.AD;
import com.lannolia.comic.mvvm.model.bean.PopContentBean;
import com.lannolia.comic.mvvm.model.bean.PopSwitchBean;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

import java.util.List;

public final class AdPopupRepository extends BaseModel
        implements AdApi {
    public final AdApi api;

    public AdPopupRepository() {
        super();
        // The proxy comes from BaseApplication's Retrofit instance, so requests use whatever base
        // URL and converters that instance is configured with.
        this.api = BaseApplication.getRetrofit().create(AdApi.class);
    }
    /**
     * 获取弹窗开关
     */
    @Override
    public Observable<Bean<PopSwitchBean>> getPopSwitch() {
        return api.getPopSwitch();
    }

    /**
     * 获取广告
     */
    @Override
    public Observable<Bean<List<AD>>> getAds(String id) {
        return api.getAds(id);
    }



    /**
     * 获取弹窗内容
     */

    @Override
    public Observable<Bean<PopContentBean>> getPopContent() {
        return api.getPopContent();
    }
}
