/*
 * Pairs a Presenter of three void requests with a View bound to it through IBaseView. Each of the
 * view's three handle methods takes a different bean type.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ExamList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ExamListWrapper {
    interface Presenter extends IBasePresenter {
        void getExamList(ExamListParams params);
        void getExamSpecialList(ExamParams examParams);
        /**
         * Takes the same ExamListParams type as getExamList, while getExamSpecialList takes
         * ExamParams.
         */
        void getQuestionAndAnswer(ExamListParams scoreParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleExamList(ExamListBean bean);
        void handleExamSpecialList(ExamSpecialListBean bean);
        /**
         * Receives an ExamScoreListBean, not an ExamListBean, even though its request shares a
         * parameter type with getExamList.
         */
        void handleQuestionAndAnswer(ExamScoreListBean bean);
    }
}
