/*
 * Sends an action show list request to RequestActionShowListLogic and gives the reply to the view
 * as an ActionShowResponse; errors are passed to the view unchanged.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActionShowListLogic;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowListWrapper;

/**
 * Sends each request of the ActionShowList screen to its logic and hands the replies to the view.
 */
public class ActionShowListPresenter extends BasePresenter<ActionShowListWrapper.View> implements ActionShowListWrapper.Presenter {

    public ActionShowListPresenter(Context context, ActionShowListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only this one logic is matched; the cast assumes the logic returns an ActionShowResponse
        // and throws ClassCastException otherwise.
        if (equalClass(logic, RequestActionShowListLogic.class)) {
            mView.handleActionShowList((ActionShowResponse) response);
        }
    }

    @Override
    public void requestActionShowList(ActionShowParams params) {
        // ActionShowParams is the same type ActionShowDetailsPresenter sends for one show, so one
        // params class serves both the list request and the details request.
        request(params, RequestActionShowListLogic.class);
    }
}
