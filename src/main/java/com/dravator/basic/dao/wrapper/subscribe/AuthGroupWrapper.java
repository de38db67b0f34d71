package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the AuthGroup screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface AuthGroupWrapper {
    interface Presenter extends IBasePresenter {
        void getGroup(CommonParams commonParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleGetGroup(AuthGroupListBean result);
    }
}
