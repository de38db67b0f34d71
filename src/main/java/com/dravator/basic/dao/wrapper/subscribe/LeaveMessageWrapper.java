package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

/**
 * Contract of the LeaveMessage screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LeaveMessageWrapper {
    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMore();
    }

    interface View extends IBaseView<Presenter> {
        void handleRefreshList(ArrayList<LeaveMessageBean> list);
        void handleLoadMoreList(ArrayList<LeaveMessageBean> list);
    }
}
