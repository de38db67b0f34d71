package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the StationInfo screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface StationInfoWrapper {
    interface Presenter extends IBasePresenter {
        void requestStationInfo(StationInfoParams params);
        void requestStationDetails(StationInfoParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleStationDetails(StationBean stationBean);
        void handleStationInfo(StationInfoResponse response);
    }
}
