/*
 * Fetches the list behind GetOpenQaListLogic and hands a successful GetOpenQaListResponse to the
 * view's handleGetPublicPolitic; failures go to the view's handleError as they are.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetOpenQaListLogic;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticListWrapper;

/**
 * Sends each request of the NewPoliticList screen to its logic and hands the replies to the view.
 */
public class NewPoliticListPresenter extends BasePresenter<NewPoliticListWrapper.View> implements NewPoliticListWrapper.Presenter {

    public NewPoliticListPresenter(Context context, NewPoliticListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only one logic is checked, so a reply for any other logic reaches no view method.
        if (equalClass(logic, GetOpenQaListLogic.class)) {
            mView.handleGetPublicPolitic((GetOpenQaListResponse) response);
        }
    }

    @Override
    public void getPublicPolitic(GetOpenQaListParams getOpenQaListParams) {
        // getPublicPolitic maps to GetOpenQaListLogic; its result comes back through
        // handleGetPublicPolitic or handleError, not as a return value.
        request(getOpenQaListParams, GetOpenQaListLogic.class);
    }
}
