/*
 * Shows a paged ranking list under a collapsing app bar, loading 20 rows per page through the
 * presenter and showing an empty or error view when nothing comes back. initView2 builds the
 * request params and the adapter, fires the first load, then wires the toolbar, the offset
 * listener and pull-to-refresh. The adapter must exist before initToolbarAndViews runs, because
 * that method sets the adapter's click listener. Refresh and load-more both go through
 * loadRankList, and the presenter answers with handleRankList or handleError, each of which ends
 * whichever refresh or load-more gesture is active.
 */
package com.dravator.module_politics.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.presenter.politics.PoliticRankListPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticRankListWrapper;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.PoliticRankAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/politics/PoliticsRankListActivity")
public class PoliticsRankListActivity extends BaseActivity<PoliticRankListPresenter> implements PoliticRankListWrapper.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_rank_list)
    RecyclerView rlRankList;
    private PoliticRankAdapter rankAdapter;
    /**
     * Backing list handed to the adapter at construction and again in setItems, so both point at
     * the same rows; it is cleared on page 1 and appended to otherwise.
     */
    private List<GetQaIndexListResponse.PoliticIndexBean> rankItems = new ArrayList<>();
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the last page number the server reported, starting at 1. Load-more asks for currentPage
     * + 1.
     */
    private int currentPage = 1;
    /**
     * Request object reused for every page; it is created in initView2 before the first
     * loadRankList call, which reads it.
     */
    GetQaIndexListParams queryParams;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    @Override
    protected int getLayoutId() {
        // Status bar is set to color 0 and made translucent before the layout id is returned;
        // initToolbarAndViews then pushes the toolbar down by the status bar height to match.
        StatusBarUtils.setStatusBarColor(this, 0);
        StatusBarUtils.setTranslucentStatusBar(this);
        return R.layout.activity_politics_rank_list;
    }

    private void clearAppbarScrollFlags() {
        // Only the app bar's first child is touched; a scroll flag value of 0 keeps it in place
        // instead of collapsing as the list scrolls.
        AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) appbar.getChildAt(0).getLayoutParams();
        appBarParams.setScrollFlags(0); // clear collapse scroll flag.
    }

    private void finishRefreshing() {
        // isLoading tells a load-more apart from a pull-down refresh, so the matching finish call
        // ends the spinner that is actually running.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void setAppbarOffsetListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed once the offset magnitude reaches the scroll range, which gives
                // a dark back icon and a solid status bar and toolbar color. Offsets strictly
                // between 0 and the range trigger neither branch, so the last applied style holds
                // until one end is reached.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    ivBack.setImageResource(R.drawable.ic_left_back_black);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.login_register_bg));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.login_register_bg));
                } else if (verticalOffset == 0) {
                    ivBack.setImageResource(R.mipmap.icon_close_left_white);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#00000000"));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                // Collapse fraction, for example range 300 and offset -150 give 0.5; anything
                // above 0.9 snaps the title to full opacity.
                float percent = (float) Math.abs(verticalOffset) / appbar.getTotalScrollRange();

                //渐现
                tvTitle.setAlpha(percent > 0.9f ? 1 : percent);
            }
        });
    }

    private void initToolbarAndViews() {
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // A top margin equal to the status bar height keeps the toolbar below the translucent
        // status bar.
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
        toolbar.setLayoutParams(layoutParams);
        setAppbarOffsetListener();
        setRefreshListener();
        rankAdapter.setListener(new PoliticRankAdapter.OnRankItemClickListener() {
            @Override
            public void onItemClick(int position, GetQaIndexListResponse.PoliticIndexBean bean) {

            }
        });
    }

    /**
     * onRefresh resets to page 1. onLoadMore leaves currentPage alone; it changes only when the
     * response arrives.
     */
    private void setRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests one past the last page the server confirmed; for example, after page 3
                // arrived this asks for 4.
                loadRankList(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                loadRankList(currentPage);
            }
        });
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void setPresenter(PoliticRankListWrapper.Presenter presenter) {
    }

    /**
     * Page size 20 here matches the size < 20 test in handleRankList that marks the last page.
     */
    private void loadRankList(int num) {
        queryParams.setPageNum(num);
        queryParams.setPageSize(20);
        presenter.getRankList(queryParams);
    }

    @Override
    protected void initView2() {
        queryParams = new GetQaIndexListParams();
        rlRankList.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new PoliticRankAdapter(this, rankItems);
        rlRankList.setAdapter(rankAdapter);
        currentPage = 1;
        loadRankList(currentPage);
        ivBack.setOnClickListener(v -> onBackClicked(v));
        initToolbarAndViews();
    }

    @Override
    public void handleError(boolean isRefresh, String message, int placeHolderResId, String errorDetail) {
        // Shows the same error type 9 used for empty results, whatever the message; rows already
        // shown stay in the adapter.
        emptyView.setErrorType(9);
        finishRefreshing();
    }

    @Override
    public void handleRankList(GetQaIndexListResponse response) {
        // Counts as empty only when nothing is shown yet, or page 1 replaces the shown rows, and the
        // response brings no items. A short later page keeps the list visible.
        boolean empty = (rankItems.isEmpty() || (response != null && response.getList() != null && response.getPageNum() == 1))
                && (response == null || response.getList() == null || response.getList().size() == 0);
        // Example: a refresh returns page 1 with 0 items, so empty is true and the list is hidden.
        // Page 4 with 0 items while 60 rows show gives false, and the list stays. A null response
        // with no rows shown also counts as empty.
        refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setErrorType(empty ? 9 : EmptyLayout.HIDE_LAYOUT);
        if (response != null && response.getList() != null) {
            // Fewer than the requested 20 rows means there is no further page, so load-more is
            // closed off.
            if (response.getList().size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // currentPage follows the server's pageNum, not the requested number, and page 1
            // replaces the old rows rather than appending to them.
            currentPage = response.getPageNum();
            if (currentPage == 1) {
                rankItems.clear();
            }
            rankItems.addAll(response.getList());
            // rankItems is already the adapter's list, so this call mainly triggers
            // notifyDataSetChanged.
            rankAdapter.setItems(rankItems);

        }
        finishRefreshing();
    }
}
