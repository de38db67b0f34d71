package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * Contract of the Party screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PartyWrapper {
    interface Presenter extends IBasePresenter {
        void requestNewsPropertiesResult(NewsPropertiesParams newsPropertiesParams);
        void requestNewsRecommResult(NewsRecommParams newsPropertiesParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleNewsPropertiesResult(NewsPropertiesResult arg);
        void handleNewsRecommResult(boolean b, List<NewsItemBean> list);
    }
}
