package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the QueryQuestionByMedia screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface QueryQuestionByMediaWrapper {
    interface Presenter extends IBasePresenter {
        void queryQuestionByMedia(QueryQuestionByMediaParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleQueryQuestionByMedia(QueryQuestionByCodeBean queryQuestionByCodeBean);
    }
}
