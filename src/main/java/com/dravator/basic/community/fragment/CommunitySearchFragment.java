/*
 * Shows community posts that match a search keyword, fed by CommunitySearchPresenter, which
 * answers through setNeighborTotalList or handleError. The keyword comes from the search_key
 * argument in loadData. setSearchData can later replace it, pass it to the adapter and restart
 * from the first page. Refresh and load-more reuse the stored keyword with true and false, and
 * load-more stops once the adapter count reaches the presenter's total.
 */
package com.dravator.basic.community.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.adapter.CommunityListAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.presenter.community.CommunitySearchPresenter;
import com.dravator.basic.dao.wrapper.community.CommunitySearchWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/community/fragment/CommunitySearchFragment")
public class CommunitySearchFragment extends BaseLRecyclerViewFragment implements CommunitySearchWrapper.View {
    private CommunitySearchPresenter presenter;
    /**
     * The current keyword; every request and the adapter's highlight keyword use this value.
     */
    private String searchKey;

    @Override
    public void itemClick(int position, Object itemData, View view) {
        CommunityListBean item = ((CommunityListBean) itemData);
        ARouter.getInstance().build("/community/activity/NeighborDetailedActivity")
                .withString("detailed_key", item.getId())
                .navigation();
    }

    @Override
    protected void loadData() {
        if (getArguments() != null) {
            searchKey = getArguments().getString("search_key");
        }
        // A new presenter is created on each loadData call.
        presenter = new CommunitySearchPresenter(activity, this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter != null) {
            presenter.requestSearchCommunity(true, searchKey);
        }
        ((CommunityListAdapter) adapter).setKeyword(searchKey);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // Built with context, while the community list fragment passes activity to the same
        // adapter.
        return new CommunityListAdapter(context);
    }

    @Override
    public void onRefresh() {
        recyclerView.setNoMore(false);
        // Reopens paging and asks for the first page again with the stored keyword.
        presenter.requestSearchCommunity(true, searchKey);
    }

    @Override
    protected void onLoadMore() {
        presenter.requestSearchCommunity(false, searchKey);
    }

    @Override
    public void handleError(boolean isRefresh, String errorCode, int responseCode, String message) {
        recyclerView.refreshComplete(pageSize);
        // When rows are already shown, an error hides the empty layout; with no rows it shows type
        // 7.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? EmptyLayout.HIDE_LAYOUT : 7);
    }

    @Override
    public void setNeighborTotalList(boolean isRefresh, List<CommunityListBean> communityBeanTotalList) {
        recyclerView.refreshComplete(pageSize);
        if (isRefresh) {
            // An empty first page clears the adapter and sets the empty layout before returning.
            if (communityBeanTotalList == null || communityBeanTotalList.size() <= 0) {
                adapter.updateItems(true, new ArrayList<CommunityListBean>());
                emptyLayout.setErrorType(7);
                return;
            }
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // Reached only with a non-empty refresh page or with any load-more page; isRefresh decides
        // whether the items replace the old rows or are appended.
        adapter.updateItems(isRefresh, communityBeanTotalList);
        if (adapter.getItemCount() >= presenter.getTotal()) {
            recyclerView.setNoMore(true);
        }
    }

    /**
     * Switches to a new keyword: it reopens paging, updates the adapter's keyword and requests the
     * first page, so the presenter must already exist from loadData.
     */
    public void setSearchData(String keyword) {
        searchKey = keyword;
        recyclerView.setNoMore(false);
        ((CommunityListAdapter) adapter).setKeyword(keyword);
        presenter.requestSearchCommunity(true, keyword);
    }

    @Override
    public void setPresenter(CommunitySearchWrapper.Presenter presenter) {
        this.presenter = (CommunitySearchPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


}
