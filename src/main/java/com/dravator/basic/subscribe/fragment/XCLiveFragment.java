/*
 * Shows a paged list of live items for one mediaId, swapping a NestedScrollView that holds the
 * empty or error layout against the recycler list. loadData creates the presenter, reads mediaId
 * from the arguments, shows the loading state and calls onRefresh. onRefresh resets pageIndex to
 * 1, and onLoadMore requests the current pageIndex. handleXcList fills the adapter and advances
 * pageIndex, while handleError either shows the error screen or installs a retry on the list. The
 * presenter is destroyed in onDestroyView.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.presenter.subscribe.XcListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.XcWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.XcLiveAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/XCLiveFragment")
public class XCLiveFragment extends BaseLRecyclerViewFragment implements XcWrapper.View {

    /**
     * Assigned in loadData rather than through setPresenter.
     */
    private XcWrapper.Presenter presenter;

    private String mediaId;
    private int type;
    private NestedScrollView scrollView;

    @Override
    public void setPresenter(XcWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean hanleCode, String method, int code, String message) {
        // The refresh or load-more indicator stops even when the request fails.
        recyclerView.refreshComplete(listPageSize);

        // With no items, the error screen replaces the list. With items already shown, the list
        // stays and its footer offers a retry instead.
        if (adapter.getItemCount() <= 0) {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showErrorMessage(message);
        } else {
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            recyclerView.setOnNetWorkErrorListener(() -> retryLoad());
        }
    }

    /**
     * pageIndex is only advanced on success, so the retry requests the same page again.
     */
    private void retryLoad() {
        onLoadMore();
    }

    private void onRetryClick(View v) {
        showLoadingState();

        // Without a mediaId, the loading state stays and no request is made.
        if (!TextUtils.isEmpty(mediaId)) {
            onRefresh();
        }

    }

    @Override
    public void handleXcList(XcLiveBean body) {
        // For example, with 3 pages in total, pageIndex 3 marks the end. The check runs before
        // pageIndex is incremented.
        recyclerView.setNoMore(pageIndex >= body.getPages());
        recyclerView.refreshComplete(listPageSize);

        // Page 1 replaces the items, and later pages append. The increment afterwards makes the
        // next onLoadMore ask for the following page.
        adapter.updateItems(pageIndex == 1, body.getList());
        pageIndex++;

        if (adapter.getItemCount() > 0) {
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // An empty result shows the empty layout with error type 9.
            emptyLayout.setErrorType(9);
        }

    }

    private void requestXcListPage() {
        XcLiveListParams params = new XcLiveListParams();
        params.pageNum = pageIndex;
        params.setMediaId(mediaId);
        presenter.requestXcList(params);

    }

    @Override
    public void itemClick(int position, Object model, View v) {
        XcLiveBean liveBean = (XcLiveBean) model;

        if (liveBean.getCastState() != 0) {
            liveBean.getCastState();
        }

        // The click only posts an AddCountEvent carrying the item's content id.
        EventBus.getDefault().post(new AddCountEvent(liveBean.getContentId(), 18, 0));
    }

    @Override
    protected void loadData() {
        // A new presenter is built on each loadData call.
        presenter = new XcListPresenter(activity, this);
        presenter.start();

        if (scrollView != null) {
            scrollView.setOnClickListener(v -> onRetryClick(v));
        }

        // Arguments come from newsInstance, and the loading screen covers the list until the first
        // response.
        if (getArguments() != null) {
            mediaId = getArguments().getString("mediaId");
            type = getArguments().getInt("type");
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showLoadingState();
        } else {
            showEmptyState();
        }
        // The base class's item decoration is removed, so the rows are drawn without it.
        recyclerView.removeItemDecoration(itemDecoration);
        // The first page is requested even without arguments, in which case mediaId is null.
        onRefresh();
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return new XcLiveAdapter(activity);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    public static XCLiveFragment newsInstance(String mediaId, int type) {
        XCLiveFragment fragment = new XCLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected void showLoadingState() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    protected void initRecyclerView() {
        // scrollView is looked up before the base class setup runs.
        scrollView = rootView.findViewById(R.id.nestedscrollview);
        super.initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes handleXcList replace the adapter's items instead of appending.
        pageIndex=1;
        requestXcListPage();
    }

    @Override
    protected void onLoadMore() {
        requestXcListPage();
    }
}
