/*
 * Groups a Presenter and a View as nested interfaces, with the View tied to that Presenter through
 * IBaseView. All five requests return void and take either no argument or one parameter object.
 * The view therefore gets any outcome only through its handle methods.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SubscribeRecommendList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SubscribeRecommendListWrapper {
    interface Presenter extends IBasePresenter {
        void requestRecommendList();
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
        void requestGroupMediaList(MediaItemListParams params);
        void requestChannelListByCode(ChannelListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleAddSubscribe(CommonResponse response);
        void handleDelSubscribe(CommonResponse response);
        void handleChannelListByCode(ChannelListResult result);
        /**
         * Takes the same SubscribeRecommendListResult type as handleRecommendListResult. An
         * implementation can only tell the two outcomes apart by which method is invoked, not by
         * the payload type.
         */
        void handleGroupMediaListByCode(SubscribeRecommendListResult result);
        void handleRecommendListResult(SubscribeRecommendListResult result);
    }
}
