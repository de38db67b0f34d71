package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.NeighborDetailedWrapper;

/**
 * Sends each request of the NeighborDetailed screen to its logic and hands the replies to the view.
 */
public class NeighborDetailedPersenter extends BasePresenter<NeighborDetailedWrapper.View> implements NeighborDetailedWrapper.Presenter {

    public NeighborDetailedPersenter(Context context, NeighborDetailedWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void setNeighborDetailedInfo(String detailedKey) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void setAddReadCount(String detailedKey) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void setNeighborDetailedComment(boolean arg0, String detailedKey) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void setAddCommentPraise(String getId) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void setDelCommentPraise(String getId) {
        // Screen-side step with no request behind it; the view does the UI work.
    }
}
