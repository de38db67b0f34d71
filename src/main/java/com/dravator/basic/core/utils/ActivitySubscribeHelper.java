/*
 * Wraps a calendar subscribe presenter so that a screen can subscribe to or unsubscribe from one
 * activity by content id, and hear the result through a callback. toggleSubscription picks the
 * request from the state it is given. The presenter then calls back into the View methods here,
 * which store the new state and pass a message and that state to the callback. State 2 sends a
 * subscribe request and state 3 an unsubscribe, and each success hands back the other value.
 * releasePresenter must be called when the screen goes away, and toggleSubscription must not be
 * called after it.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.SubscribeActivityParams;
import com.dravator.basic.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.dravator.basic.dao.presenter.subscribe.CalendarSubscribePresenter;
import com.dravator.basic.dao.wrapper.subscribe.CalendarSubscribeWrapper;

public class ActivitySubscribeHelper implements CalendarSubscribeWrapper.View {

    private Activity activity;

    private SubscribeCallback callback;

    private CalendarSubscribePresenter presenter;

    private int subscribeState;


    /**
     * Kept private so that every instance is built with a presenter and a callback.
     */
    private ActivitySubscribeHelper() {
    }

    public ActivitySubscribeHelper(Activity activity, SubscribeCallback callback) {
        this.activity = activity;
        // The presenter gets this helper as its View, so request results arrive in the handle
        // methods below.
        presenter = new CalendarSubscribePresenter(activity, this);
        this.callback = callback;
    }

    /**
     * State 3 sends an unsubscribe request and state 2 a subscribe request; any other value, such
     * as 0 or 1, sends nothing and only shows the fixed message. The user id is read from
     * UserInfoManager on each call, not cached.
     */
    public void toggleSubscription(String contentId, int state) {
        if (state == 3) {//取消订阅
            UnsubscribeActivityParams unsubscribeActivityParams = new UnsubscribeActivityParams();
            unsubscribeActivityParams.setContentId(contentId);
            unsubscribeActivityParams.setUserId(UserInfoManager.getInstance().getUserId());
            presenter.requestUnSubscribeActivity(unsubscribeActivityParams);
        } else if (state == 2) {//订阅
            SubscribeActivityParams params = new SubscribeActivityParams();
            params.setContentId(contentId);
            params.setUserId(UserInfoManager.getInstance().getUserId());
            presenter.requestSubscribeActivity(params);
        } else {
            callback.showMessage("该活动已结束，无法订阅");
        }
    }

    public void releasePresenter() {
        if (presenter != null) {
            // Nulling the field after destroy makes a second call do nothing.
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(CalendarSubscribeWrapper.Presenter presenter) {
        // The cast means only a CalendarSubscribePresenter may be passed; any other Presenter type
        // throws ClassCastException.
        this.presenter = (CalendarSubscribePresenter) presenter;
    }

    @Override
    public void handleError(boolean isSub, String message, int subscribeState, String toastStr) {
        // Only the toast text reaches the callback, and the stored state is left unchanged on
        // failure.
        callback.showMessage(toastStr);
    }

    @Override
    public void handleSubscribeActivity(CommonResponse response) {
        // After a subscribe succeeds the callback gets 3, so passing that back to
        // toggleSubscription unsubscribes.
        subscribeState = 3;
        callback.onSubscribeStateChanged("已加入日历", subscribeState);

    }

    @Override
    public void handleUnSubscribeActivity(CommonResponse response) {
        // Sets the state back to 2, so the next toggle subscribes again.
        subscribeState = 2;
        callback.onSubscribeStateChanged("已取消加入日历", subscribeState);
    }

    public interface SubscribeCallback {
        void showMessage(String toastStr);

        void onSubscribeStateChanged(String toastStr, int subscribeState);
    }
}
