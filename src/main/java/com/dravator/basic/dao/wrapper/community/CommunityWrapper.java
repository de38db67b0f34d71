/*
 * Declares the community screen's requests, covering street groups, followed streets, following
 * and unfollowing a street, and plate and community lists, and the View setters that receive the
 * results. Presenter methods return void, so data reaches the screen later through these setters
 * or through handleError.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.params.community.RequestSpecifyStreetParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.StreetBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * Contract of the Community screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CommunityWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * The one request in this Presenter that takes no params.
         */
        void requestStreetGroupList();
        void requestFollowedStreets(RequestMyStreetParams myStreetParams);
        void cancelFollowStreet(CancelFollowCommunityParams params);
        void requestGroupStreetList(RequestGroupStreetListParams streetListParams);
        void addFollowStreet(FollowCommunityParams params);
        void requestStreets(RequestSpecifyStreetParams params);
        /**
         * requestChildPlateResult and requestCommunityListResult take the same
         * CommunityChannelParams type.
         */
        void requestChildPlateResult(CommunityChannelParams params);
        void requestCommunityListResult(CommunityChannelParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Takes no argument, so the view gets no message or code with it, while
         * setCommunityChannelList and setBbsChannelList both take a List of CommunityChannelBean.
         */
        void setCommunityChannelErrpr();
        void setCommunityChannelList(List<CommunityChannelBean> datas);
        void handleOptimalStreet(StreetBean streetBean);
        void setBbsChannelList(List<CommunityChannelBean> datas);
    }
}
