/*
 * Gives a layout-id activity a list in a refresh layout with page tracking. HBaseActivity's
 * onCreate inflates the content layout and then calls initWidget. initWidget finds the list and
 * refresh layout by id, builds the adapter and wires this activity as item-click and refresh
 * listener. mPageNum and mIsRefresh are shared state: the refresh callbacks set them, subclasses
 * read them to load a page, and hideLoading reads mIsRefresh to stop the matching animation.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.fragment.RefreshMode;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Layout-id screen with a paged list, like VBaseRecyclerViewActivity: the content layout holds the
 * ids recyclerView and refreshLayout. onRefresh and onLoadMore only move the paging state;
 * subclasses call super and then load the page.
 */
public abstract class HBaseRecyclerViewActivity extends HBaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener {
    /**
     * Page to load next: 1 after a pull-down, then 2, 3 and so on with each load-more.
     */
    protected int mPageNum = 1;
    /**
     * True when the last gesture was a pull-down, false after a load-more. It starts true, so
     * calling hideLoading before any gesture stops the refresh animation.
     */
    protected boolean mIsRefresh = true;
    protected RefreshMode mRefreshMode = RefreshMode.BOTH;
    protected RecyclerView mRecyclerView;
    protected RefreshLayout mRefreshLayout;
    protected EmptyLayout mEmptyLayout;
    protected BaseQuickAdapter mAdapter;

    /**
     * Called once per initWidget; the result must not be null, since a click listener is set on it
     * straight away.
     */
    protected abstract BaseQuickAdapter createAdapter();

    public abstract int getContentLayoutId();

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Aliases the base class's empty layout, which onCreate has already placed over the
        // content.
        mEmptyLayout = emptyLayout;
        // Both ids must be in the content layout; without them the calls below fail on null.
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mAdapter = createAdapter();
        mAdapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Applies the field's current value, so a mode assigned before this point, for example in
        // initBundle, takes effect.
        setRefreshMode(mRefreshMode);
    }

    protected void setRefreshMode(RefreshMode mode) {
        mRefreshMode = mode;
        // NONE matches neither test and turns both directions off.
        mRefreshLayout.setEnableRefresh(mode == RefreshMode.BOTH || mode == RefreshMode.TOP);
        mRefreshLayout.setEnableLoadMore(mode == RefreshMode.BOTH || mode == RefreshMode.BOTTOM);
    }

    /**
     * Closes the refresh or load-more animation that is running.
     */
    public void hideLoading() {
        if (mIsRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mIsRefresh = true;
        mPageNum = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mIsRefresh = false;
        mPageNum++;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }
}
