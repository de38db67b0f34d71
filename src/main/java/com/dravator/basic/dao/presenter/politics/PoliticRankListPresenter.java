/*
 * Sends the rank list query to GetQaIndexListLogic and hands its reply to the view as a
 * GetQaIndexListResponse; failures go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticRankListWrapper;

/**
 * Sends each request of the PoliticRankList screen to its logic and hands the replies to the view.
 */
public class PoliticRankListPresenter extends BasePresenter<PoliticRankListWrapper.View> implements PoliticRankListWrapper.Presenter {

    public PoliticRankListPresenter(Context context, PoliticRankListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only GetQaIndexListLogic is matched, so the reply to the one request this presenter
        // sends is the only one shown; any other logic name is ignored.
        if (equalClass(logic, GetQaIndexListLogic.class)) {
            mView.handleRankList((GetQaIndexListResponse) response);
        }
    }

    @Override
    public void getRankList(GetQaIndexListParams queryParams) {
        // The same logic class serves PoliticListPresenter.getQaIndexList, so both screens share
        // one request path but each reads the reply in its own presenter.
        request(queryParams, GetQaIndexListLogic.class);
    }
}
