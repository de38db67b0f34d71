package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;

/**
 * Sends each request of the CollectionMedia screen to its logic and hands the replies to the view.
 */
public class CollectionMediaPresenter extends BasePresenter<CollectionMediaWrapper.View> implements CollectionMediaWrapper.Presenter {

    public CollectionMediaPresenter(Context context, CollectionMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void refresh() {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void loadMore() {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void deleteCollection(String getId, String getMediaId) {
        // Screen-side step with no request behind it; the view does the UI work.
    }
}
