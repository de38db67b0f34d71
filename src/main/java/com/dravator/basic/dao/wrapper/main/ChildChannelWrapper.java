package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ChildChannel screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ChildChannelWrapper {
    interface Presenter extends IBasePresenter {
        void requestChannelListByCode(ChannelListParams channelListParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleChannelListByCode(ChannelListResult channelListResult);
    }
}
