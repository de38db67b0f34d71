package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the VideoList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface VideoListWrapper {
    interface Presenter extends IBasePresenter {
        void requestVideoNewsList(VideoNewsParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleVideoNewsList(NewsVideoListResult newsVideoListResult);
    }
}
