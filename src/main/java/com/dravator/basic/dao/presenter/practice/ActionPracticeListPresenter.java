/*
 * Sends an action practice list request to RequestActionPracticeListLogic and gives the reply to
 * the view as a PracticeActionResponse. The params are ListParams from the shot package. Errors
 * pass through to the view unchanged.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActionPracticeListLogic;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionPracticeListWrapper;

/**
 * Sends each request of the ActionPracticeList screen to its logic and hands the replies to the view.
 */
public class ActionPracticeListPresenter extends BasePresenter<ActionPracticeListWrapper.View> implements ActionPracticeListWrapper.Presenter {

    public ActionPracticeListPresenter(Context context, ActionPracticeListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Any other logic name falls through and reaches no view method; the cast expects the
        // reply to be a PracticeActionResponse.
        if (equalClass(logic, RequestActionPracticeListLogic.class)) {
            mView.handleActionList((PracticeActionResponse) response);
        }
    }

    @Override
    public void requestActionPracticeList(ListParams listParams) {
        // The params object goes to the base request unchanged, along with the logic class that
        // will serve it.
        request(listParams, RequestActionPracticeListLogic.class);
    }
}
