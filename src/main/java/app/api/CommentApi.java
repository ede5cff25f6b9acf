package app.api;

import com.lannolia.comic.mvvm.model.bean.comment.CommentDetails;
import com.lannolia.comic.mvvm.model.bean.comment.CommentList;
import com.lannolia.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import reactive.core.RequestParams;

/**
 * Comment endpoints. Each call returns RequestParams wrapping a Bean result. The list calls page
 * with pi and rows, and getComments also takes an order value.
 */
public interface CommentApi {

    /**
     * 获取评论列表
     */
    RequestParams<Bean<List<CommentList>>> getComments(String bookId, int pi, int order, int rows);

    /**
     * 获取详情
     */
    RequestParams<Bean<CommentDetails>> getCommentDetail(String commentId);

    /**
     * 获取回复列表
     */
    RequestParams<Bean<ReplyList>> getReplies(String bookId, String commentId, int pi, int rows);

    /**
     * 提交评论
     */
    RequestParams<Bean<Object>> postComment(String bookId, String content, String target, String toUser);

    /**
     * 删除评论
     */
    RequestParams<Bean<Object>> deleteComment(String bookId, String commentId, String toUserId);

    /**
     * 点赞/取消点赞评论
     */
    RequestParams<Bean<Object>> likeComment(String commentId, boolean like);

}
