package app.api;

import com.lannolia.comic.mvvm.model.bean.message.InteractMessage;
import com.lannolia.comic.mvvm.model.bean.message.MessageList;
import com.lannolia.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

/**
 * 消息回调
 */
public interface MessageCallback {

    /**
     * 加载系统消息
     *
     * @param bean 消息列表
     */
    void onSystemMessages(Bean<MessageList<SystemMessage>> bean);

    /**
     * 加载互动消息
     *
     * @param bean 消息列表
     */
    void onInteractMessages(Bean<MessageList<InteractMessage>> bean);

    /**
     * 标记已读
     *
     * @param bean 结果
     */
    void onMessageRead(Bean<Object> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
