package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PaySettingPassword screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PaySettingPasswordWrapper {
    interface Presenter extends IBasePresenter {
        void requestPaySettingPassword(PaySettingPasswordParams settingPasswordParams);
        void requestPayValidationPassword(PaySettingPasswordParams settingPasswordParams);
    }

    interface View extends IBaseView<Presenter> {
        void handlePaySettingPassword(PaySettingPasswordResponse paySettingPasswordResponse);
        void handlePayValidationPassword(PaySettingPasswordResponse paySettingPasswordResponse);
    }
}
