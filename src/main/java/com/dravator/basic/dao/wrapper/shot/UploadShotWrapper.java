package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.shot.ShotSubmitParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the UploadShot screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface UploadShotWrapper {
    interface Presenter extends IBasePresenter {
        void uploadShot(ShotSubmitParams subParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleSuccess(CommonResponse baseData);
    }
}
