/*
 * Implements the app.api CommentApi contract by forwarding to a Retrofit proxy of this package's
 * CommentApi, built once in the constructor. Each method passes its arguments through in the same
 * order. likeComment is the only one whose name differs, since it calls starComment.
 */
package app.api2;

import app.core.base.BaseApplication;
import app.core.base.model.BaseModel;
import com.lannolia.comic.mvvm.model.bean.comment.CommentDetails;
import com.lannolia.comic.mvvm.model.bean.comment.CommentList;
import com.lannolia.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

import java.util.List;

public final class CommentRepository extends BaseModel implements app.api.CommentApi {
    /**
     * Unqualified, this names app.api2.CommentApi, not the app.api interface the class implements;
     * the two are separate types.
     */
    public final CommentApi commentApi;

    @Override
    public Observable<Bean<List<CommentList>>> getComments(String bookId, int type, int page, int limit) {
        return this.commentApi.getComments(bookId, type, page, limit);
    }

    @Override
    public Observable<Bean<Object>> postComment(String bookId, String chapterId, String content) {
        return this.commentApi.postComment(bookId, chapterId, content);
    }

    @Override
    public Observable<Bean<CommentDetails>> getCommentDetail(String commentId) {
        return commentApi.getCommentDetail(commentId);
    }

    @Override
    public Observable<Bean<ReplyList>> getReplies(String commentId, String anchor, int page, int limit) {
        return this.commentApi.getReplies(commentId, anchor, page, limit);
    }

    /**
     * isStar becomes the isLike form field, so true and false are sent as text.
     */
    @Override
    public Observable<Bean<Object>> likeComment(String commentId, boolean isStar) {
        return this.commentApi.starComment(commentId, isStar);
    }

    @Override
    public Observable<Bean<Object>> postReply(String commentId, String replyId, String toId, String content) {
        return this.commentApi.postReply(commentId, replyId, toId, content);
    }

    public CommentRepository() {
        super();
        this.commentApi = BaseApplication.getRetrofit().create(CommentApi.class);
    }
}
