package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PoliticRankList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PoliticRankListWrapper {
    interface Presenter extends IBasePresenter {
        void getRankList(GetQaIndexListParams queryParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleRankList(GetQaIndexListResponse response);
    }
}
