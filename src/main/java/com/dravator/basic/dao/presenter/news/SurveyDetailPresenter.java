/*
 * Starts the survey detail load and the survey time stamp fetch through the inherited request
 * method and maps each reply back to a view callback by its logic class. handleSuccessReply
 * compares the logic string with RequestSurveyDetailLogic first and RequestSurveyTimeStampLogic
 * second, casting the response to the matching result type.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.logic.news.RequestSurveyTimeStampLogic;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.SurveyDetailWrapper;

/**
 * Sends each request of the SurveyDetail screen to its logic and hands the replies to the view.
 */
public class SurveyDetailPresenter extends BasePresenter<SurveyDetailWrapper.View> implements SurveyDetailWrapper.Presenter {

    public SurveyDetailPresenter(Context context, SurveyDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // A logic that matches neither class is dropped with no callback, and a response of
        // another type would make the cast throw ClassCastException.
        if (equalClass(logic, RequestSurveyDetailLogic.class)) {
            mView.handleSurveyDetailResult((SurveyDetailResult) response);
        } else if (equalClass(logic, RequestSurveyTimeStampLogic.class)) {
            mView.handleSurveyTimeStamp((TimeStampResult) response);
        }
    }

    @Override
    public void requestSurveyDetailResult(SurveyDetailParams params) {
        request(params, RequestSurveyDetailLogic.class);
    }

    @Override
    public void requestSurveyTimeStamp() {
        // No params are sent for the time stamp; only the logic class is passed to request.
        request(RequestSurveyTimeStampLogic.class);
    }
}
