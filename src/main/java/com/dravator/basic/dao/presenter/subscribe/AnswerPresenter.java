package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.VAnswerListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AnswerWrapper;

import java.util.ArrayList;

/**
 * Sends each request of the Answer screen to its logic and hands the replies to the view.
 */
public class AnswerPresenter extends BasePresenter<AnswerWrapper.View> implements AnswerWrapper.Presenter {

    public AnswerPresenter(Context context, AnswerWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, VAnswerListByUserLogic.class)) {
            ArrayList<AnswerBean> list = ((AnswerResponse) response).getList();
            mView.handleRefreshList(list == null ? new ArrayList<>() : list);
        }
    }

    /** The member's answers: the request names no page, so the answer is the whole list. */
    @Override
    public void refresh() {
        request(new AnswerParams(), VAnswerListByUserLogic.class);
    }

    /** The whole list came with the refresh: a further page is empty. */
    @Override
    public void loadMore() {
        mView.handleLoadMoreList(new ArrayList<>());
    }
}
