/*
 * Base list fragment built on BaseFragment, with a fixed layout. initWidget finds the list,
 * refresh layout and empty layout in the view, wires the adapter and listeners, and applies the
 * refresh mode. The refresh callbacks set pageNum, isRefresh and noMoreData. Subclasses fetch that
 * page, call noMoreData(true) when the last page has come, and then call hideLoading, which picks
 * the finishing animation from both flags.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * List fragment of the sdk screens: a paged list in a refresh layout over an empty layout, like
 * VBaseRecyclerViewActivity. onRefresh and onLoadMore only move the paging state; subclasses call
 * super and then load the page.
 */
public abstract class BaseRecyclerFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemClickListener {
    protected int pageNum = 1;
    protected boolean isRefresh = true;
    /**
     * Reset to false by every refresh and load-more, so it has to be set after a page arrives and
     * before hideLoading.
     */
    protected boolean noMoreData = false;
    protected RefreshMode refreshMode = RefreshMode.BOTH;
    protected RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;
    protected EmptyLayout emptyLayout;
    protected BaseQuickAdapter adapter;

    protected abstract BaseQuickAdapter getRecyclerAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    @Override
    protected int getLayoutId() {
        // Implements BaseFragment's abstract layout hook, so subclasses get this layout unless
        // they override it and keep the same ids.
        return R.layout.fragment_base_refresh_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Runs from onViewCreated, when getView already returns the inflated root, so the lookups
        // below find the views.
        View root = getView();
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        emptyLayout = root.findViewById(R.id.empty_layout);
        // Tapping the empty layout shows the loading state and starts a pull-down reload through
        // onRefresh, which subclasses override to fetch.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh(refreshLayout);
        });
        adapter = getRecyclerAdapter();
        // Item clicks land in onItemClick, which is empty here until a subclass overrides it.
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Applies the field's value after the listener is set; NONE turns off both directions.
        setRefreshMode(refreshMode);
    }

    protected void setRefreshMode(RefreshMode mode) {
        refreshMode = mode;
        refreshLayout.setEnableRefresh(mode == RefreshMode.BOTH || mode == RefreshMode.TOP);
        refreshLayout.setEnableLoadMore(mode == RefreshMode.BOTH || mode == RefreshMode.BOTTOM);
    }

    /**
     * Closes the refresh or load-more animation that is running.
     */
    @Override
    public void hideLoading() {
        // The refresh layout exists only after initWidget, so an earlier call does nothing.
        if (refreshLayout == null) {
            return;
        }
        // Four cases come from the two flags. For example, a load-more that fetched the last page
        // (isRefresh false, noMoreData true) ends with finishLoadMoreWithNoMoreData.
        if (isRefresh && noMoreData) {
            refreshLayout.finishRefreshWithNoMoreData();
        } else if (isRefresh) {
            refreshLayout.finishRefresh();
        } else if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the flag so a list that had reached its end can load more again after a reload.
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = false;
        pageNum++;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }
}
