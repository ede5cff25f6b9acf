package app.api;

import com.lannolia.comic.mvvm.model.bean.comment.CommentDetails;
import com.lannolia.comic.mvvm.model.bean.comment.CommentList;
import com.lannolia.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Comment endpoints. Each call returns an Observable wrapping a Bean result. The list calls page
 * with pi and rows, and getComments also takes an order value.
 */
public interface CommentApi {

    /**
     * 获取评论列表
     */
    Observable<Bean<List<CommentList>>> getComments(String bookId, int pi, int order, int rows);

    /**
     * 获取详情
     */
    Observable<Bean<CommentDetails>> getCommentDetail(String commentId);

    /**
     * 获取回复列表
     */
    Observable<Bean<ReplyList>> getReplies(String bookId, String commentId, int pi, int rows);

    /**
     * 提交评论
     */
    Observable<Bean<Object>> postComment(String bookId, String chapterId, String content);

    /**
     * 提交回复
     */
    Observable<Bean<Object>> postReply(String commentId, String replyId, String toId, String content);

    /**
     * 点赞/取消点赞评论
     */
    Observable<Bean<Object>> likeComment(String commentId, boolean like);

}
