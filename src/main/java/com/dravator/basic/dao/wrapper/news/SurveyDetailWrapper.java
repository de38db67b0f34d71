package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SurveyDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SurveyDetailWrapper {
    interface Presenter extends IBasePresenter {
        void requestSurveyDetailResult(SurveyDetailParams params);
        void requestSurveyTimeStamp();
    }

    interface View extends IBaseView<Presenter> {
        void handleSurveyDetailResult(SurveyDetailResult result);
        void handleSurveyTimeStamp(TimeStampResult result);
    }
}
