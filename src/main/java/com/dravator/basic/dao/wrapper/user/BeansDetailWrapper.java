package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the BeansDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface BeansDetailWrapper {
    interface Presenter extends IBasePresenter {
        void getAccountDetailList(AccountDetailListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleAccountDetailList(AccountDetailListResponse response);
    }
}
