/*
 * Requests the gathered content list of a media through RequestMediaContentGatherListLogic and
 * passes the reply, read as MediaContentListGatherResult, to the view. Errors go to the view
 * unchanged with the logic name.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentGatherListLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaGatherNewsListWrapper;

/**
 * Sends each request of the MediaGatherNewsList screen to its logic and hands the replies to the view.
 */
public class MediaGatherNewsListPresenter extends BasePresenter<MediaGatherNewsListWrapper.View> implements MediaGatherNewsListWrapper.Presenter {

    public MediaGatherNewsListPresenter(Context context, MediaGatherNewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only the gather-list logic has a branch; a reply under any other logic name is ignored.
        if (equalClass(logic, RequestMediaContentGatherListLogic.class)) {
            mView.handleContentGatherList((MediaContentListGatherResult) response);
        }
    }

    @Override
    public void requestContentGatherList(MediaGatherListParams params) {
        // The caller's params go to the logic as they are, so any paging is whatever the caller
        // set in them.
        request(params, RequestMediaContentGatherListLogic.class);
    }
}
