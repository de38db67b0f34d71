/*
 * Sends the account setting request through the base class request with
 * RequestAccountSettingLogic. A matching reply goes to the view as an AccountSettingResponse, and
 * errors pass to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.RequestAccountSettingLogic;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.AccountSettingWrapper;

/**
 * Sends each request of the AccountSetting screen to its logic and hands the replies to the view.
 */
public class AccountSettingPresenter extends BasePresenter<AccountSettingWrapper.View> implements AccountSettingWrapper.Presenter {

    public AccountSettingPresenter(Context context, AccountSettingWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The logic name check keeps replies of other logic classes from reaching the cast to
        // AccountSettingResponse, which would throw ClassCastException for them.
        if (equalClass(logic, RequestAccountSettingLogic.class)) {
            mView.handleAccountSetting((AccountSettingResponse) response);
        }
    }

    @Override
    public void requestAccountSetting(AccountSettingParams accountSettingParams) {
        // The method returns nothing; this class reports the outcome to the view from
        // handleSuccessReply or handleError.
        request(accountSettingParams, RequestAccountSettingLogic.class);
    }
}
