package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PoliticCommonQuestions screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PoliticCommonQuestionsWrapper {
    interface Presenter extends IBasePresenter {
        void getQuestionList(GetContentListParams requestParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleQuestionList(GetContentListResponse response);
    }
}
