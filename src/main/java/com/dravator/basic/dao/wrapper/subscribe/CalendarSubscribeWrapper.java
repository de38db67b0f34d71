package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.SubscribeActivityParams;
import com.dravator.basic.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the CalendarSubscribe screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CalendarSubscribeWrapper {
    interface Presenter extends IBasePresenter {
        void requestUnSubscribeActivity(UnsubscribeActivityParams unsubscribeActivityParams);
        void requestSubscribeActivity(SubscribeActivityParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleSubscribeActivity(CommonResponse response);
        void handleUnSubscribeActivity(CommonResponse response);
    }
}
