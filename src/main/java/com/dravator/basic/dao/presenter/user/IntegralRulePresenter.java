/*
 * Requests the integral rules with the caller's params and passes the reply, or an error, to the
 * view. The presenter holds no state.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.IntegralRuleLogic;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralRuleWrapper;

/**
 * Sends each request of the IntegralRule screen to its logic and hands the replies to the view.
 */
public class IntegralRulePresenter extends BasePresenter<IntegralRuleWrapper.View> implements IntegralRuleWrapper.Presenter {

    public IntegralRulePresenter(Context context, IntegralRuleWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, IntegralRuleLogic.class)) {
            // The view callback shares its name with the detail screen's callback but receives an
            // IntegralRuleResponse here.
            mView.handleIntegral((IntegralRuleResponse) response);
        }
    }

    @Override
    public void requestIntegralRule(IntegralRuleParams params) {
        // The params are forwarded unchanged to the rule logic.
        request(params, IntegralRuleLogic.class);
    }
}
