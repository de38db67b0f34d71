package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the AccountSetting screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface AccountSettingWrapper {
    interface Presenter extends IBasePresenter {
        void requestAccountSetting(AccountSettingParams accountSettingParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleAccountSetting(AccountSettingResponse response);
    }
}
