/*
 * Requests EPG data through RequestEPGLogic with EPGParams and passes the reply to the view as an
 * EPGResult; errors are passed on unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestEPGLogic;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.EPGWrapper;

/**
 * Sends each request of the EPG screen to its logic and hands the replies to the view.
 */
public class EPGPresenter extends BasePresenter<EPGWrapper.View> implements EPGWrapper.Presenter {

    public EPGPresenter(Context context, EPGWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The logic name is checked before the cast, so handleEPGResult only receives replies from
        // RequestEPGLogic.
        if (equalClass(logic, RequestEPGLogic.class)) {
            mView.handleEPGResult((EPGResult) response);
        }
    }

    @Override
    public void requestEPG(EPGParams params) {
        // Params go to the base request as given, keyed by RequestEPGLogic so the reply can be
        // routed back in handleSuccessReply.
        request(params, RequestEPGLogic.class);
    }
}
