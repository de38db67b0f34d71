/*
 * Loads the cash reward list. getCashRewardList sends MyAccountListParams through the base class
 * request with CashRewardListLogic, and a matching reply goes to handleCashRewardList as a
 * CashRewardListResponse.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CashRewardListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper;

/**
 * Sends each request of the RewardCash screen to its logic and hands the replies to the view.
 */
public class CashRewardListPresenter extends BasePresenter<RewardCashWrapper.View> implements RewardCashWrapper.Presenter {

    public CashRewardListPresenter(Context context, RewardCashWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors are passed on unchanged; the view gets the logic name to tell which request
        // failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Replies under any other logic name are dropped, and the cast expects a
        // CashRewardListResponse.
        if (equalClass(logic, CashRewardListLogic.class)) {
            mView.handleCashRewardList((CashRewardListResponse) response);
        }
    }

    @Override
    public void getCashRewardList(MyAccountListParams params) {
        request(params, CashRewardListLogic.class);
    }
}
