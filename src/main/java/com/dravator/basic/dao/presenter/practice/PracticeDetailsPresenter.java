/*
 * Loads place, team, ActRes or Subs details and routes the replies to the view. The place, team
 * and ActRes requests all go through RequestTeamDetailsLogic with PracticeDetailsParams, while
 * Subs details use RequestSubsDetailsLogic. BaseResponse replies are split by logic name. Replies
 * that are only Parcelable go to the second overload, which splits them by their runtime type.
 * Errors reach the view unchanged.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestSubsDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestTeamDetailsLogic;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.PracticeDetailWrapper;

/**
 * Sends each request of the PracticeDetail screen to its logic and hands the replies to the view.
 */
public class PracticeDetailsPresenter extends BasePresenter<PracticeDetailWrapper.View> implements PracticeDetailWrapper.Presenter {

    public PracticeDetailsPresenter(Context context, PracticeDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // A RequestTeamDetailsLogic reply handled by this overload is always cast to TeamBean,
        // whichever of the three requests sent it.
        if (equalClass(logic, RequestTeamDetailsLogic.class)) {
            mView.handleTeamDetail((TeamBean) response);
        } else if (equalClass(logic, RequestSubsDetailsLogic.class)) {
            mView.hanldleSubsDetail((MySubsHistoryBean) response);
        }
    }

    /** A place or an activity resource: the detail logic reads the reply as the bean of the params' type. */
    @Override
    protected <T extends Parcelable, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The instanceof checks both pick the view callback and guard the cast, so a reply of any
        // other type is dropped without an exception.
        if (response instanceof FieldBean) {
            mView.handlePlaceDetail((FieldBean) response);
        } else if (response instanceof ActResBean) {
            mView.handleActResDetail((ActResBean) response);
        }
    }

    @Override
    public void requestPlaceDetail(PracticeDetailsParams params) {
        // Same logic class and params type as requestTeamDetail and requestActResDetail, so the
        // callback that runs depends on the reply's type, not on which of the three was called.
        request(params, RequestTeamDetailsLogic.class);
    }

    @Override
    public void requestTeamDetail(PracticeDetailsParams params) {
        request(params, RequestTeamDetailsLogic.class);
    }

    @Override
    public void requestActResDetail(PracticeDetailsParams params) {
        request(params, RequestTeamDetailsLogic.class);
    }

    @Override
    public void requestSubsDetail(SubsDetailsParams subsParams) {
        request(subsParams, RequestSubsDetailsLogic.class);
    }
}
