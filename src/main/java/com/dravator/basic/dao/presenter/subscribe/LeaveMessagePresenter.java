package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.LeaveMessageListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;

/**
 * Sends each request of the LeaveMessage screen to its logic and hands the replies to the view.
 */
public class LeaveMessagePresenter extends BasePresenter<LeaveMessageWrapper.View> implements LeaveMessageWrapper.Presenter {

    public LeaveMessagePresenter(Context context, LeaveMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, LeaveMessageListByUserLogic.class)) {
            ArrayList<LeaveMessageBean> list = ((LeaveMessageResponse) response).getList();
            mView.handleRefreshList(list == null ? new ArrayList<>() : list);
        }
    }

    /** The user's letters: the request names no page, so the answer is the whole list. */
    @Override
    public void refresh() {
        request(new LeaveMessageParams(), LeaveMessageListByUserLogic.class);
    }

    /** The whole list came with the refresh: a further page is empty. */
    @Override
    public void loadMore() {
        mView.handleLoadMoreList(new ArrayList<>());
    }
}
