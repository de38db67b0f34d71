/*
 * The service list can be loaded from request params or from a path string. Both give an
 * AppServiceResult, but through separate view callbacks, so the view knows which source answered.
 * A third call fetches the no-child variant, which has its own result type.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ServiceList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ServiceListWrapper {
    interface Presenter extends IBasePresenter {
        void requestServiceNoChildResult(ServiceNoChildParams params);
        void requestServiceListResult(ServiceParams params);
        void requestServiceListResultJson(String path);
    }

    interface View extends IBaseView<Presenter> {
        void handleServiceListResult(AppServiceResult arg);
        void handleServiceNoChildResult(ServiceNoChildResult arg);
        void handleServiceListResultJson(AppServiceResult serviceResult);
    }
}
