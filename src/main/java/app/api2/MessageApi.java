/*
 * Declares the message endpoints for Retrofit: paged lists of interaction and system messages,
 * each wrapped in MessageList, and a call that marks one notice read by its notice_id. All three
 * are form POSTs whose Observable makes the request when subscribed.
 */
package app.api2;

import com.lannolia.comic.mvvm.model.bean.message.InteractMessage;
import com.lannolia.comic.mvvm.model.bean.message.MessageList;
import com.lannolia.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

public interface MessageApi {
    @retrofit2.http.POST("message/interact_list")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(@retrofit2.http.Field("page") int page, @retrofit2.http.Field("limit") int limit);

    @retrofit2.http.POST("message/system_list")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(@retrofit2.http.Field("page") int page, @retrofit2.http.Field("limit") int limit);

    @retrofit2.http.POST("message/read")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> markMessageRead(@retrofit2.http.Field("notice_id") String notice_id);
}
