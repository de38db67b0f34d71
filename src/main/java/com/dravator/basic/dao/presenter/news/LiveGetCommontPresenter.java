/*
 * Loads pages of live comments. requestCommentList passes its params to BasePresenter.request with
 * RequestLiveCommentListLogic, and the successful reply is stamped with the requested page number
 * before it reaches handleCommentList. Errors go straight to the view.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestLiveCommentListLogic;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveGetCommentWrapper;

public class LiveGetCommontPresenter extends BasePresenter<LiveGetCommentWrapper.View> implements LiveGetCommentWrapper.Presenter {

    public LiveGetCommontPresenter(Context context, LiveGetCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        if (RequestLiveCommentListLogic.class.getName().equals(requestLogic)) {
            LiveCommentListParams commentListParams = (LiveCommentListParams) param;
            LiveCommentListResult commentListResult = (LiveCommentListResult) result;
            // The page number comes from the request params, not the reply, so the view knows
            // which page this result answers; a request for page 3 yields a result with pageNum 3.
            // The params cast holds because requestCommentList is the only sender of this logic
            // here.
            commentListResult.setPageNum(commentListParams.getPageNum());
            mView.handleCommentList(commentListResult);
        }
    }

    @Override
    public void requestCommentList(LiveCommentListParams params) {
        request(params, RequestLiveCommentListLogic.class);
    }
}
