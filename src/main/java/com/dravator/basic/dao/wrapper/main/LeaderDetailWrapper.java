package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the LeaderDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LeaderDetailWrapper {
    interface Presenter extends IBasePresenter {
        void requestLeaderDetail(LeaderDetailParams leaderDetailParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleLeaderDetail(LeaderDetailBean detailBean);
    }
}
