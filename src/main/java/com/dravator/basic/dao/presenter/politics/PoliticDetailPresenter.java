/*
 * Loads one item's detail through GetQaDetailLogic and makes the SetSatisfyLogic call, each via
 * the inherited request with its params. handleSuccessReply checks the logic string against those
 * two classes, casting to GetQaDetailResponse or CommonResponse for the matching view callback.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.politics.GetQaDetailLogic;
import com.dravator.basic.dao.logic.politics.SetSatisfyLogic;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper;

/**
 * Sends each request of the PoliticDetail screen to its logic and hands the replies to the view.
 */
public class PoliticDetailPresenter extends BasePresenter<PoliticDetailWrapper.View> implements PoliticDetailWrapper.Presenter {

    public PoliticDetailPresenter(Context context, PoliticDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // All four error arguments go through unchanged; the logic string is what tells the view
        // whether the detail load or the satisfy call failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, GetQaDetailLogic.class)) {
            mView.handleGetQaDetail((GetQaDetailResponse) response);
        } else if (equalClass(logic, SetSatisfyLogic.class)) {
            // The satisfy reply is a plain CommonResponse, and the params are not passed on to
            // handleSatisfy.
            mView.handleSatisfy((CommonResponse) response);
        }
    }

    @Override
    public void getQaDetail(GetQaDetailParams params) {
        request(params, GetQaDetailLogic.class);
    }

    @Override
    public void setSatisfy(SetSatisfyParams params) {
        // The reply comes back through handleSatisfy or, on failure, handleError.
        request(params, SetSatisfyLogic.class);
    }
}
