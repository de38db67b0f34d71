package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ALFansRank screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ALFansRankWrapper {
    interface Presenter extends IBasePresenter {
        void queryFansRank(QueryFansRankParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleQueryFansRank(QueryFansRankResponse response);
    }
}
