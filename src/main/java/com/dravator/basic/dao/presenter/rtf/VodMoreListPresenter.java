/*
 * Sends two list requests through two logic classes, each with its own params type. Both replies
 * are cast to ChoiceListResult and go to one view callback, handleChoiceListResult. Errors reach
 * the view unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestVodMoreListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodNoCategoryListLogic;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;

/**
 * Sends each request of the VodMoreList screen to its logic and hands the replies to the view.
 */
public class VodMoreListPresenter extends BasePresenter<VodMoreListWrapper.View> implements VodMoreListWrapper.Presenter {

    public VodMoreListPresenter(Context context, VodMoreListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // The logic argument is the only thing that tells the view which of the two requests
        // failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Both branches feed one callback, so the call itself does not say which request answered;
        // the view receives only the ChoiceListResult.
        if (equalClass(logic, RequestVodMoreListLogic.class)) {
            mView.handleChoiceListResult((ChoiceListResult) response);
        } else if (equalClass(logic, RequestVodNoCategoryListLogic.class)) {
            mView.handleChoiceListResult((ChoiceListResult) response);
        }
    }

    @Override
    public void requestChoiceList(VodMoreListParams params) {
        // requestChoiceList takes VodMoreListParams and requestVodNoCategoryList takes
        // ChoiceListParams, yet both replies share the ChoiceListResult type.
        request(params, RequestVodMoreListLogic.class);
    }

    @Override
    public void requestVodNoCategoryList(ChoiceListParams params) {
        request(params, RequestVodNoCategoryListLogic.class);
    }
}
