/*
 * Declares three POST endpoints on the shared Retrofit instance: ads by id, popup content and
 * popup switch, each answered as an Observable of a Bean wrapper.
 */
package app.api2;

import com.lannolia.comic.mvvm.model.bean.AD;
import com.lannolia.comic.mvvm.model.bean.PopContentBean;
import com.lannolia.comic.mvvm.model.bean.PopSwitchBean;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

import java.util.List;

public interface AdApi {
    @retrofit2.http.POST("ad")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<List<AD>>> getAds(@retrofit2.http.Field("id") String id);

    /**
     * 获取弹窗内容
     */
    @retrofit2.http.POST("popup/get_content")
    Observable<Bean<PopContentBean>> getPopContent();

    /**
     * 获取弹窗开关
     */
    @retrofit2.http.POST("popup/index")
    Observable<Bean<PopSwitchBean>> getPopSwitch();
}
