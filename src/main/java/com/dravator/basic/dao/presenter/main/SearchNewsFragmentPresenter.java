/*
 * Loads channel contents or type-filtered search results through the inherited request and
 * delivers each successful reply to the View's channel-contents callback. The channel request
 * picks between two logic classes by whether a channel id is set, and handleSuccessReply accepts
 * replies from all three logic classes. Errors pass to the View unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.ClassifySearchNewsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsV2Logic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

public class SearchNewsFragmentPresenter extends BasePresenter<SearchNewsFragmentWrapper.View> implements SearchNewsFragmentWrapper.Presenter {

    public SearchNewsFragmentPresenter(Context context, SearchNewsFragmentWrapper.View mView) {
        super(context, mView);
    }


    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        // Names are compared ignoring case, and both channel logic versions reach the same
        // callback, so the view cannot tell which one answered.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(requestLogic) || GetChannelAllContentsV2Logic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleChannelAllContentsResult((NewsContentResult) result);
        }else if(ClassifySearchNewsLogic.class.getName().equalsIgnoreCase(requestLogic)){
            mView.handleChannelAllContentsResult((NewsContentResult) result);
        }
    }

    @Override
    public void requestNewsListByType(ClassifySearchNewsParam params) {
        request(params,ClassifySearchNewsLogic.class);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        // TextUtils.isEmpty is true for null and for an empty string, so a missing channel id goes
        // to GetChannelAllContentsV2Logic while any non-empty id such as "12" goes to
        // GetChannelAllContentsLogic.
        if (TextUtils.isEmpty(params.getChannelId())) {
            request(params,GetChannelAllContentsV2Logic.class);
        } else {
            request(params,GetChannelAllContentsLogic.class);
        }
    }

}
