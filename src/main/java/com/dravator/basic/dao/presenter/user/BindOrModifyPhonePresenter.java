/*
 * Serves four requests: bindPhone, modifyPhone, isNeedMerge and sendCode. Each pairs its own
 * params type with one logic class for the base class request, and handleSuccessReply maps the
 * logic name of each reply to its own view callback. This class enforces no order among the calls;
 * any required sequence of them is left to the caller.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.BindPhoneLogic;
import com.dravator.basic.dao.logic.user.ModifyPhoneLogic;
import com.dravator.basic.dao.logic.user.RequestIsNeedMergeLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;

/**
 * Sends each request of the BindOrModifyPhone screen to its logic and hands the replies to the view.
 */
public class BindOrModifyPhonePresenter extends BasePresenter<BindOrModifyPhoneWrapper.View> implements BindOrModifyPhoneWrapper.Presenter {

    public BindOrModifyPhonePresenter(Context context, BindOrModifyPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // ModifyPhoneLogic and SendCodeLogic both reply with a plain CommonResponse, so only the
        // logic name separates their callbacks. BindPhoneLogic and RequestIsNeedMergeLogic reply
        // with their own result types.
        if (equalClass(logic, BindPhoneLogic.class)) {
            mView.handleBindPhoneResult((BindPhoneResult) response);
        } else if (equalClass(logic, ModifyPhoneLogic.class)) {
            mView.handleModifyPhoneResult((CommonResponse) response);
        } else if (equalClass(logic, RequestIsNeedMergeLogic.class)) {
            mView.handleIsNeedMergeResult((IsNeedMergeResult) response);
        } else if (equalClass(logic, SendCodeLogic.class)) {
            // A reply whose logic name matches none of the four branches is ignored.
            mView.handleSendCodeResult((CommonResponse) response);
        }
    }

    @Override
    public void bindPhone(BindPhoneParams params) {
        request(params, BindPhoneLogic.class);
    }

    @Override
    public void modifyPhone(ChangePhoneParams params) {
        request(params, ModifyPhoneLogic.class);
    }

    @Override
    public void isNeedMerge(IsNeedMergeParams params) {
        // The method returns nothing; its answer arrives as an IsNeedMergeResult in
        // handleIsNeedMergeResult.
        request(params, RequestIsNeedMergeLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }
}
