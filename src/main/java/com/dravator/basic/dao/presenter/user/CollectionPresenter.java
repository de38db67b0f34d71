/*
 * Handles a paged list of collected items and the removal of items from it. refresh and loadMore
 * set the inherited page counter, then build one list request. Replies come back through
 * handleSuccessReply and failures through handleError. The page counter is shared state: refresh
 * resets it to 1, loadMore raises it before sending, and a failed list request lowers it again.
 * Whether a list reply replaces or extends the screen depends on the page number stored in that
 * request's params, not on the counter's current value.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.RequestCollectListLogic;
import com.dravator.basic.dao.logic.user.CancelNewsCollectionLogic;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CollectListParams;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;

import java.util.ArrayList;

/**
 * Sends each request of the Collection screen to its logic and hands the replies to the view.
 */
public class CollectionPresenter extends BasePresenter<CollectionWrapper.View> implements CollectionWrapper.Presenter {

    public CollectionPresenter(Context context, CollectionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // A failed page after the first is rolled back so the next loadMore asks for the same page
        // again. For example, loadMore moves the counter from 2 to 3, the request fails, and the
        // counter returns to 2; the retry then requests page 3 again. Page 1 is never lowered to
        // 0.
        if (equalClass(logic, RequestCollectListLogic.class) && pageNum > 1) {
            pageNum--;
        }
        // Every error, including a rolled-back page, still reaches the view with the logic name,
        // so the view can tell a list failure from a delete failure.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestCollectListLogic.class)) {
            // A fresh list is built so the view always gets a non-null list, which is empty when
            // the reply carries none.
            ArrayList<CollectionBean> list = new ArrayList<>();
            if (((CollectListResult) response).getList() != null) {
                list.addAll(((CollectListResult) response).getList());
            }
            // Page 1 replaces the list on screen, later pages are appended.
            if (((CollectListParams) params).getPageNum() == 1) {
                mView.handleRefreshList(list);
            } else {
                mView.handleLoadMoreList(list);
            }
        } else if (equalClass(logic, CancelNewsCollectionLogic.class)) {
            // The ids sent with the cancel request are read back from its params and passed with
            // the reply, so the view knows which items to drop.
            mView.handleDeleteSuccess((CommonResponse) response, ((CancelCollectParams) params).getContentIds());
        }
    }

    @Override
    public void refresh() {
        pageNum = 1;
        requestPage();
    }

    @Override
    public void loadMore() {
        // The increment happens before the request is sent; handleError undoes it if this page
        // fails.
        pageNum++;
        requestPage();
    }

    /**
     * Builds the list request from the inherited page counter and page size, so it must run only
     * after refresh or loadMore has set the counter.
     */
    private void requestPage() {
        CollectListParams params = new CollectListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        request(params, RequestCollectListLogic.class);
    }

    @Override
    public void deleteCollection(String id) {
        CancelCollectParams params = new CancelCollectParams();
        params.setContentIds(id);
        request(params, CancelNewsCollectionLogic.class);
    }
}
