/*
 * Shows a paged list of practice activities in the base class's recycler, each row bound as
 * TYPE_ACTION_PRACTICE. loadData, onRefresh and onLoadMore all go through loadPage, which requests
 * listPageSize items for a given page. handleActionList replaces the items on page 1 or appends
 * them otherwise, then updates the no-more flag and the empty layout. handleError shows either a
 * network error layout or a toast, and tapping a row opens the action detail route with the item's
 * id.
 */
package com.dravator.basic.civilization.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.model.response.practice.PraticeActionBean;
import com.dravator.basic.dao.presenter.practice.ActionPracticeListPresenter;
import com.dravator.basic.dao.wrapper.practice.ActionPracticeListWrapper;

@Route(path = "/civilization/ActionPracticeFragment")

public class ActionPracticeFragment extends BaseLRecyclerViewFragment implements ActionPracticeListWrapper.View {


    public static ActionPracticeFragment newInstance() {
        ActionPracticeFragment newsListFragment = new ActionPracticeFragment();
        Bundle bundle = new Bundle();
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    protected void onLoadMore() {
        // Requests the page after pageIndex, which moves only when a response arrives, so a failed
        // load asks for the same page again next time.
        loadPage(pageIndex + 1);
    }

    @Override
    public void handleActionList(PracticeActionResponse listResponse) {
        // The page number comes from the response, and it decides between replace and append.
        // Example: pageNum 3 with pages 3 appends the items and sets no-more.
        pageIndex = listResponse.getPageNum();
        adapter.updateItems(pageIndex == 1, listResponse.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize, listResponse.getPages());
        recyclerView.setNoMore(pageIndex >= listResponse.getPages());
        // Checked after the update, so an empty first page sets error type 9 instead of leaving
        // the layout hidden.
        if (adapter.getItemCount() == 0)
            emptyLayout.setErrorType(9);
    }

    @Override
    public void handleError(boolean isRefresh, String requestTag, int circleType, String err) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        // With nothing listed, a failure shows the network error layout; with items already listed
        // only a toast appears and the items stay visible.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.show(err);
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // Items are cast to PraticeActionBean, so the list must hold only that type.
        PraticeActionBean actionBean = (PraticeActionBean) item;
        ARouter.getInstance().build("/civilization/actionDetailActivity").withString("action_id", actionBean.getId()).navigation();

    }

    @Override
    protected void loadData() {
        // The loading layout stays until the list or error callback replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(pageIndex);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // The adapter is raw-typed; setViewType makes every row use the practice holder before the
        // base class binds anything.
        actionAdapter = new ActionAdapter(context);
        actionAdapter.setViewType(ActionAdapter.TYPE_ACTION_PRACTICE);
        return actionAdapter;
    }


    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    private ActionPracticeListWrapper.Presenter presenter;
    private ActionAdapter actionAdapter;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resets pageIndex to 1 before loading, so the response replaces the list instead of
        // appending to it.
        loadPage(pageIndex = 1);
    }

    /**
     * The presenter is created lazily so that an injected one is kept. The page size is always
     * listPageSize.
     */
    void loadPage(int pageNum) {
        if (presenter == null) {
            presenter = new ActionPracticeListPresenter(getContext(), this);

        }
        ListParams listParams = new ListParams();
        listParams.setPageSize(listPageSize);
        listParams.setPageNum(pageNum);
        presenter.requestActionPracticeList(listParams);
    }

    @Override
    public void setPresenter(ActionPracticeListWrapper.Presenter presenter) {
        this.presenter=presenter;
    }
}
