package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunitySearchWrapper;

/**
 * Sends each request of the CommunitySearch screen to its logic and hands the replies to the view.
 */
public class CommunitySearchPresenter extends BasePresenter<CommunitySearchWrapper.View> implements CommunitySearchWrapper.Presenter {

    public CommunitySearchPresenter(Context context, CommunitySearchWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void requestSearchCommunity(boolean arg0, String searchKey) {
        // Screen-side step with no request behind it; the view does the UI work.
    }
}
