/*
 * Two requests, the prize list and a phone binding, both use PrizeListParam and are sent through
 * the inherited request with their own logic class. handleSuccessReply casts the prize list reply
 * to PrizeListResponse. The binding reply is passed on uncast. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.BindO2OPhoneLogic;
import com.dravator.basic.dao.logic.user.PrizeListLogic;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PrizeListWrapper;

/**
 * Sends each request of the PrizeList screen to its logic and hands the replies to the view.
 */
public class PrizeListPresenter extends BasePresenter<PrizeListWrapper.View> implements PrizeListWrapper.Presenter {

    public PrizeListPresenter(Context context, PrizeListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, PrizeListLogic.class)) {
            mView.handlePrizeList((PrizeListResponse) response);
        } else if (equalClass(logic, BindO2OPhoneLogic.class)) {
            // No cast is made here: handleBindPhone receives the reply as whatever BaseResponse
            // subtype the binding logic produced.
            mView.handleBindPhone(response);
        }
    }

    @Override
    public void requestPrizeList(PrizeListParam param) {
        request(param, PrizeListLogic.class);
    }

    @Override
    public void bindO2OPhone(PrizeListParam param) {
        // The binding reuses PrizeListParam instead of a dedicated params type, so whatever fields
        // the binding needs must live on that class.
        request(param, BindO2OPhoneLogic.class);
    }
}
