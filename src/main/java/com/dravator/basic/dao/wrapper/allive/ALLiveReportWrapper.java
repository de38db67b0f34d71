package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.ALAddInformParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ALLiveReport screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ALLiveReportWrapper {
    interface Presenter extends IBasePresenter {
        void postReportInfo(ALAddInformParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handlePostReportInfo(CommonResponse response);
    }
}
