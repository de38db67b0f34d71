/*
 * Requests the base list through RequestBaseListLogic with BaseListParams and gives the view the
 * reply as a BaseListResponse; failures from any logic go to the view with their network flag,
 * logic name, code and message.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestBaseListLogic;
import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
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
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The reply is matched by logic name before the cast, so a reply from another logic never
        // reaches handleBaseList.
        if (equalClass(logic, RequestBaseListLogic.class)) {
            mView.handleBaseList((BaseListResponse) response);
        }
    }

    @Override
    public void requestBaseList(BaseListParams params) {
        // Params are passed on as given, with no checks made here.
        request(params, RequestBaseListLogic.class);
    }
}
