/*
 * Base list fragment that needs no presenter. onCreateView inflates the subclass layout and binds
 * ButterKnife fields. onViewCreated looks up the list, refresh layout and state view by fixed ids;
 * initWidget then attaches the adapter, decoration and listeners, and initData receives the
 * fragment arguments. pageNum is the paging state that the refresh callbacks move and that
 * subclasses read when they fetch.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the SDK's list fragments: lays out getLayoutId(), which holds the refresh layout
 * (refreshLayout), the list (recyclerView) and the state view (empty_view), fills the list from
 * getRecyclerAdapter() and pages by pageNum: pull-down starts again at page 1, load-more goes to
 * the next page. initWidget then initData run once the view exists.
 */
public abstract class BaseListFragment extends Fragment
        implements FragmentBackListener, OnRefreshLoadMoreListener, OnItemClickListener {
    /**
     * Set in onAttach; initWidget uses it for the layout manager.
     */
    protected Context context;
    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected EmptyLayout stateView;
    /**
     * Page to request next: 1 after construction or a pull-down, and one more on each load-more,
     * so two load-mores on a fresh list ask for page 3.
     */
    protected int pageNum = 1;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViewById returns null when the layout lacks an id, so each of these may be null, and
        // initWidget checks them.
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        stateView = view.findViewById(R.id.empty_view);
        initWidget(savedInstanceState);
        // initData gets the arguments bundle, not the saved state; it is null when the fragment
        // was created without arguments.
        initData(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public abstract int getLayoutId();

    protected abstract BaseQuickAdapter getRecyclerAdapter();

    /** A null decoration means no divider. */
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    public abstract void setupComponent(AppComponent appComponent);

    public abstract void setData(Object data);

    protected void initWidget(Bundle savedInstanceState) {
        // The adapter is fetched even when the layout has no list. It may itself be null, which
        // only skips the click listener below.
        adapter = getRecyclerAdapter();
        if (recyclerView != null) {
            // The layout manager is set only when the list exists, using the context stored at
            // attach time.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView.ItemDecoration divider = getDividerItemDecoration();
            if (divider != null) {
                // Added before the adapter, and only when the subclass supplies a decoration.
                recyclerView.addItemDecoration(divider);
            }
            recyclerView.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
        }
        if (refreshLayout != null) {
            // This fragment handles both pull-down and load-more; which directions are enabled is
            // left to the refresh layout's own settings.
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public void initData(Bundle extras) {
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets BackHandlerHelper offer the press to the next fragment or to the
        // activity.
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down restarts paging; subclasses call super and then load pageNum.
        pageNum = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
