/*
 * Submits burst information through the base class's request with UploadBurstInfoLogic and passes
 * the matching reply to the view as a CommonResponse. Errors are forwarded unchanged. It also
 * overrides the upload progress hook so that progress is logged.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.logic.burst.UploadBurstInfoLogic;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.burst.BurstSubmitWrapper;

public class BurstSubmitPresenter extends BasePresenter<BurstSubmitWrapper.View> implements BurstSubmitWrapper.Presenter {

    public BurstSubmitPresenter(Context context, BurstSubmitWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void handleError(boolean tryError, String logic, int responseCode, String response) {
        mView.handleError(tryError, logic, responseCode, response);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P
            params) {
        // Only the submit logic's reply is handled; the cast assumes that logic returns a
        // CommonResponse.
        if (UploadBurstInfoLogic.class.getName().equals(logic)) {
            mView.handleSubmitBurstResult((CommonResponse) response);
        }
    }

    @Override
    protected void handleUploadProcess(String file, long current, long total, boolean isCompelteUpload) {
        // The base handling runs first, so its behaviour is kept. The counts are then logged; for
        // example, total 100 and current 40 log as "BurstSubmitPresenter,total:100,current:40".
        super.handleUploadProcess(file, current, total, isCompelteUpload);
        Logger.debug("BurstSubmitPresenter,total:" + total + ",current:" + current);

    }

    @Override
    public void submitBurst(UploadBurstInfoParams param) {
        request(param, UploadBurstInfoLogic.class);
    }
}
