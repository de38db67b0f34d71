/*
 * Presents the main news fragment's channel list. Loading goes through ChannelListHelper's
 * asynchronous callback, which passes the result to the view only while mView is non-null. Caching
 * writes the given result through a new LocalDataManager. Errors reported to this presenter are
 * ignored.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;

public class MainNewsFragmentPresenter extends BasePresenter<MainNewsFragmentWrapper.View> implements MainNewsFragmentWrapper.Presenter {

    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void requestChannelResult(ChannelListParams params) {
        ChannelListHelper.loadChannelListAsync(context, params, new ChannelListHelper.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                if (mView != null) {
                    mView.handleChannelResult(result);

                }
            }
        });
    }

    @Override
    public void cacheChannelResult(ChannelListParams params, ChannelListResult result) {
        new LocalDataManager(context).saveChannelList(params, result);
    }

    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {

    }
}
