/*
 * Handles profile actions: logout, head image upload, field changes and code sending, each through
 * its own logic. handleSuccessReply dispatches by logic name. The modify branch also passes the
 * request's params back, so the view can apply exactly the values it sent once the request
 * succeeds. requestLoginOut builds its own empty params, while the other methods take params from
 * the caller.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.ModifyUserInfoLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.UploadHeadImgLogic;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;

/**
 * Sends each request of the ModifyUserInfo screen to its logic and hands the replies to the view.
 */
public class ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoWrapper.View> implements ModifyUserInfoWrapper.Presenter {

    public ModifyUserInfoPresenter(Context context, ModifyUserInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, LoginOutLogic.class)) {
            // Logout replies are CommonResponse and go to handleLoginOutResult; nothing from the
            // params is passed along.
            mView.handleLoginOutResult((CommonResponse) response);
        } else if (equalClass(logic, UploadHeadImgLogic.class)) {
            mView.handleUploadHeadImgResult((UploadHeadImgResult) response);
        } else if (equalClass(logic, ModifyUserInfoLogic.class)) {
            // Casting params is valid because modifyUserInfo is the only method here that sends to
            // this logic, and it always passes ModifyUserInfoParams.
            mView.handleModifyUserInfoResult((CommonResponse) response, (ModifyUserInfoParams) params);
        } else if (equalClass(logic, SendCodeLogic.class)) {
            mView.handleSendCodeResult((CommonResponse) response);
        }
    }

    @Override
    public void requestLoginOut() {
        // Logout needs no input from the caller, so a new params object with no fields set is sent
        // each time.
        LoginOutParams requestParams = new LoginOutParams();
        request(requestParams, LoginOutLogic.class);
    }

    @Override
    public void uploadHeadImg(UploadHeadImgParams params) {
        request(params, UploadHeadImgLogic.class);
    }

    @Override
    public void modifyUserInfo(ModifyUserInfoParams params) {
        request(params, ModifyUserInfoLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        // Same logic as the code request on the login and find-password screens; here the reply
        // reaches handleSendCodeResult on this view.
        request(params, SendCodeLogic.class);
    }
}
