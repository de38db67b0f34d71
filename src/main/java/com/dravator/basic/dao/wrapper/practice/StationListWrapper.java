package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the StationList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface StationListWrapper {
    interface Presenter extends IBasePresenter {
        void searchStations(SearchParams params);
        void requestStationList(StationParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleStationList(StationListResponse result);
        void handleStationsList(StationListResponse result);
        void hanldeSearchResult(SearchResponse result);
    }
}
