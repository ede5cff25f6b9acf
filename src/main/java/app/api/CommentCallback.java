package app.api;

import com.lannolia.comic.mvvm.model.bean.comment.CommentDetails;
import com.lannolia.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

/**
 * 评论回调
 */
public interface CommentCallback {

    /**
     * 提交评论
     *
     * @param bean 结果
     */
    void onPosted(Bean<Object> bean);

    /**
     * 删除评论
     *
     * @param bean 结果
     */
    void onDeleted(Bean<Object> bean);

    /**
     * 点赞/取消点赞
     *
     * @param bean 结果
     */
    void onLiked(Bean<Object> bean);

    /**
     * 加载详情
     *
     * @param bean 详情
     */
    void onDetailLoaded(Bean<CommentDetails> bean);

    /**
     * 加载回复列表
     *
     * @param bean 回复列表
     */
    void onRepliesLoaded(Bean<ReplyList> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
