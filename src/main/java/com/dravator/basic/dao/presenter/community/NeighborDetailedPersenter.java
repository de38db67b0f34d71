/*
 * Backs the neighbour post detail view. It loads the post, pages through its comments and adds or
 * removes a praise on a comment. Every request carries the current user ID from UserInfoManager,
 * read at the moment of the call. Comment paging uses the inherited pageNum, pageSize and total,
 * which the comment reply moves on. Praise replies have no success branch here, and the failures
 * of any logic except the detail load go to the generic handler.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.community.NeighborAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.community.NeighborDelCommentPraiseLogic;
import com.dravator.basic.dao.logic.community.NeighborDetailedCommentLogic;
import com.dravator.basic.dao.logic.community.NeighborDetailedLogic;
import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.NeighborDetailedWrapper;

/**
 * Sends each request of the NeighborDetailed screen to its logic and hands the replies to the view.
 */
public class NeighborDetailedPersenter extends BasePresenter<NeighborDetailedWrapper.View> implements NeighborDetailedWrapper.Presenter {

    public NeighborDetailedPersenter(Context context, NeighborDetailedWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Only a failed detail load gets its own view method, with just the message.
        if (equalClass(logic, NeighborDetailedLogic.class)) {
            mView.setNeighborDetailedFailure(msg);
            return;
        }
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, NeighborDetailedLogic.class)) {
            // The whole CommunityDetailResponse is handed to the view.
            mView.setNeighborDetailedInfo((CommunityDetailResponse) response);
        } else if (equalClass(logic, NeighborDetailedCommentLogic.class)) {
            NeighborDetailedListResponse result = (NeighborDetailedListResponse) response;
            total = result.getTotal();
            // The reply is a refresh when the page sent was "1", so the view then replaces its
            // comment list.
            boolean isRefresh = "1".equals(((NeighborDetailedCommentParams) params).getPageNum());
            // Example: the sent page is "3", so pageNum becomes 4 for the next load-more call.
            pageNum = Integer.parseInt(((NeighborDetailedCommentParams) params).getPageNum()) + 1;
            mView.setNeighborDetailedCommentData(isRefresh, result.getList());
        }
    }

    @Override
    public void setNeighborDetailedInfo(String detailedKey) {
        NeighborDetailedParams params = new NeighborDetailedParams();
        params.setContentId(detailedKey);
        // The user ID is fetched on each call and not cached in this presenter.
        params.setUserId(UserInfoManager.getInstance().getUserId());
        request(params, NeighborDetailedLogic.class);
    }

    @Override
    public void setAddReadCount(String detailedKey) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void setNeighborDetailedComment(boolean arg0, String detailedKey) {
        // Passing true restarts the comments at page 1; false keeps the pageNum left by the last
        // reply.
        if (arg0) {
            pageNum = 1;
        }
        NeighborDetailedCommentParams params = new NeighborDetailedCommentParams();
        params.setContentId(detailedKey);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        params.setPageNum(pageNum + "");
        params.setPageSize(pageSize + "");
        request(params, NeighborDetailedCommentLogic.class);
    }

    @Override
    public void setAddCommentPraise(String getId) {
        // Adding and removing a praise build the same params and differ only in the logic sent.
        request(praiseParams(getId), NeighborAddCommentPraiseLogic.class);
    }

    @Override
    public void setDelCommentPraise(String getId) {
        request(praiseParams(getId), NeighborDelCommentPraiseLogic.class);
    }

    /**
     * The ID passed in is used as the comment ID, and the current user is attached as the one who
     * praises.
     */
    private CommentPraiseParams praiseParams(String commentId) {
        CommentPraiseParams params = new CommentPraiseParams();
        params.setCommentId(commentId);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        return params;
    }
}
