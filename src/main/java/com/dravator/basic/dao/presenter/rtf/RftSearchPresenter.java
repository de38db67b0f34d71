/*
 * Sends a program search to RTFSearchLogic with RTFSearchParams and hands the reply to the view as
 * a ChoiceListResult; errors pass to the view unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RTFSearchLogic;
import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftSearchWrapper;

/**
 * Sends each request of the RftSearch screen to its logic and hands the replies to the view.
 */
public class RftSearchPresenter extends BasePresenter<RftSearchWrapper.View> implements RftSearchWrapper.Presenter {

    public RftSearchPresenter(Context context, RftSearchWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The search reply is typed ChoiceListResult, not a search-specific response, and is cast
        // only after the logic name matches.
        if (equalClass(logic, RTFSearchLogic.class)) {
            mView.handleSearchProgramList((ChoiceListResult) response);
        }
    }

    @Override
    public void searchProgram(RTFSearchParams params) {
        // Each search call issues a new request; nothing here cancels or merges earlier ones.
        request(params, RTFSearchLogic.class);
    }
}
