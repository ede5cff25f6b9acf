package app.api;

import com.lannolia.comic.mvvm.model.bean.message.InteractMessage;
import com.lannolia.comic.mvvm.model.bean.message.MessageList;
import com.lannolia.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 消息接口
 */
public interface MessageApi {

    /**
     * 获取系统消息列表
     *
     * @param page 页码
     * @param rows 每页数量
     * @return 请求参数
     */
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(int page, int rows);

    /**
     * 获取互动消息列表
     *
     * @param page 页码
     * @param rows 每页数量
     * @return 请求参数
     */
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(int page, int rows);

    /**
     * 标记消息已读
     *
     * @param messageId 消息ID
     * @return 请求参数
     */
    Observable<Bean<Object>> markMessageRead(String messageId);
}
