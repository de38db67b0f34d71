package com.dravator.basic.dao.wrapper.burst;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the BurstSubmit screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface BurstSubmitWrapper {
    interface Presenter extends IBasePresenter {
        void submitBurst(UploadBurstInfoParams param);
    }

    interface View extends IBaseView<Presenter> {
        void handleSubmitBurstResult(CommonResponse arg);
    }
}
