package com.dravator.xinhuasdk.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.r_2;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.mvp.BasePresenter2;
import com.dravator.xinhuasdk.mvp.BaseView;

import i0.f_2;

import refresh.RefreshMode;

import w2.h_2;

import z8.e_2;

/**
 * <pre>
 *     desc   : 带RecyclerView和刷新布局的Activity基类
 * </pre>
 */
public abstract class VBaseRecyclerViewActivity<VB extends ViewBinding, P extends BasePresenter2> extends
        VBaseTitleActivity<VB, P> implements h_2, f_2, BaseView {

    /**
     * Starts at 1. onRefresh resets it to 1 and onLoadMore adds one, so the first load-more
     * requests page 2.
     */
    protected int pageIndex = 1;
    protected boolean isRefreshing = true;
    protected u2.f_2 refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * 刷新模式
     * 默认刷新上下加载
     */
    protected RefreshMode refreshMode = RefreshMode.BOTH;
    protected boolean noMoreData = false;
    protected r_2 adapter;

    protected abstract r_2 createAdapter();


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
        // The base layout binding gives the views directly. Any other layout must hold the ids
        // recyclerView and refreshLayout.
        if (binding instanceof ActivityBaseRecyclerViewBinding) {
            ActivityBaseRecyclerViewBinding include = (ActivityBaseRecyclerViewBinding) binding;
            recyclerView = include.recyclerView;
            refreshLayout = include.refreshLayout;
        } else {
            View content = binding.getRoot();
            recyclerView = content.findViewById(R.id.recyclerView);
            refreshLayout = content.findViewById(R.id.refreshLayout);
        }

        adapter = createAdapter();
        adapter.y1(this);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        // Returning null from createItemDecoration leaves the list without a divider.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        // The refresh layout is optional here, but setRefreshMode and finishLoading use it without
        // a null check.
        if (refreshLayout != null) {
            refreshLayout.c(false);
            refreshLayout.p0(this);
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
        refreshMode = mode;
        // Any mode other than BOTH, TOP or BOTTOM turns both directions off.
        if (mode == RefreshMode.BOTH) {
            refreshLayout.o0(true);//传入true表示开启，传入false表示关闭
            refreshLayout.i0(true);
        } else if (mode == RefreshMode.TOP) {
            refreshLayout.o0(true);//传入true表示开启，传入false表示关闭
            refreshLayout.i0(false);
        } else if (mode == RefreshMode.BOTTOM) {
            refreshLayout.o0(false);//传入true表示开启，传入false表示关闭
            refreshLayout.i0(true);
        } else {
            refreshLayout.o0(false);//传入true表示开启，传入false表示关闭
            refreshLayout.i0(false);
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
        // isRefreshing picks which end to close, and noMoreData picks the variant. noMoreData must
        // be set before hideLoading.
        if (isRefreshing) {
            if (noMoreData) {
                refreshLayout.Q();
            } else {
                refreshLayout.W();
            }
        } else {
            if (noMoreData) {
                refreshLayout.M();
            } else {
                refreshLayout.E();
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
    public void onRefresh(@e_2 u2.f_2 refreshLayout) {
        // Only resets the paging state. Subclasses call super and then load the page themselves.
        noMoreData(false);
        isRefreshing = true;
        pageIndex = 1;
    }

    @Override
    public void onLoadMore(@e_2 u2.f_2 refreshLayout) {
        noMoreData(false);
        isRefreshing = false;
        pageIndex++;
    }

    @Override
    public void onItemClick(@e_2 r_2 adapter, @e_2 View view, int position) {

    }

    @Override
    protected void reload() {
        // Retrying takes the refresh path, so paging restarts at page 1.
        onRefresh(refreshLayout);
    }
}
