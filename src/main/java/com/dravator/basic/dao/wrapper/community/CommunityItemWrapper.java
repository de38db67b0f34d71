package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * Contract of the CommunityItem screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CommunityItemWrapper {
    interface Presenter extends IBasePresenter {
        void requestCommunityListResult(boolean arg0, String childPlateId);
    }

    interface View extends IBaseView<Presenter> {
        void setCommunityListList(boolean isRefresh, List<CommunityListBean> communityListList);
    }
}
