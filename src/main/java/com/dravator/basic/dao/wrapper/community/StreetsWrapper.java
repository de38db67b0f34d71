package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Streets screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface StreetsWrapper {
    interface Presenter extends IBasePresenter {
        void requestGroupStreetList(RequestGroupStreetListParams streetListParams);
        void addFollowStreet(FollowCommunityParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleGroupStreetListResult(StreetListResponse response);
        void handleFollowStreet(CommonResponse response, FollowCommunityParams params);
    }
}
