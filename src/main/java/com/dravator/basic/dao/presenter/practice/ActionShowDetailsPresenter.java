package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowDetailsWrapper;

/**
 * Sends each request of the ActionShowDetails screen to its logic and hands the replies to the view.
 */
public class ActionShowDetailsPresenter extends BasePresenter<ActionShowDetailsWrapper.View> implements ActionShowDetailsWrapper.Presenter {

    public ActionShowDetailsPresenter(Context context, ActionShowDetailsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, MAddCommentPraiseLogic.class)) {
            mView.handlePraiseSuccess((CommentPraiseBean) response);
        } else if (equalClass(logic, MAddCommentPraiseLogic.class)) {
            mView.handleUnPraiseSuccess((CommentPraiseBean) response);
        }
    }

    @Override
    public void requestPraise(PraiseParams praiseParams) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setPraiseParams(praiseParams);
        request(params, MAddCommentPraiseLogic.class);
    }

    @Override
    public void requestUnPraise(PraiseParams praiseParams) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setPraiseParams(praiseParams);
        request(params, MAddCommentPraiseLogic.class);
    }

    @Override
    public void requestActionShowDetails(ActionShowParams showParams) {
        // Screen-side step with no request behind it; the view does the UI work.
    }
}
