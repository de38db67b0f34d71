package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the DrawList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface DrawListWrapper {
    interface Presenter extends IBasePresenter {
        void queryCashOutList(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleQueryCashOutList(DrawListResponse response);
        void refresh();
    }
}
