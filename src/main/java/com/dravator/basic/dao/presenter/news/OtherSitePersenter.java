/*
 * Fetches information about an external site. requestOtherSiteInfo sends OtherSiteParams through
 * request with OtherSiteLogic, and handleSuccessReply hands the OtherSiteResult to the view once
 * the action equals that class's name. Failures go to the view through handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.OtherSiteWrapper;

/**
 * 获取外部站点信息
 */
public class OtherSitePersenter extends BasePresenter<OtherSiteWrapper.View> implements OtherSiteWrapper.Presenter {


    public OtherSitePersenter(Context context, OtherSiteWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String action, int code, String desc) {
        mView.handleError(isNetworkError, action, code, desc);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        // Only a reply for OtherSiteLogic is cast and delivered. Any other action is dropped, so
        // this cast never sees a result from a different logic class.
        if (OtherSiteLogic.class.getName().equals(action)) {
            mView.handleOtherSiteInfo((OtherSiteResult) result);
        }
    }


    @Override
    public void requestOtherSiteInfo(OtherSiteParams otherSiteParams) {
        request(otherSiteParams, OtherSiteLogic.class);
    }
}
