/*
 * Serves the station list screen with a search through SearchStationsLogic and a list through
 * RequestStationListLogic, each with its own params type. The replies come back as SearchResponse
 * and StationListResponse and go to separate view callbacks. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestStationListLogic;
import com.dravator.basic.dao.logic.practice.SearchStationsLogic;
import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.StationListWrapper;

/**
 * Sends each request of the StationList screen to its logic and hands the replies to the view.
 */
public class StationListPresenter extends BasePresenter<StationListWrapper.View> implements StationListWrapper.Presenter {

    public StationListPresenter(Context context, StationListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Each branch checks one logic class and casts to the response that logic is expected to
        // return; a name matching neither branch is ignored.
        if (equalClass(logic, SearchStationsLogic.class)) {
            mView.hanldeSearchResult((SearchResponse) response);
        } else if (equalClass(logic, RequestStationListLogic.class)) {
            mView.handleStationList((StationListResponse) response);
        }
    }

    @Override
    public void searchStations(SearchParams params) {
        // The view tells a search reply from a list reply only by which callback this presenter
        // invokes.
        request(params, SearchStationsLogic.class);
    }

    @Override
    public void requestStationList(StationParams params) {
        request(params, RequestStationListLogic.class);
    }
}
