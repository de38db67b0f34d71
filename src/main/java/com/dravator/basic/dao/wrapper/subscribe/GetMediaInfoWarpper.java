/*
 * Declares the calls for a media profile screen: fetching media info either by code or by params,
 * fetching a channel list by code, and following or unfollowing. Two View handlers take MediaBean,
 * and this contract does not fix which request feeds which one.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the GetMediaInfo screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface GetMediaInfoWarpper {
    interface Presenter extends IBasePresenter {
        void requestChannelListByCode(ChannelListParams channelListParams);
        void getMediaInfoByCode(GetMediaInfoByCodeParams params);
        void getMediaInfo(GetMediaInfoParams params);
        /**
         * addSubscribe and delSubscribe take the same FollowMediaParams type, and each answers
         * with a CommonResponse through its own handler.
         */
        void addSubscribe(FollowMediaParams params);
        void delSubscribe(FollowMediaParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleAddSubscribe(CommonResponse commonResponse);
        void handleChannelListByCode(ChannelListResult result);
        void handleDelSubscribe(CommonResponse commonResponse);
        /**
         * handleMediaInfo and handleOtherSiteMedia share the MediaBean type. The presenter picks
         * which one to call, so a view must implement both.
         */
        void handleMediaInfo(MediaBean mediaInfoBean);
        void handleOtherSiteMedia(MediaBean mediaInfoBean);
    }
}
