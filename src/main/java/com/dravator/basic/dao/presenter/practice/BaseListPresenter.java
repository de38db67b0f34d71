package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.BaseListWrapper;

/**
 * Sends each request of the BaseList screen to its logic and hands the replies to the view.
 */
public class BaseListPresenter extends BasePresenter<BaseListWrapper.View> implements BaseListWrapper.Presenter {

    public BaseListPresenter(Context context, BaseListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void requestBaseList(BaseListParams params) {
        // Screen-side step with no request behind it; the view does the UI work.
    }
}
