/*
 * Pairs a Presenter of three void requests, each with a distinct parameter type, with a View bound
 * to it through IBaseView. Outcomes arrive as CommonResponse, AccountDetailResponse and
 * PaySettingPasswordResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the DrawDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface DrawDetailWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * Same parameter and outcome types as queryMediaAccount in MyAccountWrapper and
         * OrderDetailWrapper: MyAccountParams in, AccountDetailResponse out.
         */
        void queryMediaAccount(MyAccountParams accountParams);
        void drawOut(DrawOutParams params);
        /**
         * Matches the method of this name in PaySettingPasswordWrapper, down to its
         * PaySettingPasswordResponse outcome.
         */
        void requestPayValidationPassword(PaySettingPasswordParams settingPasswordParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleDrawOut(CommonResponse response);
        void handleMediaAccount(AccountDetailResponse accountDetail);
        void handlePayValidationPassword(PaySettingPasswordResponse res);
    }
}
