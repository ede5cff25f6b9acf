/*
 * Implements app.api's MessageApi by forwarding the paged interaction and system message lists and
 * the mark-as-read call to a Retrofit proxy of the same-package MessageApi, created in the
 * constructor. page and limit pass through unchecked.
 */
package app.api2;

import app.core.base.BaseApplication;
import app.core.base.model.BaseModel;
import com.lannolia.comic.mvvm.model.bean.message.InteractMessage;
import com.lannolia.comic.mvvm.model.bean.message.MessageList;
import com.lannolia.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

public final class MessageRepository extends BaseModel implements app.api.MessageApi {
    /**
     * This field is typed as app.api2.MessageApi, which is distinct from the implemented
     * app.api.MessageApi.
     */
    public final MessageApi messageApi;

    @Override
    public Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(int page, int limit) {
        return messageApi.getInteractMessages(page, limit);
    }

    @Override
    public Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(int page, int limit) {
        return messageApi.getSystemMessages(page, limit);
    }

    public MessageRepository() {
        super();
        this.messageApi = BaseApplication.getRetrofit().create(MessageApi.class);
    }

    /**
     * 消息标记已读
     */
    @Override
    public Observable<Bean<Object>> markMessageRead(String notice_id) {
        // notice_id is handed on as given, with no null or empty check.
        return messageApi.markMessageRead(notice_id);
    }
}
