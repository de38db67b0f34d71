package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * Contract of the CommunitySearch screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CommunitySearchWrapper {
    interface Presenter extends IBasePresenter {
        void requestSearchCommunity(boolean arg0, String searchKey);
    }

    interface View extends IBaseView<Presenter> {
        void setNeighborTotalList(boolean isRefresh, List<CommunityListBean> communityBeanTotalList);
    }
}
