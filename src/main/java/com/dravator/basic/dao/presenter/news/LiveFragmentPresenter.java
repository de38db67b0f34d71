/*
 * Fetches the live news list for a fragment. requestLiveNewsList passes its params to
 * BasePresenter.request with RequestLiveListLogic, and a successful reply under that logic's name
 * is cast to NewsLiveListResult for handleLiveNewsList. Errors are forwarded unchanged to the
 * view.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestLiveListLogic;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveFragmentWrapper;

public class LiveFragmentPresenter extends BasePresenter<LiveFragmentWrapper.View> implements LiveFragmentWrapper.Presenter {

    public LiveFragmentPresenter(Context context, LiveFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        // A reply under any other logic name is ignored.
        if (RequestLiveListLogic.class.getName().equals(requestLogic)) {
            mView.handleLiveNewsList((NewsLiveListResult) result);
        }
    }

    @Override
    public void requestLiveNewsList(RequestLiveListParams params) {
        request(params, RequestLiveListLogic.class);
    }
}
