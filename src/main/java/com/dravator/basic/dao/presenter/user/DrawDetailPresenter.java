/*
 * Covers an account lookup, a withdrawal and a payment-password validation for one screen. Each
 * public method sends its params to one logic class, and handleSuccessReply maps the reply back to
 * a view callback by logic name. The presenter keeps no state between calls, so the view decides
 * the order of these requests. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.DrawOutLogic;
import com.dravator.basic.dao.logic.user.PayValidationPasswordLogic;
import com.dravator.basic.dao.logic.user.MyAccountLogic;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.DrawDetailWrapper;

/**
 * Sends each request of the DrawDetail screen to its logic and hands the replies to the view.
 */
public class DrawDetailPresenter extends BasePresenter<DrawDetailWrapper.View> implements DrawDetailWrapper.Presenter {

    public DrawDetailPresenter(Context context, DrawDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Replies are matched by logic name; a reply from any other logic is dropped with no
        // callback.
        if (equalClass(logic, MyAccountLogic.class)) {
            mView.handleMediaAccount((AccountDetailResponse) response);
        } else if (equalClass(logic, DrawOutLogic.class)) {
            mView.handleDrawOut((CommonResponse) response);
        } else if (equalClass(logic, PayValidationPasswordLogic.class)) {
            mView.handlePayValidationPassword((PaySettingPasswordResponse) response);
        }
    }

    @Override
    public void queryMediaAccount(MyAccountParams accountParams) {
        request(accountParams, MyAccountLogic.class);
    }

    @Override
    public void drawOut(DrawOutParams params) {
        // The withdrawal reply is a plain CommonResponse, delivered to handleDrawOut.
        request(params, DrawOutLogic.class);
    }

    @Override
    public void requestPayValidationPassword(PaySettingPasswordParams settingPasswordParams) {
        // The validation result arrives at handlePayValidationPassword as a
        // PaySettingPasswordResponse.
        request(settingPasswordParams, PayValidationPasswordLogic.class);
    }
}
