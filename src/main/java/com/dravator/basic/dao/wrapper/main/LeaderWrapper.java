package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Leader screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LeaderWrapper {
    interface Presenter extends IBasePresenter {
        void requestLeaderList(int pageNum, int type);
        void requestFirstLeaderChannel();
    }

    interface View extends IBaseView<Presenter> {
        void handleLeaderList(LeaderListResult data);
        // Only the screens that first ask for the channel type use it.
        default void handleChannelType(int type) {
        }
    }
}
