package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the LeaderNewsContent screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LeaderNewsContentWrapper {
    interface Presenter extends IBasePresenter {
        void requestLeaderNewsContent(LeaderNewsContentParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleLeaderNewsContent(NewsContentResult contentResult);
    }
}
