package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.shot.RequestMyShotCommentListLogic;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionPracticeListWrapper;

/**
 * Sends each request of the ActionPracticeList screen to its logic and hands the replies to the view.
 */
public class ActionPracticeListPresenter extends BasePresenter<ActionPracticeListWrapper.View> implements ActionPracticeListWrapper.Presenter {

    public ActionPracticeListPresenter(Context context, ActionPracticeListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void requestActionPracticeList(ListParams listParams) {
        request(listParams, RequestMyShotCommentListLogic.class);
    }
}
