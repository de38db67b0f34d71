/*
 * Pages through a collection list and removes entries from it. refresh sets the inherited pageNum
 * to 1 and loadMore increments it; both then call requestPage, which builds MineCollectionParams
 * from pageNum and the inherited pageSize. If a list request fails, pageNum steps back.
 * handleSuccessReply reads the page number from the params of the reply, not from pageNum, to pick
 * the view callback. Delete replies pass the content id from their params to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.CancelMediaCollectionLogic;
import com.dravator.basic.dao.logic.user.CollectionMediaListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;

import java.util.ArrayList;

/**
 * Sends each request of the CollectionMedia screen to its logic and hands the replies to the view.
 */
public class CollectionMediaPresenter extends BasePresenter<CollectionMediaWrapper.View> implements CollectionMediaWrapper.Presenter {

    public CollectionMediaPresenter(Context context, CollectionMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Example: after refresh and two loadMore calls, pageNum is 3. If that page fails, pageNum
        // drops to 2, so the next loadMore asks for page 3 again. At page 1 it stays 1, and delete
        // errors leave it alone.
        if (equalClass(logic, CollectionMediaListByUserLogic.class) && pageNum > 1) {
            pageNum--;
        }
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, CollectionMediaListByUserLogic.class)) {
            ArrayList<CollectionMediaBean> list = new ArrayList<>();
            // A null list from the response becomes an empty list, so the view always receives a
            // non-null list.
            if (((CollectionMediaResponse) response).getList() != null) {
                list.addAll(((CollectionMediaResponse) response).getList());
            }
            // Page 1 replaces the list on screen, later pages are appended.
            if (((MineCollectionParams) params).getPageNum() == 1) {
                mView.handleRefreshList(list);
            } else {
                mView.handleLoadMoreList(list);
            }
        } else if (equalClass(logic, CancelMediaCollectionLogic.class)) {
            mView.handleDeleteSuccess((CommonResponse) response, ((CancelMediaCollectionParams) params).getContentId());
        }
    }

    @Override
    public void refresh() {
        pageNum = 1;
        requestPage();
    }

    @Override
    public void loadMore() {
        pageNum++;
        requestPage();
    }

    private void requestPage() {
        MineCollectionParams params = new MineCollectionParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        request(params, CollectionMediaListByUserLogic.class);
    }

    @Override
    public void deleteCollection(String id, String mediaId) {
        // The user id is read from UserInfoManager at call time rather than kept in this
        // presenter.
        request(new CancelMediaCollectionParams(id, UserInfoManager.getInstance().getUserId(), mediaId),
                CancelMediaCollectionLogic.class);
    }
}
