/*
 * Loads one shot, loads its comment list and posts a new comment, each through its own logic
 * class, and passes the successful replies to the view. handleSuccessReply picks a branch by logic
 * name: details are cast to ShotBean, comments to CommentResponse, and a posted comment yields
 * only a success call. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.dao.logic.shot.RequestAddShotCommentLogic;
import com.dravator.basic.dao.logic.shot.RequestShotCommentListLogic;
import com.dravator.basic.dao.logic.shot.RequestShotDetailsLogic;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.ShotDetailsWrapper;

/**
 * Sends the shot detail, comment list and add-comment requests to their logic and hands the
 * answers to the view.
 */
public class ShotDetailsPresenter extends BasePresenter<ShotDetailsWrapper.View> implements ShotDetailsWrapper.Presenter {

    public ShotDetailsPresenter(Context context, ShotDetailsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors of all three requests share this one callback; the logic name separates them.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends Parcelable, P extends Parcelable> void handleSuccessReply(String logic, T result, P params) {
        // The reply is a plain ShotBean, not a BaseResponse.
        if (equalClass(logic, RequestShotDetailsLogic.class)) {
            mView.handleShotDetails((ShotBean) result);
        } else if (equalClass(logic, RequestShotCommentListLogic.class)) {
            // CommentResponse answers requestShotCommentList; a reply of another type here throws
            // ClassCastException.
            mView.handleShotComments((CommentResponse) result);
        } else if (equalClass(logic, RequestAddShotCommentLogic.class)) {
            // The add-comment response object is not passed on; the view is told only that the
            // post succeeded.
            mView.addShotCommentSuccess();
        }
    }

    @Override
    public void requestShotDetails(ShotDetailsParams params) {
        request(params, RequestShotDetailsLogic.class);
    }

    @Override
    public void requestShotCommentList(ShotCommentListParams params) {
        request(params, RequestShotCommentListLogic.class);
    }

    @Override
    public void addShotComment(AddShotCommentParams params) {
        // The params go to request() as given; nothing is checked here before the comment is sent.
        request(params, RequestAddShotCommentLogic.class);
    }
}
