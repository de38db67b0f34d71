/*
 * Loads a channel's info, its news list and the properties for a set of content ids. Each is
 * answered through its own view callback with a result type of its own.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ChannelInfo screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ChannelInfoWrapper {
    interface Presenter extends IBasePresenter {
        void requestChannelInfo(ChannelInfoParams params);
        void requestNewsList(NewsContentListParams params);
        /**
         * The ids arrive as one String rather than a list; how several ids are joined is left to
         * callers and the implementation.
         */
        void requestNewsProperties(String contentIds);
    }

    interface View extends IBaseView<Presenter> {
        void handleChannelInfo(ChannelInfoResponse result);
        void handleNewsListResponse(NewsContentResult result);
        void handleNewsProperties(NewsPropertiesResult result);
    }
}
