/*
 * Sends a password change or a password set request, each through its own logic, and reports each
 * result through its own view callback. Errors from both go to the view unchanged. The presenter
 * keeps no state between calls.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.ModifyPwdLogic;
import com.dravator.basic.dao.logic.user.SetPwdLogic;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;
import com.dravator.basic.dao.model.params.user.SetPwdParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ModifyPwdWrappper;

/**
 * Sends each request of the ModifyPwdWrappper screen to its logic and hands the replies to the view.
 */
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdWrappper.View> implements ModifyPwdWrappper.Presenter {

    public ModifyPwdPresenter(Context context, ModifyPwdWrappper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Both logics reply with CommonResponse, so the separate callbacks are the only way the
        // view knows which action completed.
        if (equalClass(logic, ModifyPwdLogic.class)) {
            mView.handleModifyPwdResult((CommonResponse) response);
        } else if (equalClass(logic, SetPwdLogic.class)) {
            mView.handleSetPwd((CommonResponse) response);
        }
    }

    @Override
    public void modifyPwd(ModifyPwdParams params) {
        // The params are passed through unchanged to the modify logic.
        request(params, ModifyPwdLogic.class);
    }

    @Override
    public void setPwd(SetPwdParams params) {
        // The set request goes to SetPwdLogic, and its reply reaches handleSetPwd.
        request(params, SetPwdLogic.class);
    }
}
