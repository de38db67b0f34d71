package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ReadNewsPaper screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ReadNewsPaperWrapper {
    interface Presenter extends IBasePresenter {
        void requestPaperLastPeriod();
    }

    interface View extends IBaseView<Presenter> {
        void handlePaperLastPeriod(PaperLastPeriodResult arg);
    }
}
