package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SetPass screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SetPassWrapper {
    interface Presenter extends IBasePresenter {
        void sendCode(SendCodeParams params);
        void retrievePwd(RetrievePwdParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleSendCodeResult(CommonResponse apiResponse);
        void handleRetrievePwd(CommonResponse apiResponse);
    }
}
