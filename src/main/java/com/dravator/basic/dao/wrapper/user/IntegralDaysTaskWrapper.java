package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the IntegralDaysTask screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface IntegralDaysTaskWrapper {
    interface Presenter extends IBasePresenter {
        void requestIntegralDaysTask();
    }

    interface View extends IBaseView<Presenter> {
        void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response);
    }
}
