/*
 * Shows a paged list of leaders fetched through LeaderListPresenter. The adapter, layout manager
 * and divider are chosen from the theme's leader style. Refresh and load-more both call getData,
 * which starts the presenter on first use and requests page pageNum for type. Results arrive in
 * handleLeaderList or handleError, and both end the refresh and load-more indicators. Each refresh
 * also posts a RefreshLeaderEvent, and tapping a leader opens the detail screen with the bean
 * under "LEADER_DATA".
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.divider.GridHeaderDivider;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderAdapter;
import com.dravator.basic.main.adapter.LeaderStyle1Adapter;
import com.dravator.basic.main.adapter.LeaderStyle2Adapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 领导列表
 */
public class LeaderListFragment extends BaseSmartRefreshFragment<LeaderListPresenter> implements LeaderWrapper.View {

    /**
     * Created lazily in getData, or replaced when setPresenter is called.
     */
    protected LeaderListPresenter leaderPresenter;

    /**
     * createAdapter assigns it, so handlers and subclasses can reach the concrete adapter that was
     * chosen.
     */
    protected MultiItemRecyclerAdapter leaderAdapter;

    /**
     * List category sent with every request. It is 0 until onPresenterStarted reads the "TYPE"
     * argument.
     */
    protected int type = 0;

    /**
     * Taps on items that are not a LeaderBean do nothing.
     */
    private static void onLeaderItemClick(int position, Object o, View view) {
        if (o instanceof LeaderBean) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("LEADER_DATA", (LeaderBean) o);
            ARouter.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
        }
    }

    /**
     * The type is stored as "TYPE", read in onPresenterStarted, and sent with every list request.
     */
    public static LeaderListFragment getInstance(int type) {
        LeaderListFragment fragment = new LeaderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // Style 1 uses the single-column adapter, and styles 2 and 3 use the grid adapter. Every
        // other value, 4 included, uses the default adapter. onPresenterStarted and getItemDecoration must
        // stay consistent with this choice.
        int leaderStyle = AppThemeInstance.getInstance().getLeaderStyle();
        if (leaderStyle == 1) {
            return leaderAdapter = new LeaderStyle1Adapter(getContext());
        } else if (leaderStyle == 2 || leaderStyle == 3) {
            return leaderAdapter = new LeaderStyle2Adapter(getContext());
        } else {
            return leaderAdapter = new LeaderAdapter(getContext());
        }
    }

    /**
     * The presenter is created and started only once. Later calls reuse it and just request page
     * pageNum for the current type.
     */
    public void getData() {
        if (leaderPresenter == null) {
            leaderPresenter = new LeaderListPresenter(getContext(), this);
            leaderPresenter.start();
        }
        leaderPresenter.requestLeaderList(pageNum, type);
    }

    @Override
    public void handleError(boolean isEmpty, String msg, int errorCode, String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void handleLeaderList(LeaderListResult data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideEmptyLayout();
        List<LeaderBean> list = data.getList();
        // An empty page during a refresh clears old items and may show the no-content view. An
        // empty page during load-more changes nothing, so the items already shown stay.
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                leaderAdapter.clearItems();
                // The no-content view appears only if the adapter still reports zero items after
                // clearing.
                if (leaderAdapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            leaderAdapter.updateItems(isRefresh, list);
        }
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();
        // Without arguments, type stays 0.
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }
        // Both backgrounds start out transparent, and styles 1 and 4 then give rootView an opaque
        // colour.
        int state_empty = R.color.transparent;
        scrollView.setBackgroundResource(state_empty);
        rootView.setBackgroundResource(state_empty);
        RecyclerView.LayoutManager layoutManager;
        // Styles 1 and 4 use a vertical list, while 2, 3 and any other value use a three-column
        // grid. This choice must match getItemDecoration.
        if (AppThemeInstance.getInstance().getLeaderStyle() == 1 || AppThemeInstance.getInstance().getLeaderStyle() == 4) {
            layoutManager = new LinearLayoutManager(requireContext());
            rootView.setBackgroundResource(R.color.login_register_bg);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 spans all three columns and every other item takes one. For
                    // example, seven items give one full-width row and then two rows of three.
                    return position == 0 ? 3 : 1;
                }
            });
            // The grid gets 6dp of padding on the left, top and right, with none at the bottom.
            int padding = DensityUtils2.dp2px(6f);
            recyclerView.setPadding(padding, padding, padding, 0);
        }
        recyclerView.setLayoutManager(layoutManager);
        // leaderAdapter has already been assigned by createAdapter, which the click callback relies on.
        leaderAdapter.setItemClickListener((position, o, view) -> onLeaderItemClick(position, o, view));
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Shows the loading state and runs a full refresh when the lazy load fires.
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
        // Every refresh, whether pulled or from a lazy load, posts a RefreshLeaderEvent on the
        // default bus after requesting data.
        EventBus.getDefault().post(new RefreshLeaderEvent());
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Styles 1 and 4 draw a line divider after every item, the last included. The grid instead
        // gets header spacing of 7dp and 8dp.
        if (AppThemeInstance.getInstance().getLeaderStyle() == 1 || AppThemeInstance.getInstance().getLeaderStyle() == 4) {
            return new ItemDivider.Builder(context)
                    .drawable(R.drawable.divider_news_list)
                    .showLastDivider()
                    .build();
        } else {
            return new GridHeaderDivider(DensityUtils2.dp2px(7f), DensityUtils2.dp2px(8f));
        }
    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        // Load-more goes through getData, so a subclass that overrides getData changes paging as
        // well.
        getData();
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        // Once the presenter has registered itself here, getData skips creating a new one.
        leaderPresenter = (LeaderListPresenter) presenter;
    }
}
