/*
 * Pairs a presenter that requests or caches a channel list with a view that is handed a
 * ChannelListResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MainNewsFragmentWrapper {
    interface Presenter extends IBasePresenter {
        void requestChannelResult(ChannelListParams params);
        /**
         * Unlike requestChannelResult, takes a ChannelListResult as input besides the params.
         */
        void cacheChannelResult(ChannelListParams params, ChannelListResult channelResponse);
    }

    interface View extends IBaseView<Presenter> {
        void handleChannelResult(ChannelListResult result);
    }
}
