package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SelectLocationActivity screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SelectLocationActivityWrapper {
    interface Presenter extends IBasePresenter {
        void requestChannelListByCode(ChannelListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleChannelListByCode(ChannelListResult channelListResult);
    }
}
