/*
 * Declares the calls for a question detail screen: loading the detail, then adding or removing a
 * praise. The View also declares handleEditAnswerQuestion, although no Presenter method here is
 * named for it.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the QueryQuestionDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface QueryQuestionDetailWrapper {
    interface Presenter extends IBasePresenter {
        void queryQuestionDetail(QueryQuestionDetailParams queryQuestionDetailParams);
        /**
         * addPraise and delPraise take the same QuestionPraiseParams type, so the same kind of
         * params serves both turning a praise on and turning it off.
         */
        void addPraise(QuestionPraiseParams paramsBean);
        void delPraise(QuestionPraiseParams paramsBean);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Adding answers with QuestionPraiseResponse while removing answers with plain
         * CommonResponse, so the two handlers cannot share one parser.
         */
        void handleAddPraise(QuestionPraiseResponse addPraise);
        void handleDelPraise(CommonResponse delPraise);
        /**
         * No request in this Presenter is named for this handler.
         */
        void handleEditAnswerQuestion(CommonResponse askQuestion);
        void handleQueryQuestionDetail(QueryQuestionDetailResponse queryQuestionDetail);
    }
}
