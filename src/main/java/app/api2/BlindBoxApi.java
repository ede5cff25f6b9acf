/*
 * Retrofit interface for two form-encoded POST calls: matching a blind box by sex, and creating
 * one from age, wxid, city, content and sex.
 */
package app.api2;

import com.lannolia.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

/**
 * Both calls return an Observable of a Bean, and createBlindBox's payload is typed only as Object.
 * Int fields are sent as decimal text, and Retrofit drops a null String field from the form.
 */
public interface BlindBoxApi {
    /**
     * 匹配盲盒
     */
    @retrofit2.http.POST("blind_box/find")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<BlindBoxBean>> findBlindBox(@retrofit2.http.Field("sex") int sex);

    /**
     * 发布盲盒
     *
     * @param content 盲盒内容
     */
    @retrofit2.http.POST("blind_box/create")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> createBlindBox(@retrofit2.http.Field("age") int age, @retrofit2.http.Field("wxid") String wxid, @retrofit2.http.Field("city") String city, @retrofit2.http.Field("content") String content, @retrofit2.http.Field("sex") int sex);

}
