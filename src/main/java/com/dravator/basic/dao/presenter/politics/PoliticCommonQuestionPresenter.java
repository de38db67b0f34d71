/*
 * Loads a question list through GetContentListLogic and hands a successful GetContentListResponse
 * to the view's handleQuestionList; errors go to the view's handleError unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetContentListLogic;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper;

/**
 * Sends each request of the PoliticCommonQuestions screen to its logic and hands the replies to the view.
 */
public class PoliticCommonQuestionPresenter extends BasePresenter<PoliticCommonQuestionsWrapper.View> implements PoliticCommonQuestionsWrapper.Presenter {

    public PoliticCommonQuestionPresenter(Context context, PoliticCommonQuestionsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only this one logic class is recognised; a reply for any other logic is dropped, and a
        // response not of type GetContentListResponse would make the cast throw
        // ClassCastException.
        if (equalClass(logic, GetContentListLogic.class)) {
            mView.handleQuestionList((GetContentListResponse) response);
        }
    }

    @Override
    public void getQuestionList(GetContentListParams requestParams) {
        // The view gets the list later through handleQuestionList or handleError, never as a
        // return value.
        request(requestParams, GetContentListLogic.class);
    }
}
