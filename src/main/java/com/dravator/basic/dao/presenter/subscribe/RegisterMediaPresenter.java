/*
 * Submits a media application, either as a new one or as a change. requestApplyMedia and
 * requestChangeMedia take the same ApplyMediaParams and differ only in the logic class they give
 * to the base class request: ApplyMediaLogic or ModifyApplyMediaLogic. handleSuccessReply uses
 * that logic name to call handleApplyMedia or handleChangeMedia with the CommonResponse.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;

/**
 * Sends each request of the RegisterMedia screen to its logic and hands the replies to the view.
 */
public class RegisterMediaPresenter extends BasePresenter<RegisterMediaWrapper.View> implements RegisterMediaWrapper.Presenter {

    public RegisterMediaPresenter(Context context, RegisterMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Both replies are the same CommonResponse type, so the logic name is the only thing that
        // tells a new application from a change. A reply under any other name is ignored.
        if (equalClass(logic, ApplyMediaLogic.class)) {
            mView.handleApplyMedia((CommonResponse) response);
        } else if (equalClass(logic, ModifyApplyMediaLogic.class)) {
            mView.handleChangeMedia((CommonResponse) response);
        }
    }

    @Override
    public void requestApplyMedia(ApplyMediaParams applyParams) {
        request(applyParams, ApplyMediaLogic.class);
    }

    @Override
    public void requestChangeMedia(ApplyMediaParams applyParams) {
        request(applyParams, ModifyApplyMediaLogic.class);
    }
}
