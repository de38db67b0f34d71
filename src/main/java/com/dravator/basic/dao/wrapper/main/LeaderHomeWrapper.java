package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the LeaderHome screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LeaderHomeWrapper {
    interface Presenter extends IBasePresenter {
        void requestFirstLeaderChannel();
    }

    interface View extends IBaseView<Presenter> {
        void handleFirstLeaderChannel(LeaderChannelListResult result);
    }
}
