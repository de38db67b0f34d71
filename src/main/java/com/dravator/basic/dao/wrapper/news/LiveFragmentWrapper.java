package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the LiveFragment screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LiveFragmentWrapper {
    interface Presenter extends IBasePresenter {
        void requestLiveNewsList(RequestLiveListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleLiveNewsList(NewsLiveListResult arg);
    }
}
