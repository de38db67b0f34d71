/*
 * Handles two station requests that take the same StationInfoParams. requestStationInfo goes to
 * RequestStationResourcesLogic and its StationInfoResponse reaches handleStationInfo.
 * requestStationDetails goes to RequestStationsInfoLogic and its StationBean reaches
 * handleStationDetails. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestStationResourcesLogic;
import com.dravator.basic.dao.logic.practice.RequestStationsInfoLogic;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.StationInfoWrapper;

/**
 * Sends each request of the StationInfo screen to its logic and hands the replies to the view.
 */
public class StationInfoPresenter extends BasePresenter<StationInfoWrapper.View> implements StationInfoWrapper.Presenter {

    public StationInfoPresenter(Context context, StationInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Both requests share one params type, so only the logic name tells the replies apart;
        // swapping the two class names here would cast each reply to the other's type and throw
        // ClassCastException.
        if (equalClass(logic, RequestStationResourcesLogic.class)) {
            mView.handleStationInfo((StationInfoResponse) response);
        } else if (equalClass(logic, RequestStationsInfoLogic.class)) {
            mView.handleStationDetails((StationBean) response);
        }
    }

    @Override
    public void requestStationInfo(StationInfoParams params) {
        // The method name and the logic name differ here: station info is served by the resources
        // logic.
        request(params, RequestStationResourcesLogic.class);
    }

    @Override
    public void requestStationDetails(StationInfoParams params) {
        request(params, RequestStationsInfoLogic.class);
    }
}
