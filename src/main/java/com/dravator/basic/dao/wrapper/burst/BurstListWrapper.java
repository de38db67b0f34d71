package com.dravator.basic.dao.wrapper.burst;

import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the BurstList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface BurstListWrapper {
    interface Presenter extends IBasePresenter {
        void requestBurstList(MyBurstParams param);
    }

    interface View extends IBaseView<Presenter> {
        void handleBurstListResult(MyBurstResult arg);
    }
}
