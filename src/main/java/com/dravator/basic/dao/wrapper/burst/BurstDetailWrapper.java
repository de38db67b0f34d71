package com.dravator.basic.dao.wrapper.burst;

import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the BurstDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface BurstDetailWrapper {
    interface Presenter extends IBasePresenter {
        void requestBurstDetail(BurstDetailParams param);
    }

    interface View extends IBaseView<Presenter> {
        void handleBurstDetailResult(BurstDetailResult arg);
    }
}
