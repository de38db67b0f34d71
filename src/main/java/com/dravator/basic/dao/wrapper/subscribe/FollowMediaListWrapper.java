package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the FollowMediaList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface FollowMediaListWrapper {
    interface Presenter extends IBasePresenter {
        void requestFollowMediaList(FollowMediaListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleFollowMediaList(SubscribeRecommendListResult response);
    }
}
