/*
 * Two unrelated requests, the account query and the refund lookup, each pass their params to the
 * inherited request with their own logic class. handleSuccessReply matches the reply's logic name
 * against the same two classes and casts the response before calling the view. Errors go back to
 * the view unrouted.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.GetRefundByOrderSnLogic;
import com.dravator.basic.dao.logic.user.MyAccountLogic;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.OrderSnParams;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.OrderDetailWrapper;

/**
 * Sends each request of the OrderDetail screen to its logic and hands the replies to the view.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailWrapper.View> implements OrderDetailWrapper.Presenter {

    public OrderDetailPresenter(Context context, OrderDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // The logic name passed through is the only way the view can tell an account failure from
        // a refund lookup failure.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The account branch uses the same logic class and response type as MyAccountPresenter, so
        // both screens receive an AccountDetailResponse for it.
        if (equalClass(logic, MyAccountLogic.class)) {
            mView.handleMediaAccount((AccountDetailResponse) response);
        } else if (equalClass(logic, GetRefundByOrderSnLogic.class)) {
            // The cast assumes GetRefundByOrderSnLogic yields a CashRecordResponse. Any other
            // logic name falls through with no callback.
            mView.handleRefundByOrderSn((CashRecordResponse) response);
        }
    }

    @Override
    public void getRefundByOrderSn(OrderSnParams orderSnParams) {
        request(orderSnParams, GetRefundByOrderSnLogic.class);
    }

    @Override
    public void queryMediaAccount(MyAccountParams requestBean) {
        request(requestBean, MyAccountLogic.class);
    }
}
