/*
 * Turns the view's fans-rank call into a QueryFansRankLogic request and routes that logic's
 * success reply back to the view as a QueryFansRankResponse. A reply is matched to its request
 * only by the logic name, which handleSuccessReply checks with equalClass. Failures of any logic
 * go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.QueryFansRankLogic;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALFansRankWrapper;

/**
 * Sends each request of the ALFansRank screen to its logic and hands the replies to the view.
 */
public class ALFansRankPresenter extends BasePresenter<ALFansRankWrapper.View> implements ALFansRankWrapper.Presenter {

    public ALFansRankPresenter(Context context, ALFansRankWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Every failure passes straight through with its logic name, so the view can tell which
        // call failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The cast is safe only inside this branch; a reply from any other logic makes no view
        // call.
        if (equalClass(logic, QueryFansRankLogic.class)) {
            mView.handleQueryFansRank((QueryFansRankResponse) response);
        }
    }

    @Override
    public void queryFansRank(QueryFansRankParams params) {
        // The caller builds the params; they are sent as given.
        request(params, QueryFansRankLogic.class);
    }
}
