/*
 * Serves a reporter live view with seven requests, covering collect, praise, comments, the danmaku
 * list and the live detail. Each request is sent through the inherited request with its own logic
 * class. handleSuccessReply matches the reply's logic name, casts the response to that logic's
 * type and calls the matching view method. Collect and uncollect share MediaAddCollectParams, and
 * praise and unpraise share AddPraiseParams, so for those pairs the logic class alone decides add
 * versus delete. Most logics come from the subscribe package, while the comment list logic is in
 * the user package. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.AddReporterLiveCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.user.RequestReporterLiveCommentListLogic;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ReporterLiveWrapper;

/**
 * Sends each request of the ReporterLive screen to its logic and hands the replies to the view.
 */
public class ReporterLivePresenter extends BasePresenter<ReporterLiveWrapper.View> implements ReporterLiveWrapper.Presenter {

    public ReporterLivePresenter(Context context, ReporterLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // With seven requests on one screen, the logic name passed here is what identifies the
        // failed action.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Add collect, delete collect and add comment each yield only a CommonResponse, so these
        // three branches carry no payload beyond the base response.
        if (equalClass(logic, MediaAddCollectLogic.class)) {
            mView.handleAddCollect((CommonResponse) response);
        } else if (equalClass(logic, MediaDelCollectLogic.class)) {
            mView.handleDelCollect((CommonResponse) response);
        } else if (equalClass(logic, MediaAddPraiseLogic.class)) {
            // Both praise branches cast to NewsPraiseBean, a type from the news package, even
            // though the logics are media praise logics.
            mView.handleAddPrise((NewsPraiseBean) response);
        } else if (equalClass(logic, MediaDelPraiseLogic.class)) {
            mView.handleDelPrise((NewsPraiseBean) response);
        } else if (equalClass(logic, AddReporterLiveCommentLogic.class)) {
            mView.handleAddComment((CommonResponse) response);
        } else if (equalClass(logic, RequestReporterLiveCommentListLogic.class)) {
            // The list reply is cast to ReporterLiveCommentListResponse and passed to
            // handleDanmukuList, which is named differently from the requestDanmakuList that
            // triggers it.
            mView.handleDanmukuList((ReporterLiveCommentListResponse) response);
        } else if (equalClass(logic, RequestMediaContentDetailLogic.class)) {
            // The live detail comes from the general media content detail logic and arrives as a
            // MediaBean.
            mView.handleLiveDetail((MediaBean) response);
        }
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    /**
     * This takes the same params type as mediaAddCollect, so one params object can drive both
     * collecting and uncollecting.
     */
    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    /**
     * This shares AddPraiseParams with mediaAddPraise, and its reply is likewise a NewsPraiseBean.
     */
    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void addReporterLiveComment(AddReporterCommentParams params) {
        request(params, AddReporterLiveCommentLogic.class);
    }

    @Override
    public void requestDanmakuList(ReporterLiveCommentListParams params) {
        // The reply is matched under RequestReporterLiveCommentListLogic and delivered to
        // handleDanmukuList.
        request(params, RequestReporterLiveCommentListLogic.class);
    }

    @Override
    public void requestLiveDetail(MediaContentDetailParams mediaContentDetailParams) {
        // The detail is requested with MediaContentDetailParams, and its reply is routed to
        // handleLiveDetail as a MediaBean.
        request(mediaContentDetailParams, RequestMediaContentDetailLogic.class);
    }
}
