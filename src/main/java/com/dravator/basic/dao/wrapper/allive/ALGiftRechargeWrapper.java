package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ALGiftRecharge screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ALGiftRechargeWrapper {
    interface Presenter extends IBasePresenter {
        void getRechargePreset();
    }

    interface View extends IBaseView<Presenter> {
        void handleRechargePreset(RechargePresetResponse rechargePresetResponse);
    }
}
