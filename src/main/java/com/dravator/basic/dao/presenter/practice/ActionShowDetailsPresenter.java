/*
 * Drives the action show details screen with three requests: loading the details, praise and
 * un-praise. Praise and un-praise take the same PraiseParams and differ only in the logic class.
 * Both reply with a CommonResponse through separate view callbacks, so the view can tell which one
 * finished. The details reply is cast to ActionShowBean, and errors from all three go to the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.RequestActionShowDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowPraiseLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowUnPraiseLogic;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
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
        // The branch is chosen by logic name because both praise replies share the CommonResponse
        // type and could not be told apart by type alone; a name matching none of the three is
        // ignored.
        if (equalClass(logic, RequestActionShowPraiseLogic.class)) {
            mView.handlePraiseSuccess((CommonResponse) response);
        } else if (equalClass(logic, RequestActionShowUnPraiseLogic.class)) {
            mView.handleUnPraiseSuccess((CommonResponse) response);
        } else if (equalClass(logic, RequestActionShowDetailsLogic.class)) {
            mView.handleDetails((ActionShowBean) response);
        }
    }

    @Override
    public void requestPraise(PraiseParams praiseParams) {
        request(praiseParams, RequestActionShowPraiseLogic.class);
    }

    @Override
    public void requestUnPraise(PraiseParams praiseParams) {
        // Takes the same params as requestPraise; only the logic class differs, and that class is
        // what routes the reply to handleUnPraiseSuccess.
        request(praiseParams, RequestActionShowUnPraiseLogic.class);
    }

    @Override
    public void requestActionShowDetails(ActionShowParams showParams) {
        request(showParams, RequestActionShowDetailsLogic.class);
    }
}
