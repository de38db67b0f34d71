/*
 * Drives question detail loading and the like button. queryQuestionDetail, addPraise and delPraise
 * each pass their params to the base class request together with one logic class.
 * handleSuccessReply then maps the logic name of a reply back to one view callback. addPraise and
 * delPraise take the same QuestionPraiseParams and differ only in the logic class they send, so
 * the logic class alone decides whether a like is added or removed. Errors from all three requests
 * reach the view through handleError along with their logic name.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.QueryQuestionDetailLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionDelPraiseLogic;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionDetailWrapper;

/**
 * Sends each request of the QueryQuestionDetail screen to its logic and hands the replies to the view.
 */
public class QueryQuestionDetailPresenter extends BasePresenter<QueryQuestionDetailWrapper.View> implements QueryQuestionDetailWrapper.Presenter {

    public QueryQuestionDetailPresenter(Context context, QueryQuestionDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Branches are tested in order and at most one runs. A logic name that matches none of
        // them is dropped without telling the view.
        if (equalClass(logic, QueryQuestionDetailLogic.class)) {
            mView.handleQueryQuestionDetail((QueryQuestionDetailResponse) response);
        } else if (equalClass(logic, QuestionAddPraiseLogic.class)) {
            mView.handleAddPraise((QuestionPraiseResponse) response);
        } else if (equalClass(logic, QuestionDelPraiseLogic.class)) {
            // Removing a like replies with a plain CommonResponse, while adding one replies with a
            // QuestionPraiseResponse, so the two casts differ.
            mView.handleDelPraise((CommonResponse) response);
        }
    }

    @Override
    public void queryQuestionDetail(QueryQuestionDetailParams queryQuestionDetailParams) {
        request(queryQuestionDetailParams, QueryQuestionDetailLogic.class);
    }

    @Override
    public void addPraise(QuestionPraiseParams paramsBean) {
        request(paramsBean, QuestionAddPraiseLogic.class);
    }

    @Override
    public void delPraise(QuestionPraiseParams paramsBean) {
        request(paramsBean, QuestionDelPraiseLogic.class);
    }
}
