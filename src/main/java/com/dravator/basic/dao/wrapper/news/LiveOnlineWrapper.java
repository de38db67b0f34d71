package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.ReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the LiveOnline screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LiveOnlineWrapper {
    interface Presenter extends IBasePresenter {
        void requestLiveReportList(ReportParams reportParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleLiveReportList(LiveReportListResult reportListResult);
    }
}
