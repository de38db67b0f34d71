/*
 * Sends three exam queries to their logics and passes each reply to the view callback chosen by
 * the logic name. getExamList and getQuestionAndAnswer take the same params type and differ only
 * in the logic, so one params object can feed either. Here the reply type is bounded by Parcelable
 * rather than BaseResponse, and each branch casts it to a bean type.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.ExamListLogic;
import com.dravator.basic.dao.logic.user.ExamScoreListLogic;
import com.dravator.basic.dao.logic.user.ExamSpecialListLogic;
import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ExamListWrapper;

/**
 * Sends each request of the ExamList screen to its logic and hands the replies to the view.
 */
public class ExamListPresenter extends BasePresenter<ExamListWrapper.View> implements ExamListWrapper.Presenter {

    public ExamListPresenter(Context context, ExamListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends Parcelable, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Each cast relies on its logic returning that bean type; a reply from an unlisted logic
        // is dropped.
        if (equalClass(logic, ExamListLogic.class)) {
            mView.handleExamList((ExamListBean) response);
        } else if (equalClass(logic, ExamSpecialListLogic.class)) {
            mView.handleExamSpecialList((ExamSpecialListBean) response);
        } else if (equalClass(logic, ExamScoreListLogic.class)) {
            // Score-list replies go to handleQuestionAndAnswer, the callback that pairs with
            // getQuestionAndAnswer below.
            mView.handleQuestionAndAnswer((ExamScoreListBean) response);
        }
    }

    @Override
    public void getExamList(ExamListParams params) {
        request(params, ExamListLogic.class);
    }

    @Override
    public void getExamSpecialList(ExamParams examParams) {
        request(examParams, ExamSpecialListLogic.class);
    }

    @Override
    public void getQuestionAndAnswer(ExamListParams scoreParams) {
        // Uses the same params type as getExamList but the score-list logic, so its reply takes
        // the third branch above.
        request(scoreParams, ExamScoreListLogic.class);
    }
}
