/*
 * Submits a shot through UploadShotLogic and passes the CommonResponse of a successful upload to
 * the view; errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.shot.UploadShotLogic;
import com.dravator.basic.dao.model.params.shot.ShotSubmitParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.UploadShotWrapper;

/**
 * Sends each request of the UploadShot screen to its logic and hands the replies to the view.
 */
public class UploadShotPresenter extends BasePresenter<UploadShotWrapper.View> implements UploadShotWrapper.Presenter {

    public UploadShotPresenter(Context context, UploadShotWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // This is the only branch, so a reply carrying any other logic name is ignored.
        if (equalClass(logic, UploadShotLogic.class)) {
            mView.handleSuccess((CommonResponse) response);
        }
    }

    @Override
    public void uploadShot(ShotSubmitParams subParams) {
        // The ShotSubmitParams object goes to request() as given, with no check here, so the
        // caller fills it in before calling.
        request(subParams, UploadShotLogic.class);
    }
}
