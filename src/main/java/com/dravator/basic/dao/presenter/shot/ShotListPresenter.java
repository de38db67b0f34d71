/*
 * Fetches one of two shot lists, through RequestShotListLogic or RequestMyShotListLogic, with the
 * same ListParams type. Both replies are cast to ShotListResoponse and handed to one view
 * callback. Errors reach the view unchanged.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.shot.RequestMyShotListLogic;
import com.dravator.basic.dao.logic.shot.RequestShotListLogic;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;

/**
 * Sends each request of the ShotList screen to its logic and hands the replies to the view.
 */
public class ShotListPresenter extends BasePresenter<ShotListWrapper.View> implements ShotListWrapper.Presenter {

    public ShotListPresenter(Context context, ShotListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Both branches call handleShotList, so nothing in the call says which of the two lists
        // arrived.
        if (equalClass(logic, RequestShotListLogic.class)) {
            mView.handleShotList((ShotListResoponse) response);
        } else if (equalClass(logic, RequestMyShotListLogic.class)) {
            mView.handleShotList((ShotListResoponse) response);
        }
    }

    @Override
    public void requestShotList(ListParams params) {
        request(params, RequestShotListLogic.class);
    }

    @Override
    public void requestMyShotList(ListParams listParams) {
        // Same params type as requestShotList; only the logic class differs.
        request(listParams, RequestMyShotListLogic.class);
    }
}
