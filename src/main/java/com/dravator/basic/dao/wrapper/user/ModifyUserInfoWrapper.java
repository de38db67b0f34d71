/*
 * Pairs a Presenter of four void requests with a View bound to it through IBaseView. Three
 * outcomes arrive as CommonResponse and one as UploadHeadImgResult.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ModifyUserInfo screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ModifyUserInfoWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * The only request here that takes no parameter object.
         */
        void requestLoginOut();
        void uploadHeadImg(UploadHeadImgParams params);
        void modifyUserInfo(ModifyUserInfoParams params);
        void sendCode(SendCodeParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleSendCodeResult(CommonResponse response);
        void handleLoginOutResult(CommonResponse response);
        void handleUploadHeadImgResult(UploadHeadImgResult result);
        /**
         * Also receives the ModifyUserInfoParams that was sent, so the view has the request's
         * values at hand together with the response.
         */
        void handleModifyUserInfoResult(CommonResponse response, ModifyUserInfoParams requestParams);
    }
}
