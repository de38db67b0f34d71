/*
 * Searches community posts by keyword one page at a time. The paging state is the inherited
 * pageNum, pageSize and total. requestSearchCommunity sends the current page for the keyword. The
 * reply records total, decides whether it was the first page from the page it sent, and moves
 * pageNum one page on. Errors pass through unchanged.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.CommunitySearchLogic;
import com.dravator.basic.dao.model.params.community.CommunitySearchParams;
import com.dravator.basic.dao.model.response.community.CommunityListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunitySearchWrapper;

/**
 * Sends each request of the CommunitySearch screen to its logic and hands the replies to the view.
 */
public class CommunitySearchPresenter extends BasePresenter<CommunitySearchWrapper.View> implements CommunitySearchWrapper.Presenter {

    public CommunitySearchPresenter(Context context, CommunitySearchWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // On failure pageNum stays where it was, so a retry asks for the same page.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void requestSearchCommunity(boolean arg0, String searchKey) {
        // A true flag resets to page 1; a false one continues from the page the last reply set.
        if (arg0) {
            pageNum = 1;
        }
        CommunitySearchParams params = new CommunitySearchParams();
        // The keyword is not kept here, so load-more calls must pass the same searchKey again.
        params.setKeyword(searchKey);
        params.setPageNum(pageNum + "");
        params.setPageSize(pageSize + "");
        request(params, CommunitySearchLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, CommunitySearchLogic.class)) {
            CommunityListResponse result = (CommunityListResponse) response;
            total = result.getTotal();
            // Refresh comes from the page number sent with this request: "1" means the view
            // replaces its list and does not append.
            boolean isRefresh = "1".equals(((CommunitySearchParams) params).getPageNum());
            // Example: the sent page is "2", so pageNum becomes 3; the string always comes from an
            // int, so parseInt gets a valid number.
            pageNum = Integer.parseInt(((CommunitySearchParams) params).getPageNum()) + 1;
            mView.setNeighborTotalList(isRefresh, result.getList());
        }
    }
}
