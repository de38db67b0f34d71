/*
 * Presenter that submits a rating for a finished live session and reports the outcome to the view.
 * appraise sends its params with AlLiveAppraiseLogic through the inherited request method. The
 * reply returns through handleSuccessReply as a CommonResponse, while errors go straight to the
 * view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.AlLiveAppraiseLogic;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.FinishLiveWrapper;

public class FinishLivePresenter extends BasePresenter<FinishLiveWrapper.View> implements FinishLiveWrapper.Presenter {

    public FinishLivePresenter(Context mContext, FinishLiveWrapper.View mView) {
        super(mContext, mView);
    }


    @Override
    public void appraise(AlLiveAppraiseParams params) {
        request(params, AlLiveAppraiseLogic.class);
    }


    @Override
    public void handleError(boolean isDialog, String TAG, int errorCode, String errorInfo) {
        mView.handleError(isDialog, TAG, errorCode, errorInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String requestLogic, T result, P param) {
        // Replies from any other logic name are ignored. The cast throws ClassCastException if the
        // result for this logic is not a CommonResponse.
        if (AlLiveAppraiseLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleAppraise((CommonResponse) result);
        }
    }
}
