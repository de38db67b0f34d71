/*
 * Pairs a Presenter of three void requests, each with its own parameter type, with a View bound to
 * it through IBaseView that has three handle methods.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PayTypeBind screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PayTypeBindWrapper {
    interface Presenter extends IBasePresenter {
        void requestMediaPaySet(MediaPaySetParams params);
        /**
         * Same MediaSendAuthCodeParams input and CommonResponse outcome as requestSendAuthCode in
         * PayForgetPasswordWrapper.
         */
        void requestSendAuthCode(MediaSendAuthCodeParams params);
        /**
         * Takes AccountSettingParams, the type also used by requestAccountSetting and
         * requestAuthorityUrl in this package. Its outcome arrives as BindWxStatusResponse.
         */
        void requestBindWxStatus(AccountSettingParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleBindWxStatus(BindWxStatusResponse response);
        void handleSendAuthCode(CommonResponse response);
        /**
         * The pay-set request reports back only through CommonResponse, whereas handleMediaPaySet
         * in MyAccountWrapper receives a PaySetResponse.
         */
        void handleMediaPaySet(CommonResponse response);
    }
}
