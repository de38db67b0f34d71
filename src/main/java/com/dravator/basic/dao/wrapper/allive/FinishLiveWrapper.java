package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the FinishLive screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface FinishLiveWrapper {
    interface Presenter extends IBasePresenter {
        void appraise(AlLiveAppraiseParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleAppraise(CommonResponse arg);
    }
}
