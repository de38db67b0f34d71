/*
 * Base list fragment that wires a SmartRefreshLayout, a RecyclerView, a BaseQuickAdapter and an
 * EmptyLayout from the layout fragment_base_smart. onPresenterStarted looks up the views and
 * attaches the adapter and listeners. A pull-to-refresh calls onRefresh and a load-more calls
 * loadNextPage; these reset or advance pageNum and set isRefresh, and subclasses override them to
 * fetch data. After a load, subclasses call noMoreData and finishRefreshLayout, which reads
 * isRefresh and hasNoMoreData to close the matching animation. handleError rolls back a failed
 * page, and a RefreshEvent from EventBus scrolls a visible list to the top and refreshes it.
 */
package com.dravator.basic.core.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.presenter.BasePresenter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Description: 针对支持SmartRefreshLayout, RecyclerView, BaseQuickAdapter业务模型的封装
 */
public abstract class BaseSmartRefreshFragment<P extends BasePresenter> extends BasePresenterFragment<P> implements View.OnClickListener, OnItemClickListener, BaseClickAdapter.OnItemViewClickListener {

    protected String className = getClass().getSimpleName();
    /**
     * Created once by createAdapter and kept when the view is rebuilt, so its data survives.
     */
    protected BaseQuickAdapter adapter;
    /**
     * True while the current load is a first-page refresh, false for a load-more; set by onRefresh
     * and loadNextPage.
     */
    protected boolean isRefresh = true;
    protected boolean hasNoMoreData = false;
    protected SmartRefreshLayout refreshLayout;
    protected NestedScrollView scrollView;
    protected EmptyLayout emptyLayout;
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_smart;
    }

    /**
     * Call when a load ends. A refresh with hasNoMoreData true calls finishRefreshWithNoMoreData.
     * A refresh with more data also calls resetNoMoreData, so a footer left in the no-more-data
     * state by earlier paging can load again.
     */
    protected void finishRefreshLayout() {
        if (isRefresh) {
            if (hasNoMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        } else {
            if (hasNoMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();
        // These ids must exist in the layout that rootView was inflated from, or the later calls
        // on these views throw.
        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        scrollView = rootView.findViewById(R.id.nested_scrollView);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        emptyLayout.setOnLayoutClickListener(this);

        // The null check keeps the existing adapter across view rebuilds, so its click listeners
        // are set only once.
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setOnItemClickListener(this);
            if (adapter instanceof BaseClickAdapter) {
                ((BaseClickAdapter) adapter).setItemViewClickListener(this);
            }

        }

        // Null from getItemDecoration adds no decoration.
        if (getItemDecoration() != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }

        recyclerView.setAdapter(adapter);
        // Defaults to a LinearLayoutManager; returning null keeps whatever manager the layout
        // already set.
        if (getLayoutManager() != null) {
            recyclerView.setLayoutManager(getLayoutManager());
        }
        // Method references send the library callbacks to loadNextPage and onRefresh, which
        // subclasses override to fetch data.
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    @Override
    protected void initView() {

    }

    /**
     * 动态设置item属性
     * 通过重写父类方法来设置不同的item属性，默认无
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * 提供一个adapter
     *
     * @return BaseQuickAdapter
     */
    protected abstract BaseQuickAdapter createAdapter();


    private void onLoadMoreRequested(RefreshLayout smartRefreshLayout) {
        loadNextPage();
    }

    private void onRefreshRequested(RefreshLayout smartRefreshLayout) {
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        // A tap on the empty view or its error image restarts loading from page 1.
        if (view.getId() == R.id.empty_view || view.getId() == R.id.img_error_layout) {
            reloadData();
        }
    }

    protected void reloadData() {
        // The loading state is shown before onRefresh starts the request.
        showLoading();
        onRefresh();
    }

    /**
     * Only updates paging state; overrides call super first and then request pageNum. For example,
     * after page 1 this makes pageNum 2 and isRefresh false.
     */
    protected void loadNextPage() {
        noMoreData(false);
        isRefresh = false;
        pageNum++;
    }

    /**
     * Resets to page 1 and clears the no-more-data flag, so finishRefreshLayout treats the next
     * result as a refresh.
     */
    public void onRefresh() {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    protected void showLoading() {
        // scrollView holds the EmptyLayout; it is made visible for every state and set to GONE
        // only in hideEmptyLayout.
        scrollView.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    protected void hideEmptyLayout() {
        scrollView.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    protected void showNoContent() {
        showEmptyMessage(getResources().getString(com.dravator.basic.common.R.string.error_nodata));
    }

    protected void showEmptyMessage(String message) {
        scrollView.setVisibility(View.VISIBLE);
        // Puts the empty layout into a message state that shows the given text.
        emptyLayout.setErrorState(9, message);
    }

    protected void showNoNetwork() {
        scrollView.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(12);
    }

    protected void showErrorLayout() {
        scrollView.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    public void noMoreData(boolean noMoreData) {
        hasNoMoreData = noMoreData;
    }

    /**
     * Undoes the pageNum++ of a failed load-more, so the next attempt asks for the same page:
     * pageNum 3 falls back to 2, and the retry goes to 3 again. The error layout is shown only
     * while the list is empty, and the toast is always shown. adapter must be non-null.
     */
    public void handleError(int error_code, String errorMsg) {
        if (!isRefresh) {
            pageNum--;
        }
        if (adapter.getItemCount() <= 0) {
            showErrorLayout();
        }
        ToastUtils.show(errorMsg);
    }

    @Override
    public boolean isEventBus() {
        // True here; refreshEvent below receives its events through EventBus.
        return true;
    }

    @Override
    public void itemViewClick(BaseClickAdapter baseAdapter, View view, int position) {

    }

    @Override
    public boolean onBackPressed() {
        // VideoManager gets the press first, for example to leave a fullscreen player; true
        // consumes it.
        if (VideoManager.handleBackPressed(context)) {
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Acts only when the view exists and the fragment is resumed, visible and user-visible.
        // When nested, the parent must also be user-visible, so pages inside hidden tabs ignore
        // the event.
        if (isViewCreated && isResumed() && isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.smoothScrollToPosition(0);
                // The 200 ms delay gives the smooth scroll time to run before autoRefresh shows
                // the refresh header.
                recyclerView.postDelayed(this::scrollToTopAndRefresh, 200);
            } else if (parentFragment == null) {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(this::scrollToTopAndRefresh, 200);
            }
        }
    }

    private void scrollToTopAndRefresh() {
        refreshLayout.autoRefresh();
    }

}
