/*
 * Passes queryQuestionByMedia's params to the base class request together with
 * QueryQuestionByMediaLogic. When a reply carries that logic name, handleSuccessReply gives it to
 * the view as a QueryQuestionByCodeBean. Failures go through handleError to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.QueryQuestionByMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;

/**
 * Sends each request of the QueryQuestionByMedia screen to its logic and hands the replies to the view.
 */
public class QueryQuestionByMediaPresenter extends BasePresenter<QueryQuestionByMediaWrapper.View> implements QueryQuestionByMediaWrapper.Presenter {

    public QueryQuestionByMediaPresenter(Context context, QueryQuestionByMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends Parcelable, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, QueryQuestionByMediaLogic.class)) {
            // The cast expects the reply of QueryQuestionByMediaLogic to be a
            // QueryQuestionByCodeBean; a reply of any other type would throw ClassCastException
            // here.
            mView.handleQueryQuestionByMedia((QueryQuestionByCodeBean) response);
        }
    }

    @Override
    public void queryQuestionByMedia(QueryQuestionByMediaParams params) {
        request(params, QueryQuestionByMediaLogic.class);
    }
}
