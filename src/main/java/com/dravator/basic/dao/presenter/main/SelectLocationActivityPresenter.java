/*
 * Loads a channel list for the given params with ChannelListHelper instead of the inherited
 * request, and hands the ChannelListResult to the View from the callback; errors are forwarded
 * unchanged. No handleSuccessReply is overridden here, since the result comes back through the
 * lambda.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;

public class SelectLocationActivityPresenter extends BasePresenter<SelectLocationActivityWrapper.View> implements SelectLocationActivityWrapper.Presenter {

    public SelectLocationActivityPresenter(Context context, SelectLocationActivityWrapper.View mView) {
        super(context, mView);
    }


    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }


    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        ChannelListHelper.loadChannelListAsync(context, params, (ChannelListResult channelListResult) -> {
            // The load completes later; if mView is null by then, the result is discarded.
            if (mView != null) {
                mView.handleChannelListByCode(channelListResult);
            }
        });
    }
}
