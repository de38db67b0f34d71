/*
 * Loads the recharge presets for the gift-recharge view. getRechargePreset sends
 * GetRechargePresetLogic a new, empty params object. The success reply comes back keyed by that
 * logic's name and reaches the view as a RechargePresetResponse. Every error is passed on
 * unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRechargeWrapper;

/**
 * Sends each request of the ALGiftRecharge screen to its logic and hands the replies to the view.
 */
public class ALGiftRechargePresenter extends BasePresenter<ALGiftRechargeWrapper.View> implements ALGiftRechargeWrapper.Presenter {

    public ALGiftRechargePresenter(Context context, ALGiftRechargeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // The view gets the network flag, logic name, code and message exactly as received.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The reply is cast only after the logic name has matched, so another logic's response is
        // never cast to RechargePresetResponse.
        if (equalClass(logic, GetRechargePresetLogic.class)) {
            mView.handleRechargePreset((RechargePresetResponse) response);
        }
    }

    @Override
    public void getRechargePreset() {
        // The preset call takes no input from the view, so each call sends a fresh params object
        // with nothing set on it.
        RechargePresetParams requestParams = new RechargePresetParams();
        request(requestParams, GetRechargePresetLogic.class);
    }
}
