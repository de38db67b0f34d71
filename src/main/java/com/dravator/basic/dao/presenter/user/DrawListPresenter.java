/*
 * Sends the cash-out list query to one logic and passes its reply to the view, with errors
 * forwarded unchanged. No paging state is kept here, so the params the caller builds must say
 * which entries to fetch.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.DrawListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.DrawListWrapper;

/**
 * Sends each request of the DrawList screen to its logic and hands the replies to the view.
 */
public class DrawListPresenter extends BasePresenter<DrawListWrapper.View> implements DrawListWrapper.Presenter {

    public DrawListPresenter(Context context, DrawListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only the list logic is handled; replies from other logics produce no callback.
        if (equalClass(logic, DrawListLogic.class)) {
            mView.handleQueryCashOutList((DrawListResponse) response);
        }
    }

    @Override
    public void queryCashOutList(MyAccountListParams params) {
        // Every call sends a new request, even if an earlier one is still in flight.
        request(params, DrawListLogic.class);
    }
}
