/*
 * Loads one child plate's community posts a page at a time for the item view. The inherited
 * pageNum, pageSize and total hold the paging state between calls. requestCommunityListResult
 * sends the current page. The success reply sets total, works out whether that page was the first,
 * moves pageNum past it and gives the list to the view. Errors pass through unchanged.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.CommunityListLogic;
import com.dravator.basic.dao.model.params.community.CommunityListParams;
import com.dravator.basic.dao.model.response.community.CommunityListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunityItemWrapper;

/**
 * Sends each request of the CommunityItem screen to its logic and hands the replies to the view.
 */
public class CommunityItemPresenter extends BasePresenter<CommunityItemWrapper.View> implements CommunityItemWrapper.Presenter {

    public CommunityItemPresenter(Context context, CommunityItemWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // A failed page leaves pageNum unchanged, so the next call asks for the same page again.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void requestCommunityListResult(boolean arg0, String childPlateId) {
        // A refresh starts again from page 1; each reply moves pageNum on.
        if (arg0) {
            pageNum = 1;
        }
        CommunityListParams params = new CommunityListParams();
        params.setChildPlateId(childPlateId);
        // The page number and size travel as strings because the params store them that way.
        params.setPageNum(pageNum + "");
        params.setPageSize(pageSize + "");
        request(params, CommunityListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, CommunityListLogic.class)) {
            CommunityListResponse result = (CommunityListResponse) response;
            // total is kept from each reply.
            total = result.getTotal();
            // Refresh is read from the page that was actually sent, not from the current pageNum.
            // Example: a refresh sends "1", so this is true and the view replaces its list.
            boolean isRefresh = "1".equals(((CommunityListParams) params).getPageNum());
            // Next page is the sent page plus one: after "1" pageNum becomes 2, and a following
            // non-refresh call sends "2", which then sets pageNum to 3.
            pageNum = Integer.parseInt(((CommunityListParams) params).getPageNum()) + 1;
            mView.setCommunityListList(isRefresh, result.getList());
        }
    }
}
