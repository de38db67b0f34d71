/*
 * Three account queries share one params type, MyAccountParams, and differ only in the logic class
 * handed to the inherited request. Each reply returns through handleSuccessReply under that
 * logic's name. There equalClass selects the branch, the response is cast to the type that logic
 * yields, and the matching view callback receives it. Failures bypass this routing entirely.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.MyAccountLogic;
import com.dravator.basic.dao.logic.user.PaySetLogic;
import com.dravator.basic.dao.logic.user.QueryMyAccountLogic;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper;

/**
 * Sends each request of the MyAccount screen to its logic and hands the replies to the view.
 */
public class MyAccountPresenter extends BasePresenter<MyAccountWrapper.View> implements MyAccountWrapper.Presenter {

    public MyAccountPresenter(Context context, MyAccountWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors are forwarded unchanged, so the view must use the logic name to tell which of the
        // three requests failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // A logic name matching none of these branches is dropped without any view callback.
        if (equalClass(logic, MyAccountLogic.class)) {
            mView.handleMediaAccount((AccountDetailResponse) response);
        } else if (equalClass(logic, PaySetLogic.class)) {
            mView.handleMediaPaySet((PaySetResponse) response);
        } else if (equalClass(logic, QueryMyAccountLogic.class)) {
            mView.handleQueryMyAccount((MyAccountResponse) response);
        }
    }

    @Override
    public void queryMediaAccount(MyAccountParams params) {
        request(params, MyAccountLogic.class);
    }

    @Override
    public void getMediaPaySet(MyAccountParams params) {
        request(params, PaySetLogic.class);
    }

    @Override
    public void queryMyAccount(MyAccountParams params) {
        request(params, QueryMyAccountLogic.class);
    }
}
