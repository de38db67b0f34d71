/*
 * Adds a comment to a neighbour post. setAddComment sends the caller's CommentParams to
 * NeighborCommentLogic. Success and failure of that logic each have their own view method, and
 * failures of any other logic go to the generic handler.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.NeighborCommentLogic;
import com.dravator.basic.dao.model.params.community.CommentParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.NeighborCommentWrapper;

/**
 * Sends each request of the NeighborComment screen to its logic and hands the replies to the view.
 */
public class NeighborCommentPersenter extends BasePresenter<NeighborCommentWrapper.View> implements NeighborCommentWrapper.Presenter {

    public NeighborCommentPersenter(Context context, NeighborCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // A failed comment reaches the view only as its message; the code and network flag are
        // dropped.
        if (equalClass(logic, NeighborCommentLogic.class)) {
            mView.setCommentFailure(msg);
            return;
        }
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, NeighborCommentLogic.class)) {
            // The view is told only that the comment succeeded; the response object is not passed
            // on.
            mView.setCommentSuccessful();
        }
    }

    @Override
    public void setAddComment(CommentParams params) {
        // The params are sent as the view built them.
        request(params, NeighborCommentLogic.class);
    }
}
