/*
 * Loads a label list. requestLableList passes GetLabelListParams to the base class request with
 * RequestLableListLogic, and a reply from that logic goes to the view's handleLabelListResult as a
 * GetLabelListResponse.
 */
package com.dravator.basic.dao.presenter.uar;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.uar.RequestLableListLogic;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.uar.ShieldWrapper;

/**
 * Sends each request of the Shield screen to its logic and hands the replies to the view.
 */
public class ShieldPresenter extends BasePresenter<ShieldWrapper.View> implements ShieldWrapper.Presenter {

    public ShieldPresenter(Context context, ShieldWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors are forwarded as they are, with no retry and no state change.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only this one logic is handled. A reply under any other logic name is ignored, and a
        // reply of another type would fail the cast with ClassCastException.
        if (equalClass(logic, RequestLableListLogic.class)) {
            mView.handleLabelListResult((GetLabelListResponse) response);
        }
    }

    @Override
    public void requestLableList(GetLabelListParams getLabelListParams) {
        request(getLabelListParams, RequestLableListLogic.class);
    }
}
