/*
 * Binding activity with a list and pull-to-refresh. initViews hides the title bar, finds the
 * RecyclerView and refresh layout, installs the subclass's adapter, decoration and layout manager,
 * and applies refreshMode. The refresh and load-more callbacks only update paging state
 * (pageIndex, isRefreshing, noMoreData). Subclasses fetch the data and then call hideLoading,
 * whose finishLoading picks the matching finish call on the refresh layout.
 */
package com.dravator.xinhuasdk.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.mvp.BasePresenter2;
import com.dravator.xinhuasdk.mvp.BaseView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.dravator.xinhuasdk.base.fragment.RefreshMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

/**
 * <pre>
 *     desc   : 带RecyclerView和刷新布局的Activity基类
 * </pre>
 */
public abstract class VBaseRecyclerViewActivity<VB extends ViewBinding, P extends BasePresenter2> extends
        VBaseTitleActivity<VB, P> implements OnRefreshLoadMoreListener, OnItemClickListener, BaseView {

    /**
     * One-based page number: a refresh resets it to 1 and each load-more adds 1, so after a
     * refresh and two load-mores it is 3.
     */
    protected int pageIndex = 1;
    /**
     * Tells finishLoading whether the current request came from a pull-down refresh (true) or a
     * load-more (false).
     */
    protected boolean isRefreshing = true;
    protected com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * 刷新模式
     * 默认刷新上下加载
     */
    protected RefreshMode refreshMode = RefreshMode.BOTH;
    /**
     * Set by subclasses through noMoreData after a page arrives; both refresh callbacks clear it
     * first.
     */
    protected boolean noMoreData = false;
    protected BaseQuickAdapter adapter;

    protected abstract BaseQuickAdapter createAdapter();


    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        gradientDivider.setVisibility(View.GONE);
        // The bundled layout binding exposes the views directly. Any other binding must contain
        // views with the ids recyclerView and refreshLayout.
        if (viewBinding instanceof ActivityBaseRecyclerViewBinding) {
            ActivityBaseRecyclerViewBinding include = (ActivityBaseRecyclerViewBinding) viewBinding;
            recyclerView = include.recyclerView;
            refreshLayout = include.refreshLayout;
        } else {
            View content = viewBinding.getRoot();
            recyclerView = content.findViewById(R.id.recyclerView);
            refreshLayout = content.findViewById(R.id.refreshLayout);
        }

        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        // If createItemDecoration returns null, the list has no dividers.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        if (refreshLayout != null) {
            // Auto load-more is off, so the next page loads only when the user pulls up at the end
            // of the list.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            setRefreshMode(refreshMode);
        }
    }

    /**
     * 设置刷新模式最好是在Activity一开始创建的时候就设置完成，
     * 提前设置{@Link #refreshMode}
     *
     * @param mode 刷新模式
     */
    protected void setRefreshMode(RefreshMode mode) {
        // Calls refreshLayout directly, so it must not be used when the layout has none; initViews
        // calls it only after finding one.
        refreshMode = mode;
        if (mode == RefreshMode.BOTH) {
            refreshLayout.setEnableRefresh(true);//传入true表示开启，传入false表示关闭
            refreshLayout.setEnableLoadMore(true);
        } else if (mode == RefreshMode.TOP) {
            refreshLayout.setEnableRefresh(true);//传入true表示开启，传入false表示关闭
            refreshLayout.setEnableLoadMore(false);
        } else if (mode == RefreshMode.BOTTOM) {
            refreshLayout.setEnableRefresh(false);//传入true表示开启，传入false表示关闭
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableRefresh(false);//传入true表示开启，传入false表示关闭
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void showLoading() {
        BaseView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        finishLoading();
    }


    /**
     * 关闭刷新加载动画
     */
    protected void finishLoading() {
        // Chooses among four outcomes: refresh, refresh with no more data, load-more, or load-more
        // with no more data. The no-more-data variants also mark the layout as having nothing
        // further to load.
        if (isRefreshing) {
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        BaseView.super.showMessage(message);
    }


    @Override
    public void launchActivity(Intent intent) {
        BaseView.super.launchActivity(intent);
    }

    @Override
    public void closeView() {
        BaseView.super.closeView();
    }

    @Override
    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Only resets paging here; loading page 1 is left to the subclass override.
        noMoreData(false);
        isRefreshing = true;
        pageIndex = 1;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefreshing = false;
        // Advanced before the subclass fetches, so an override calling super reads the page it
        // should request.
        pageIndex++;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    protected void reload() {
        // A retry from the empty view starts again at page 1 by going through onRefresh.
        onRefresh(refreshLayout);
    }
}
