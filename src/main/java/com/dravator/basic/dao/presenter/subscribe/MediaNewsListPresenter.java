/*
 * Relays the media news list screen's requests to their logic classes and routes the list replies
 * to the view. The requests cover live lists, push urls, and news lists by type, category or
 * relative. Every forwarded reply is read as NewsContentResult: live lists go to handleLiveList,
 * and the three news list queries share handleMediaNewsList. Failures of any request go to the
 * view with the logic name.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByCategoryLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByRelativeLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestPushUrlLogic;
import com.dravator.basic.dao.logic.subscribe.SearchLiveTypeLogic;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;

/**
 * Sends each request of the MediaNewsList screen to its logic and hands the replies to the view.
 */
public class MediaNewsListPresenter extends BasePresenter<MediaNewsListWrapper.View> implements MediaNewsListWrapper.Presenter {

    public MediaNewsListPresenter(Context context, MediaNewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Branches are checked in order, and a logic name matching none of them is not forwarded.
        if (equalClass(logic, SearchLiveTypeLogic.class)) {
            mView.handleLiveList((NewsContentResult) response);
        } else if (equalClass(logic, GetMediaNewsListByTypeLogic.class)
                || equalClass(logic, GetMediaNewsListByCategoryLogic.class)
                || equalClass(logic, GetMediaNewsListByRelativeLogic.class)) {
            // The three news list logics share one view method, so the view gets no sign of which
            // query the list answers.
            mView.handleMediaNewsList((NewsContentResult) response);
        }
    }

    @Override
    public void requestPushUrl(RequestPushUrlParams params) {
        request(params, RequestPushUrlLogic.class);
    }

    @Override
    public void requestLiveList(SearchLiveTypeParams params) {
        // Live lists use SearchLiveTypeLogic, whose reply goes to handleLiveList.
        request(params, SearchLiveTypeLogic.class);
    }

    /**
     * The three requestMediaNewsList overloads are chosen at compile time by the params type, and
     * each sends its own logic class.
     */
    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {
        request(params, GetMediaNewsListByTypeLogic.class);
    }

    @Override
    public void requestMediaNewsList(GetContentListByCategoryParams params) {
        request(params, GetMediaNewsListByCategoryLogic.class);
    }

    @Override
    public void requestMediaNewsList(GetContentListByRelativeParams params) {
        request(params, GetMediaNewsListByRelativeLogic.class);
    }
}
