/*
 * Serves two lists: the present record list and the present list. Both request methods take the
 * same MyAccountListParams and differ only in the logic class passed to the base class request.
 * handleSuccessReply uses the logic name of each reply to choose between handlePresentRecordList
 * with a CoinRewardListResponse and handlePresentList with a PresentListResponse.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PresentListLogic;
import com.dravator.basic.dao.logic.user.PresentRecordListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper;

/**
 * Sends each request of the CoinReward screen to its logic and hands the replies to the view.
 */
public class CoinRewardListPresenter extends BasePresenter<CoinRewardWrapper.View> implements CoinRewardWrapper.Presenter {

    public CoinRewardListPresenter(Context context, CoinRewardWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Because both requests share one params type, the logic name is the only way their
        // replies are told apart. A name matching neither branch is ignored.
        if (equalClass(logic, PresentRecordListLogic.class)) {
            mView.handlePresentRecordList((CoinRewardListResponse) response);
        } else if (equalClass(logic, PresentListLogic.class)) {
            mView.handlePresentList((PresentListResponse) response);
        }
    }

    @Override
    public void getPresentRecordList(MyAccountListParams params) {
        request(params, PresentRecordListLogic.class);
    }

    @Override
    public void getPresentList(MyAccountListParams params) {
        request(params, PresentListLogic.class);
    }
}
