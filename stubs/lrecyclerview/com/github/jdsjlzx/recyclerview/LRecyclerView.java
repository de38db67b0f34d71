// Stand-in for LRecyclerView's LRecyclerView: a RecyclerView with a pull-to-refresh header and a
// load-more footer, which call the registered refresh and load-more listeners.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.ArrowRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerView extends RecyclerView {
    private static final float DRAG_RATE = 2.0f;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing = false;
    private boolean mLoadingData = false;
    private boolean mIsNoMore = false;
    private int mPageSize = 10;
    private float mLastY = -1;
    private float sumOffSet;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private IRefreshHeader mRefreshHeader;
    private ILoadMoreFooter mLoadMoreFooter;
    private View mFootView;
    private View mEmptyView;
    private LRecyclerViewAdapter mWrapAdapter;

    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(getContext());
        LoadingFooter footer = new LoadingFooter(getContext());
        mLoadMoreFooter = footer;
        mFootView = footer.getFootView();
        mFootView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null && mWrapAdapter.getInnerAdapter() != null) {
            mWrapAdapter.getInnerAdapter().unregisterAdapterDataObserver(mEmptyObserver);
        }
        if (adapter instanceof LRecyclerViewAdapter) {
            mWrapAdapter = (LRecyclerViewAdapter) adapter;
            if (mPullRefreshEnabled) {
                mWrapAdapter.setRefreshHeader(mRefreshHeader);
            }
            if (mLoadMoreEnabled && mWrapAdapter.getFooterViewsCount() == 0) {
                mWrapAdapter.addFooterView(mFootView);
            }
            mWrapAdapter.getInnerAdapter().registerAdapterDataObserver(mEmptyObserver);
        } else {
            mWrapAdapter = null;
        }
        super.setAdapter(adapter);
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = mWrapAdapter.getInnerAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    public View getmFootView() {
        return mFootView;
    }

    /** Ends a refresh or a load-more round; fewer items than pageSize hides the footer. */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        if (mRefreshing) {
            mIsNoMore = false;
            mRefreshing = false;
            mRefreshHeader.refreshComplete();
            if (mWrapAdapter != null && mWrapAdapter.getInnerAdapter().getItemCount() < pageSize) {
                mFootView.setVisibility(GONE);
            }
        } else if (mLoadingData) {
            mLoadingData = false;
            mLoadMoreFooter.onComplete();
        }
    }

    /** As refreshComplete(pageSize); once the list holds total items there is no more. */
    public void refreshComplete(int pageSize, int total) {
        refreshComplete(pageSize);
        if (mWrapAdapter != null && mWrapAdapter.getInnerAdapter().getItemCount() >= total) {
            setNoMore(true);
        }
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mIsNoMore = noMore;
        if (mIsNoMore) {
            mLoadMoreFooter.onNoMore();
        } else {
            mLoadMoreFooter.onComplete();
        }
    }

    public void setNoMore(boolean noMore, boolean isShowFooterWhenNoMore) {
        setNoMore(noMore);
        if (noMore && !isShowFooterWhenNoMore) {
            mFootView.setVisibility(GONE);
        }
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
        if (mWrapAdapter != null && mPullRefreshEnabled) {
            mWrapAdapter.setRefreshHeader(refreshHeader);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadMoreFooter(ILoadMoreFooter loadMoreFooter) {
        mLoadMoreFooter = loadMoreFooter;
        mFootView = loadMoreFooter.getFootView();
        mFootView.setVisibility(GONE);
        if (mWrapAdapter != null && mLoadMoreEnabled) {
            mWrapAdapter.addFooterView(mFootView);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setRefreshHeader(enabled ? mRefreshHeader : null);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            if (enabled) {
                if (mWrapAdapter.getFooterViewsCount() == 0) {
                    mWrapAdapter.addFooterView(mFootView);
                }
            } else {
                mWrapAdapter.removeFooterView();
            }
        }
    }

    public void setRefreshProgressStyle(int style) {
        if (mRefreshHeader instanceof ArrowRefreshHeader) {
            ((ArrowRefreshHeader) mRefreshHeader).setProgressStyle(style);
        }
    }

    public void setLoadingMoreProgressStyle(int style) {
        if (mLoadMoreFooter instanceof LoadingFooter) {
            ((LoadingFooter) mLoadMoreFooter).setProgressStyle(style);
        }
    }

    public void setArrowImageView(int resId) {
        if (mRefreshHeader instanceof ArrowRefreshHeader) {
            ((ArrowRefreshHeader) mRefreshHeader).setArrowImageView(resId);
        }
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        if (mLoadMoreFooter instanceof LoadingFooter) {
            LoadingFooter footer = (LoadingFooter) mLoadMoreFooter;
            footer.setLoadingHint(loading);
            footer.setNoMoreHint(noMore);
            footer.setNoNetWorkHint(noNetWork);
        }
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        if (mLoadMoreFooter instanceof LoadingFooter) {
            LoadingFooter footer = (LoadingFooter) mLoadMoreFooter;
            footer.setIndicatorColor(indicatorColor);
            footer.setHintTextColor(hintColor);
            footer.setViewBackgroundColor(backgroundColor);
        }
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        if (mRefreshHeader instanceof ArrowRefreshHeader) {
            ArrowRefreshHeader header = (ArrowRefreshHeader) mRefreshHeader;
            header.setIndicatorColor(indicatorColor);
            header.setHintTextColor(hintColor);
            header.setViewBackgroundColor(backgroundColor);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Shows the network-error footer; tapping it reloads through the listener. */
    public void setOnNetWorkErrorListener(final OnNetWorkErrorListener listener) {
        mLoadingData = false;
        mLoadMoreFooter.setNetworkErrorViewClickListener(() -> {
            mLoadingData = true;
            listener.reload();
        });
    }

    /** Starts a refresh as if the list had been pulled. */
    public void refresh() {
        if (mRefreshing || mLoadingData) {
            return;
        }
        if (mPullRefreshEnabled && mRefreshListener != null) {
            scrollToPosition(0);
            mRefreshHeader.onRefreshing();
            forceToRefresh();
        }
    }

    public void forceToRefresh() {
        if (mLoadingData) {
            return;
        }
        mRefreshing = true;
        mIsNoMore = false;
        mFootView.setVisibility(GONE);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && mPullRefreshEnabled && mRefreshListener != null) {
            mRefreshHeader.onRefreshing();
            forceToRefresh();
        } else if (!refreshing && mRefreshing) {
            refreshComplete(mPageSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                sumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                sumOffSet += deltaY;
                if (isOnTop() && mPullRefreshEnabled && !mRefreshing) {
                    mRefreshHeader.onMove(deltaY, sumOffSet);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isOnTop() && mPullRefreshEnabled && !mRefreshing) {
                    if (mRefreshHeader.onRelease()) {
                        forceToRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return mPullRefreshEnabled && mRefreshHeader.getHeaderView().getParent() != null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
        if (layoutManager.getChildCount() > 0
                && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                && !mIsNoMore && !mRefreshing && !mLoadingData) {
            mFootView.setVisibility(VISIBLE);
            mLoadingData = true;
            mLoadMoreFooter.onLoading();
            mLoadMoreListener.onLoadMore();
        }
    }

    private int findLastVisibleItemPosition(@NonNull LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int[] into = manager.findLastVisibleItemPositions(null);
            int max = into[0];
            for (int value : into) {
                max = Math.max(max, value);
            }
            return max;
        }
        return -1;
    }
}
