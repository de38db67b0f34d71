/*
 * Activity base that sets up a refreshable list from either the ActivityBaseRecyclerViewBinding or
 * a layout holding the recyclerView and refreshLayout ids. Subclasses give the adapter and may
 * replace the divider or layout manager. The refresh and load-more callbacks only record paging
 * state: refreshing, pageIndex and hasNoMoreData; the subclass calls super and then requests the
 * page. After the request, finishLoading reads that state to choose which refresh-layout finish
 * call to make. loadData starts the first page through onRefresh.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

public abstract class BaseRecyclerViewActivity<VB extends ViewBinding> extends BaseTitleActivity<VB> implements OnRefreshLoadMoreListener, OnItemClickListener {

    protected RecyclerView recyclerView;

    protected BaseQuickAdapter adapter;

    protected RefreshLayout refreshLayout;

    /**
     * Page number for the next request: onRefresh sets it to 1 and each onLoadMore adds one.
     */
    protected int pageIndex = 1;

    /**
     * True for a refresh and false for load-more; finishLoading uses it to choose which
     * refresh-layout call to make.
     */
    protected boolean refreshing = true;

    /**
     * Set through noMoreData; both callbacks clear it before a new request.
     */
    protected boolean hasNoMoreData = false;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The title activity's top and bottom areas are hidden, leaving only the list.
        topView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);

        // The generated binding class gives typed fields; any other binding must use the same view
        // ids, looked up by findViewById.
        if (binding instanceof ActivityBaseRecyclerViewBinding) {
            ActivityBaseRecyclerViewBinding recyclerBinding = (ActivityBaseRecyclerViewBinding) binding;
            recyclerView = recyclerBinding.recyclerView;
            refreshLayout = recyclerBinding.refreshLayout;
        } else {
            View rootView = binding.getRoot();
            recyclerView = rootView.findViewById(R.id.recyclerView);
            refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        }

        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        // A subclass can return null from createItemDecoration to get no divider.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (refreshLayout != null) {
            // Load-more starts disabled; subclasses must enable it to get onLoadMore calls.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * Needs a non-null refreshLayout. Example: during load-more with hasNoMoreData true,
     * finishLoadMoreWithNoMoreData is called and the footer shows the end of the list.
     */
    protected void finishLoading() {
        if (!refreshing) {
            if (hasNoMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            if (hasNoMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Nullable
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected abstract BaseQuickAdapter createAdapter();

    @Override
    protected void loadData() {
        super.loadData();
        // The first page is loaded through the same path as a manual pull-to-refresh.
        onRefresh(refreshLayout);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        refreshing = true;
        pageIndex = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        refreshing = false;
        // Example: after the first page pageIndex is 1, and the first load-more makes it 2.
        pageIndex++;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
        @NonNull View view,
        int position) {

    }

    public void noMoreData(boolean noMoreData) {
        hasNoMoreData = noMoreData;
    }
}
