/*
 * Loads the cash record list. getCashRecordList passes MyAccountListParams to the base class
 * request with CashRecordListLogic, and a matching reply reaches the view as a
 * CashRecordListResponse.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CashRecordListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CashRecordWrapper;

/**
 * Sends each request of the CashRecord screen to its logic and hands the replies to the view.
 */
public class CashRecordListPresenter extends BasePresenter<CashRecordWrapper.View> implements CashRecordWrapper.Presenter {

    public CashRecordListPresenter(Context context, CashRecordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // MyAccountListParams is also used by the reward and coin list presenters, so the logic
        // class, not the params type, decides which list is fetched. Only CashRecordListLogic
        // replies are handled here.
        if (equalClass(logic, CashRecordListLogic.class)) {
            mView.handleCashRecordList((CashRecordListResponse) response);
        }
    }

    @Override
    public void getCashRecordList(MyAccountListParams params) {
        request(params, CashRecordListLogic.class);
    }
}
