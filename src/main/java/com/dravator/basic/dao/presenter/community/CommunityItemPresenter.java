package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunityItemWrapper;

/**
 * Sends each request of the CommunityItem screen to its logic and hands the replies to the view.
 */
public class CommunityItemPresenter extends BasePresenter<CommunityItemWrapper.View> implements CommunityItemWrapper.Presenter {

    public CommunityItemPresenter(Context context, CommunityItemWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void requestCommunityListResult(boolean arg0, String childPlateId) {
        // Screen-side step with no request behind it; the view does the UI work.
    }
}
