/*
 * Requests a burst's detail through the base class's request, keyed by RequestBurstDetailLogic.
 * When a reply arrives whose logic string equals that class's name, it is cast to
 * BurstDetailResult and passed to the view. Errors are forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.burst.RequestBurstDetailLogic;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.burst.BurstDetailWrapper;

public class BurstDetailPresenter extends BasePresenter<BurstDetailWrapper.View>
        implements BurstDetailWrapper.Presenter {

    public BurstDetailPresenter(Context context, BurstDetailWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void handleError(boolean tryError, String logic, int responseCode, String response) {
        mView.handleError(tryError, logic, responseCode, response);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Any logic name other than RequestBurstDetailLogic's is ignored. The cast assumes that
        // logic always yields a BurstDetailResult.
        if (RequestBurstDetailLogic.class.getName().equals(logic)) {
            mView.handleBurstDetailResult((BurstDetailResult) response);
        }
    }

    @Override
    public void requestBurstDetail(BurstDetailParams param) {
        request(param, RequestBurstDetailLogic.class);
    }

}
