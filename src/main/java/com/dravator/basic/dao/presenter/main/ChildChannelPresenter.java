/*
 * Loads a channel list by code: requestChannelListByCode hands its params to
 * RequestChannelListByCodeLogic through request, and the successful reply returns through
 * handleSuccessReply as a ChannelListResult for the view.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestChannelListByCodeLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;

/**
 * Sends each request of the ChildChannel screen to its logic and hands the replies to the view.
 */
public class ChildChannelPresenter extends BasePresenter<ChildChannelWrapper.View> implements ChildChannelWrapper.Presenter {

    public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors reach the view unchanged, tagged with the name of the logic that failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only RequestChannelListByCodeLogic replies are passed on; any other logic is dropped
        // here, and the cast expects a ChannelListResult.
        if (equalClass(logic, RequestChannelListByCodeLogic.class)) {
            mView.handleChannelListByCode((ChannelListResult) response);
        }
    }

    @Override
    public void requestChannelListByCode(ChannelListParams channelListParams) {
        // The params go to request as given; building them is left to the caller.
        request(channelListParams, RequestChannelListByCodeLogic.class);
    }
}
