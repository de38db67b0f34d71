package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PayForgetPassword screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PayForgetPasswordWrapper {
    interface Presenter extends IBasePresenter {
        void requestValidationCode(MediaSendAuthCodeParams codeParams);
        void requestSendAuthCode(MediaSendAuthCodeParams codeParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleSendAuthCode(CommonResponse body);
        void handleValidationCode(CommonResponse body);
    }
}
