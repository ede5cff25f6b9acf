/*
 * Declares seven form-encoded POST endpoints under comment/ for posting comments and replies,
 * listing comments and replies page by page, liking either one, and fetching a single comment's
 * detail. Calls only build Observables of a Bean wrapper. The request goes out through the app's
 * shared Retrofit instance once a proxy of this interface exists and the Observable is subscribed.
 */
package app.api2;

import com.lannolia.comic.mvvm.model.bean.comment.CommentDetails;
import com.lannolia.comic.mvvm.model.bean.comment.CommentList;
import com.lannolia.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

import java.util.List;

public interface CommentApi {
    /**
     * 发表评论
     */
    @retrofit2.http.POST("comment/post_comment")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> postComment(@retrofit2.http.Field("bookId") String bookId, @retrofit2.http.Field("chapterId") String chapterId, @retrofit2.http.Field("content") String content);

    /**
     * 发表回复
     */
    @retrofit2.http.POST("comment/post_reply")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> postReply(@retrofit2.http.Field("commentId") String commentId, @retrofit2.http.Field("replyId") String replyId, @retrofit2.http.Field("toId") String toId, @retrofit2.http.Field("content") String content);

    /**
     * 获取评论列表
     */
    @retrofit2.http.POST("comment/comment_list")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<List<CommentList>>> getComments(@retrofit2.http.Field("bookId") String bookId, @retrofit2.http.Field("type") int type, @retrofit2.http.Field("page") int page, @retrofit2.http.Field("limit") int limit);

    /**
     * 获取回复列表
     */
    @retrofit2.http.POST("comment/replies_list")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<ReplyList>> getReplies(@retrofit2.http.Field("commentId") String commentId, @retrofit2.http.Field("anchor") String anchor, @retrofit2.http.Field("page") int page, @retrofit2.http.Field("limit") int limit);

    /**
     * 评论点赞
     */
    @retrofit2.http.POST("comment/star_comment")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> starComment(@retrofit2.http.Field("commentId") String commentId, @retrofit2.http.Field("isLike") boolean isLike);

    /**
     * 回复点赞
     */
    @retrofit2.http.POST("comment/star_reply")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> starReply(@retrofit2.http.Field("replyId") String replyId, @retrofit2.http.Field("isLike") boolean isLike);

    /**
     * 获取评论详情
     */
    @retrofit2.http.POST("comment/comment_detail")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<CommentDetails>> getCommentDetail(@retrofit2.http.Field("commentId") String commentId);
}
