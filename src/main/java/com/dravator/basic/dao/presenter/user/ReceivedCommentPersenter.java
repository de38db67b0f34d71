/*
 * Loads received comments from three sources, news, media and the strait circle, each with
 * MyCommentsParams and its own logic class passed to the inherited request. handleSuccessReply
 * casts each reply to a different response type, taken from the news, subscribe and strait
 * packages, and calls the matching view list handler. Because all three requests share one params
 * type, only the logic class decides which handler a reply reaches. Errors go to the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.MediaReceivedCommentLogic;
import com.dravator.basic.dao.logic.user.NewsReceivedCommentLogic;
import com.dravator.basic.dao.logic.user.RequestStraitCircleReceivedCommentLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;

/**
 * Sends each request of the ReceivedComment screen to its logic and hands the replies to the view.
 */
public class ReceivedCommentPersenter extends BasePresenter<ReceivedCommentWrapper.View> implements ReceivedCommentWrapper.Presenter {

    public ReceivedCommentPersenter(Context context, ReceivedCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // The view receives the logic name and must use it to tell which of the three comment
        // lists failed to load.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The three branches use three unrelated response types, so each cast depends on the logic
        // class matching exactly. An unmatched logic yields no view call.
        if (equalClass(logic, NewsReceivedCommentLogic.class)) {
            mView.handleReceivedCommentList((CommentListResult) response);
        } else if (equalClass(logic, MediaReceivedCommentLogic.class)) {
            mView.handleMediaReceivedCommentList((MediaCommentListResponse) response);
        } else if (equalClass(logic, RequestStraitCircleReceivedCommentLogic.class)) {
            // The strait circle reply is a CommentListResponse from the strait package, distinct
            // from the news CommentListResult above.
            mView.handleStraitCircleCommentListResult((CommentListResponse) response);
        }
    }

    @Override
    public void requestReceivedCommentList(MyCommentsParams params) {
        request(params, NewsReceivedCommentLogic.class);
    }

    @Override
    public void requestMediaReceivedCommentList(MyCommentsParams params) {
        request(params, MediaReceivedCommentLogic.class);
    }

    @Override
    public void requestStraitCircleReceivedCommentList(MyCommentsParams params) {
        // The same MyCommentsParams object could be sent to all three sources, because the params
        // carry nothing that tells them apart.
        request(params, RequestStraitCircleReceivedCommentLogic.class);
    }
}
