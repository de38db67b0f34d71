/*
 * Declares the calls for a media content screen: a push-URL request, a live-list search, and three
 * overloads of requestMediaNewsList that are told apart by params type. The list handlers both
 * take NewsContentResult and are separated only by name.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the MediaNewsList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface MediaNewsListWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * The answer, handlePushUrl, gets this same params object back together with the result,
         * so the view can match each answer to the request that produced it.
         */
        void requestPushUrl(RequestPushUrlParams params);
        void requestLiveList(SearchLiveTypeParams params);
        /**
         * Java picks among the three overloads at compile time from the argument's static type.
         * For example, a GetContentListByCategoryParams variable selects the second overload, and
         * a bare null argument is ambiguous and does not compile.
         */
        void requestMediaNewsList(GetContentListByTypeParams params);
        void requestMediaNewsList(GetContentListByCategoryParams params);
        void requestMediaNewsList(GetContentListByRelativeParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult result);
        /**
         * handleMediaNewsList and handleLiveList take the same NewsContentResult type, so a
         * handler cannot tell the source from the object alone.
         */
        void handleMediaNewsList(NewsContentResult result);
        void handleLiveList(NewsContentResult result);
    }
}
