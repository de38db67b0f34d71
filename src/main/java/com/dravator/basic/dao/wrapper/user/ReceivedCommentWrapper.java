/*
 * Pairs three comment-list requests with three view callbacks. Each Presenter request takes the
 * same MyCommentsParams. Each answer comes back to View with its own response type, drawn from the
 * news, subscribe and strait model packages.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ReceivedComment screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ReceivedCommentWrapper {
    interface Presenter extends IBasePresenter {
        void requestReceivedCommentList(MyCommentsParams params);
        void requestMediaReceivedCommentList(MyCommentsParams params);
        void requestStraitCircleReceivedCommentList(MyCommentsParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * There is one handler per Presenter request. Each takes a different response type, so a
         * result can only be passed to the handler whose parameter type matches it.
         */
        void handleReceivedCommentList(CommentListResult data);
        void handleMediaReceivedCommentList(MediaCommentListResponse data);
        void handleStraitCircleCommentListResult(CommentListResponse data);
    }
}
