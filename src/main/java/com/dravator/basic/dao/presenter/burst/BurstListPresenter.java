/*
 * Requests the burst list through the base class's request with RequestMyBurstLogic. The matching
 * reply is cast to MyBurstResult and returned to the view's handleBurstListResult. Errors go to
 * the view's handleError as received.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.burst.RequestMyBurstLogic;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;

public class BurstListPresenter extends BasePresenter<BurstListWrapper.View> implements BurstListWrapper.Presenter {

    public BurstListPresenter(Context context, BurstListWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void handleError(boolean tryError, String logic, int responseCode, String response) {
        mView.handleError(tryError, logic, responseCode, response);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response,
            P params) {
        // Replies are told apart only by comparing the logic string with the logic class's full
        // name, so a reply under any other name leaves the view untouched.
        if (RequestMyBurstLogic.class.getName().equals(logic)) {
            mView.handleBurstListResult((MyBurstResult) response);
        }
    }

    @Override
    public void requestBurstList(MyBurstParams param) {
        request(param, RequestMyBurstLogic.class);
    }
}
