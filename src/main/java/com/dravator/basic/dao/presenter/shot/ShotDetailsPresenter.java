package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.dao.logic.shot.RequestShotDetailsLogic;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.ShotDetailsWrapper;

/**
 * Sends the shot detail request to its logic and hands the shot to the view.
 */
public class ShotDetailsPresenter extends BasePresenter<ShotDetailsWrapper.View> implements ShotDetailsWrapper.Presenter {

    public ShotDetailsPresenter(Context context, ShotDetailsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends Parcelable, P extends Parcelable> void handleSuccessReply(String logic, T result, P params) {
        // The reply is a plain ShotBean, not a BaseResponse.
        if (equalClass(logic, RequestShotDetailsLogic.class)) {
            mView.handleShotDetails((ShotBean) result);
        }
    }

    @Override
    public void requestShotDetails(ShotDetailsParams params) {
        request(params, RequestShotDetailsLogic.class);
    }
}
