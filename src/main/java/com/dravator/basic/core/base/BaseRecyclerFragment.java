/*
 * Base class for fragments that show a paged RecyclerView inside a refresh layout; the title bar
 * and divider are hidden. initWidget finds the list and refresh views and builds the adapter from
 * the abstract getRecyclerAdapter. It also registers this fragment for item clicks and for refresh
 * and load-more. onRefresh and onLoadMore only reset or advance the page state; subclasses call
 * super first, then fetch, and call finishRefreshLayout once data arrives. A RefreshEvent on the
 * bus scrolls to the top and starts an automatic refresh, but only while the fragment is visible
 * to the user.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

public abstract class BaseRecyclerFragment<VB extends ViewBinding> extends BaseTitleFragment<VB> implements OnRefreshLoadMoreListener, OnItemClickListener {

    protected BaseQuickAdapter adapter;
    /**
     * Page number starting at 1; onRefresh resets it to 1 and onLoadMore adds one before the
     * subclass loads.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected View emptyView;
    /**
     * True when the pending load replaces the list, false when it appends a page; read by
     * finishRefreshLayout and by subclasses.
     */
    protected boolean isRefresh = true;
    protected RecyclerView recyclerView;
    /**
     * Set through noMoreData once the last page arrives; onRefresh and onLoadMore both clear it.
     */
    protected boolean noMoreData = false;
    protected com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        setRefreshListWidget();
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration dividerItemDecoration = getDividerItemDecoration();
        // A subclass can return null from getDividerItemDecoration to show no divider.
        if (dividerItemDecoration != null) {
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (refreshLayout != null) {
            // Load-more is not started automatically when the list reaches its end.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    protected void setRefreshListWidget() {
        // The shared layout's binding gives the views directly; any other layout must hold views
        // with the ids recyclerView and refreshLayout.
        if (viewBinding instanceof FragmentBaseRecyclerViewBinding) {
            recyclerView = ((FragmentBaseRecyclerViewBinding) viewBinding).recyclerView;
            refreshLayout = ((FragmentBaseRecyclerViewBinding) viewBinding).refreshLayout;
        } else {
            View root = viewBinding.getRoot();
            recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
            refreshLayout = (com.scwang.smart.refresh.layout.api.RefreshLayout) root.findViewById(R.id.refreshLayout);
        }
    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Reuses onRefresh, so a tap on the empty layout resets page state the same way a pull
        // does.
        onRefresh(refreshLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Only state is reset here; a subclass override calls super and then requests the data.
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = false;
        pageNum++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Each check returns early, so scrolling and refreshing happen only when the fragment is
        // loaded, resumed, visible and user-visible, and any parent fragment is user-visible too.
        if (!isResumeLoaded()) {
            return;
        }
        if (!isResumed()) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && !parentFragment.getUserVisibleHint()) {
            return;
        }
        recyclerView.smoothScrollToPosition(0);
        // The refresh starts 200 ms later, so the smooth scroll to the top runs first.
        recyclerView.postDelayed(() -> {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }, 200L);
    }

    protected abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * The finish call is chosen from isRefresh and noMoreData, so both must be set before this
     * runs.
     */
    protected void finishRefreshLayout() {
        if (isRefresh) {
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

    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    protected void showEmptyRecyclerNoData(String errorMsg) {
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            // Inflated only once and reused afterwards; the message text is set only at this first
            // inflate.
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_global_no_data, null, false);
            TextView tvEmptyNoData = emptyView.findViewById(R.id.tvEmptyNoData);
            tvEmptyNoData.setText(errorMsg);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            emptyView.setLayoutParams(layoutParams);
            // A tap resets page state through onRefresh, which subclasses extend to reload.
            emptyView.setOnClickListener(v -> onRefresh(refreshLayout));
        }
        adapter.setEmptyView(emptyView);
    }
}
