/*
 * Loads the data behind GetPoliticCarousesLogic and GetQaIndexListLogic for the NewPolitic screen
 * through the inherited request, each tagged with its logic class, and routes the replies back to
 * the view by comparing the logic string with those two classes. Errors from either call share the
 * view's handleError.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetPoliticCarousesLogic;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper;

/**
 * Sends each request of the NewPolitic screen to its logic and hands the replies to the view.
 */
public class NewPoliticPresenter extends BasePresenter<NewPoliticWrapper.View> implements NewPoliticWrapper.Presenter {

    public NewPoliticPresenter(Context context, NewPoliticWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, GetPoliticCarousesLogic.class)) {
            // The carouses reply arrives as NewsContentResult, the news list type, rather than a
            // politics response.
            mView.handlePoliticCarouses((NewsContentResult) response);
        } else if (equalClass(logic, GetQaIndexListLogic.class)) {
            mView.handleQaIndexList((GetQaIndexListResponse) response);
        }
    }

    @Override
    public void getPoliticCarouses() {
        // No params object is sent for carouses; only the logic class is given to request.
        request(GetPoliticCarousesLogic.class);
    }

    @Override
    public void getQaIndexList(GetQaIndexListParams qaIndexListParams) {
        // The index list needs a GetQaIndexListParams, which is passed on unchanged.
        request(qaIndexListParams, GetQaIndexListLogic.class);
    }
}
