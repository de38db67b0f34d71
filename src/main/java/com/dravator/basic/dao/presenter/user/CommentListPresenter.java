/*
 * Sends three comment-list queries, each to its own logic class, and passes each successful reply
 * to the view method chosen by the logic that produced it. Two of the queries use the same params
 * type and differ only in the logic they are sent to. Errors from all three go to the view
 * unchanged, and a reply from any other logic is ignored.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.MMCommentListLogic;
import com.dravator.basic.dao.logic.user.RequestMyCommentListLogic;
import com.dravator.basic.dao.logic.user.RequestStraitCircleCommentListLogic;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;

/**
 * Sends each request of the CommentList screen to its logic and hands the replies to the view.
 */
public class CommentListPresenter extends BasePresenter<CommentListWrapper.View> implements CommentListWrapper.Presenter {

    public CommentListPresenter(Context context, CommentListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The logic name picks both the cast and the callback; each cast assumes that logic
        // returns that response type, so a new request here needs its own branch.
        if (equalClass(logic, RequestMyCommentListLogic.class)) {
            mView.handleCommentListResult((CommentListResult) response);
        } else if (equalClass(logic, RequestStraitCircleCommentListLogic.class)) {
            mView.handleStraitCircleCommentListResult((CommentListResponse) response);
        } else if (equalClass(logic, MMCommentListLogic.class)) {
            mView.handleMediaCommentListResult((MyMediaComment) response);
        }
    }

    @Override
    public void requestCommentList(MyCommentsParams commentsParams) {
        request(commentsParams, RequestMyCommentListLogic.class);
    }

    @Override
    public void requestStraitCircleCommentList(MyCommentsParams commentsParams) {
        // Takes the same params type as requestCommentList; only the logic class differs, and that
        // decides which callback receives the reply.
        request(commentsParams, RequestStraitCircleCommentListLogic.class);
    }

    @Override
    public void requestMediaCommentList(CommentListParams commentListParams) {
        // Uses a different params type from the two methods above; the reply is handed to
        // handleMediaCommentListResult.
        request(commentListParams, MMCommentListLogic.class);
    }
}
