/*
 * Loads the coin record list. getCoinRecordList sends MyAccountListParams through the base class
 * request with CoinRecordListLogic, and a matching reply goes to the view as a
 * CoinRecordListResponse.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CoinRecordListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper;

/**
 * Sends each request of the CoinRecord screen to its logic and hands the replies to the view.
 */
public class CoinRecordListPresenter extends BasePresenter<CoinRecordWrapper.View> implements CoinRecordWrapper.Presenter {

    public CoinRecordListPresenter(Context context, CoinRecordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // No state is touched on failure; the error goes straight to the view.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only CoinRecordListLogic replies reach the view. Others are ignored, and a reply of
        // another type would throw ClassCastException on the cast.
        if (equalClass(logic, CoinRecordListLogic.class)) {
            mView.handleCoinRecordList((CoinRecordListResponse) response);
        }
    }

    @Override
    public void getCoinRecordList(MyAccountListParams myAccountListParams) {
        request(myAccountListParams, CoinRecordListLogic.class);
    }
}
