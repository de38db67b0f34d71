/*
 * Fetches the account detail list. getAccountDetailList passes its params to the base class
 * request with GetAccountDetailListLogic, and a reply from that logic goes to the view as an
 * AccountDetailListResponse.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.GetAccountDetailListLogic;
import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.BeansDetailWrapper;

/**
 * Sends each request of the BeansDetail screen to its logic and hands the replies to the view.
 */
public class BeansDetailPresenter extends BasePresenter<BeansDetailWrapper.View> implements BeansDetailWrapper.Presenter {

    public BeansDetailPresenter(Context context, BeansDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Unlike CollectionMediaPresenter, no page counter is rolled back here; errors go to the
        // view as they are.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Replies are matched by logic name alone. Other names are ignored, and the cast expects
        // an AccountDetailListResponse.
        if (equalClass(logic, GetAccountDetailListLogic.class)) {
            mView.handleAccountDetailList((AccountDetailListResponse) response);
        }
    }

    @Override
    public void getAccountDetailList(AccountDetailListParams params) {
        request(params, GetAccountDetailListLogic.class);
    }
}
