/*
 * Pairs a Presenter of four void requests, each with its own parameter type, with a View bound to
 * it through IBaseView. Two outcomes come back as a plain CommonResponse and two as dedicated
 * result types.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the BindOrModifyPhone screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface BindOrModifyPhoneWrapper {
    interface Presenter extends IBasePresenter {
        void bindPhone(BindPhoneParams params);
        void modifyPhone(ChangePhoneParams params);
        void isNeedMerge(IsNeedMergeParams params);
        /**
         * sendCode with SendCodeParams, answered by handleSendCodeResult(CommonResponse), has the
         * same shape in FindPwdWrapper and ModifyUserInfoWrapper.
         */
        void sendCode(SendCodeParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleModifyPhoneResult(CommonResponse response);
        void handleSendCodeResult(CommonResponse response);
        /**
         * Binding and the merge check are the only two requests here with dedicated result types.
         */
        void handleBindPhoneResult(BindPhoneResult result);
        void handleIsNeedMergeResult(IsNeedMergeResult result);
    }
}
