/*
 * Serves the comment screen for two comment families, one handled by the M-prefixed logic classes
 * and one by the normal comment logic classes, each with its own params and response types. Every
 * public method hands its params to one paired logic class through request. handleSuccessReply
 * maps the logic class of a successful reply back to a view method. Several view handlers also
 * receive a value read back from the sent params, such as the parent or comment id, so those
 * params must carry it when the request is made.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic;
import com.dravator.basic.dao.logic.news.NormalCommentDelPraiseLogic;
import com.dravator.basic.dao.logic.news.NormalCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.CommentWrapper;

/**
 * Sends each request of the Comment screen to its logic and hands the replies to the view.
 */
public class CommentPresenter extends BasePresenter<CommentWrapper.View> implements CommentWrapper.Presenter {

    public CommentPresenter(Context context, CommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures in either family reach the view unchanged, with the failing logic's name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // One branch runs per reply, tested in this order, and a logic that matches none is
        // ignored here. Each cast assumes the paired logic replies with that type; otherwise
        // ClassCastException is thrown.
        if (equalClass(logic, MQueryChildCommentsLogic.class)) {
            // The parent id comes from the sent params' map under the key id, not from the reply,
            // and is passed to the view with the reply.
            mView.handleMChildComments((MNewsCommentListResponse) response, ((MQueryChildCommentsParams) params).getMap().get("id"));
        } else if (equalClass(logic, MAddFirstCommentLogic.class)) {
            // Add replies hand back the params that were sent, along with the new comment.
            mView.handleAddMComment((MNewsCommentResponse) response, (MAddFirstCommentParams) params);
        } else if (equalClass(logic, MAddChildCommentLogic.class)) {
            mView.handleAddMChildComment((MNewsCommentResponse) response, (MAddChildCommentParams) params);
        } else if (equalClass(logic, NormalCommentPraiseLogic.class)) {
            // The praised comment's id is read from the sent params' map under commentId and
            // passed with the reply; the delete branch below does the same.
            mView.handleNormalPraise((CommentPraiseBean) response, ((NormalCommentPraiseParams) params).getMap().get("commentId"));
        } else if (equalClass(logic, NormalCommentDelPraiseLogic.class)) {
            mView.handleNormalDelPraise((CommentPraiseBean) response, ((NormalCommentPraiseParams) params).getMap().get("commentId"));
        } else if (equalClass(logic, MQueryCommentsLogic.class)) {
            mView.handleMComments((MNewsCommentListResponse) response);
        } else if (equalClass(logic, NormalCommentChildLogic.class)) {
            mView.handleNormalChildComments((CommentListResult) response);
        } else if (equalClass(logic, GetFirstCommentListLogic.class)) {
            mView.handleNormalComments((CommentListResult) response);
        } else if (equalClass(logic, AddCommentLogic.class)) {
            // Only the data inside AddCommentResponse goes to the view, together with the sent
            // params.
            mView.handleNormalAddComment(((AddCommentResponse) response).getData(), (AddCommentParams) params);
        }
    }

    @Override
    public void addNormalPraise(NormalCommentPraiseParams params) {
        // Normal praise and its removal share NormalCommentPraiseParams, whose map must hold
        // commentId for the reply branches.
        request(params, NormalCommentPraiseLogic.class);
    }

    @Override
    public void delNormalPraise(NormalCommentPraiseParams params) {
        request(params, NormalCommentDelPraiseLogic.class);
    }

    @Override
    public void addMChildComment(MAddChildCommentParams params) {
        // M-family comments are added in two ways: a first-level comment goes through
        // MAddFirstCommentLogic and a child comment through MAddChildCommentLogic.
        request(params, MAddChildCommentLogic.class);
    }

    @Override
    public void addMComment(MAddFirstCommentParams params) {
        request(params, MAddFirstCommentLogic.class);
    }

    @Override
    public void addMCommentPraise(MCommentPraiseParams params) {
        request(params, MAddCommentPraiseLogic.class);
    }

    @Override
    public void addNormalComment(AddCommentParams params) {
        request(params, AddCommentLogic.class);
    }

    @Override
    public void delMCommentPraise(MCommentPraiseParams params) {
        request(params, MDelCommentPraiseLogic.class);
    }

    @Override
    public void requestMChildComments(MQueryChildCommentsParams params) {
        // The params' map must hold id, which the reply branch reads back.
        request(params, MQueryChildCommentsLogic.class);
    }

    @Override
    public void requestMComments(MQueryCommentsParams params) {
        request(params, MQueryCommentsLogic.class);
    }

    @Override
    public void requestNormalChildComments(GetChildCommentListParams params) {
        // Normal child lists and first-level lists use separate logic classes, but both reply with
        // CommentListResult.
        request(params, NormalCommentChildLogic.class);
    }

    @Override
    public void requestNormalComments(GetFirstCommentListParams params) {
        request(params, GetFirstCommentListLogic.class);
    }
}
