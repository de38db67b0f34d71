package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the IntegralDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface IntegralDetailWrapper {
    interface Presenter extends IBasePresenter {
        void requestIntegral(IntegralDetailParams detailParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleIntegral(IntegralDetailBaseResponse integralDetailBean);
    }
}
