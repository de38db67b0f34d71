package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the NewsList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface NewsListWrapper {
    interface Presenter extends IBasePresenter {
        void requestNewsList(NewsContentListParams newsContentListParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleNewsListResponse(NewsContentResult arg);
    }
}
