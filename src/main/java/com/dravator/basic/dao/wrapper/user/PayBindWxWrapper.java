package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PayBind screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PayBindWxWrapper {
    interface Presenter extends IBasePresenter {
        void requestAuthorityUrl(AccountSettingParams accountSettingParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleAuthorityUrl(AuthorityUrlResponse response);
    }
}
