/*
 * Subscribes to or unsubscribes from an activity, each through its own logic class and params
 * type. The CommonResponse of each goes to a separate view callback, so the view knows which
 * action succeeded. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.SubscribeActivityLogic;
import com.dravator.basic.dao.logic.subscribe.UnSubscribeActivityLogic;
import com.dravator.basic.dao.model.params.subscribe.SubscribeActivityParams;
import com.dravator.basic.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.CalendarSubscribeWrapper;

/**
 * Sends each request of the CalendarSubscribe screen to its logic and hands the replies to the view.
 */
public class CalendarSubscribePresenter extends BasePresenter<CalendarSubscribeWrapper.View> implements CalendarSubscribeWrapper.Presenter {

    public CalendarSubscribePresenter(Context context, CalendarSubscribeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Both replies are CommonResponse, so the logic name alone picks the callback. For
        // example, a reply tagged UnSubscribeActivityLogic goes to handleUnSubscribeActivity and
        // never to handleSubscribeActivity.
        if (equalClass(logic, UnSubscribeActivityLogic.class)) {
            mView.handleUnSubscribeActivity((CommonResponse) response);
        } else if (equalClass(logic, SubscribeActivityLogic.class)) {
            mView.handleSubscribeActivity((CommonResponse) response);
        }
    }

    @Override
    public void requestUnSubscribeActivity(UnsubscribeActivityParams unsubscribeActivityParams) {
        // Subscribing and unsubscribing are separate requests with no link between them here, so
        // two quick calls send two requests.
        request(unsubscribeActivityParams, UnSubscribeActivityLogic.class);
    }

    @Override
    public void requestSubscribeActivity(SubscribeActivityParams params) {
        request(params, SubscribeActivityLogic.class);
    }
}
