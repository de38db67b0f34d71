/*
 * Routes the news list's follow, unfollow and praise actions to their logic classes through
 * request, and sends each successful reply back to the view by the same logic class. Each public
 * method pairs one params type with one logic class, and handleSuccessReply undoes that pairing
 * with an else-if chain. Adding an action therefore means adding both a request method and a
 * branch. News praise and media praise share the view's two praise handlers.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

/**
 * Sends each request of the BaseNewsListFragment screen to its logic and hands the replies to the view.
 */
public class BaseNewsListFragmentPresenter extends BasePresenter<BaseNewsListFragmentWrapper.View> implements BaseNewsListFragmentWrapper.Presenter {

    public BaseNewsListFragmentPresenter(Context context, BaseNewsListFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures pass straight to the view with the logic name, code and message; nothing is
        // retried or stored here.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Exactly one branch runs per reply, and a logic that matches none of them is ignored.
        // Each cast assumes that logic replies with the paired type; any other type throws
        // ClassCastException.
        if (equalClass(logic, FollowMediaLogic.class)) {
            // Subscribe replies also hand back the FollowMediaParams that were sent, so the view
            // sees which request the reply answers.
            mView.handleAddSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, DelFollowMediaLogic.class)) {
            mView.handleDelSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, NewsAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, NewsCancelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, MediaAddPraiseLogic.class)) {
            // Media praise replies are cast to NewsPraiseBean and reuse the news praise handler,
            // so both logic families must reply with that type.
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, MediaDelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }
}
