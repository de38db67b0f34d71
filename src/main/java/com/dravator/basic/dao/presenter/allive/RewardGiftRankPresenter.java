/*
 * Presenter for the gift ranking of a live session. queryGiftRank builds its own request params
 * from a live id and sends them with RewardGiftRankLogic through the inherited request method. The
 * reply returns through handleSuccessReply as a RewardGiftRankResponse for the view. Errors are
 * forwarded unchanged to the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.RewardGiftRankLogic;
import com.dravator.basic.dao.model.params.allive.RewardGiftRankParams;
import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.RewardGiftRankWrapper;

public class RewardGiftRankPresenter extends BasePresenter<RewardGiftRankWrapper.View> implements RewardGiftRankWrapper.Presenter {

    public RewardGiftRankPresenter(Context mContext, RewardGiftRankWrapper.View view) {
        super(mContext, view);
    }

    @Override
    public void queryGiftRank(String liveId) {
        // Callers pass only the id, and a new params object is built on every call, so nothing
        // carries over between queries. A null or empty liveId is set as given, with no check.
        RewardGiftRankParams params = new RewardGiftRankParams();
        params.setLiveId(liveId);
        request(params, RewardGiftRankLogic.class);
    }

    @Override
    public void handleError(boolean isDialog, String TAG, int errorCode, String errorInfo) {
        mView.handleError(isDialog, TAG, errorCode, errorInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        // Replies from any other logic name are ignored.
        if (RewardGiftRankLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleGiftRank((RewardGiftRankResponse) result);
        }
    }
}
