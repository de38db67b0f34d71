/*
 * Fetches a related recommendation list. getRecommendList passes GetRelatedRecomListParams to the
 * base class request with GetRelatedRecomListLogic. A reply from that logic reaches the view
 * through handleResult as a NewsContentResult.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * Sends each request of the RelatedRecomList screen to its logic and hands the replies to the view.
 */
public class RelatedRecomListPresenter extends BasePresenter<RelatedRecomListWrapper.View> implements RelatedRecomListWrapper.Presenter {

    public RelatedRecomListPresenter(Context context, RelatedRecomListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // No error filtering happens here; every failure goes straight to the view with its logic
        // name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The reply is cast to NewsContentResult and any other logic name is ignored. A reply of a
        // different type would throw ClassCastException.
        if (equalClass(logic, GetRelatedRecomListLogic.class)) {
            mView.handleResult((NewsContentResult) response);
        }
    }

    @Override
    public void getRecommendList(GetRelatedRecomListParams param) {
        request(param, GetRelatedRecomListLogic.class);
    }
}
