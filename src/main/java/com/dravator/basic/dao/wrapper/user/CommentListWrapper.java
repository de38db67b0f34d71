/*
 * Pairs a Presenter of three void requests with a View bound to it through IBaseView. Each of the
 * view's three handle methods takes a different result type. Two requests take MyCommentsParams;
 * the third takes CommentListParams from the news package.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the CommentList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CommentListWrapper {
    interface Presenter extends IBasePresenter {
        void requestCommentList(MyCommentsParams commentsParams);
        /**
         * Takes the same MyCommentsParams as requestCommentList, so the two are told apart only by
         * which method is called. Its outcome arrives as the strait package's CommentListResponse.
         */
        void requestStraitCircleCommentList(MyCommentsParams commentsParams);
        void requestMediaCommentList(CommentListParams commentListParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleCommentListResult(CommentListResult commentListResult);
        /**
         * Receives MyMediaComment from the subscribe package, not the CommentListResult that
         * handleCommentListResult takes.
         */
        void handleMediaCommentListResult(MyMediaComment commentListResult);
        void handleStraitCircleCommentListResult(CommentListResponse response);
    }
}
