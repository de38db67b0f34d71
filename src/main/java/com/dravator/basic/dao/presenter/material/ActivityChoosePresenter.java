/*
 * Loads the list on the activity choose screen: getActivityList hands its params to
 * GetActivityListLogic, and the reply returns through handleSuccessReply as an
 * ActivityListResponse for the view.
 */
package com.dravator.basic.dao.presenter.material;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.dao.logic.material.GetActivityListLogic;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.material.ActivityChooseWrapper;

/**
 * Sends the ActivityChoose screen's list request to its logic and hands the reply to the view.
 */
public class ActivityChoosePresenter extends BasePresenter<ActivityChooseWrapper.View> implements ActivityChooseWrapper.Presenter {

    public ActivityChoosePresenter(Context context, ActivityChooseWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures reach the view unchanged.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Any other logic's reply is dropped; the cast expects an ActivityListResponse.
        if (equalClass(logic, GetActivityListLogic.class)) {
            mView.handleActivityList((ActivityListResponse) response);
        }
    }

    @Override
    public void getActivityList(ActivityListParams params) {
        request(params, GetActivityListLogic.class);
    }
}
