/*
 * Shows the report feed of one live item, either as a report list or as a three-column picture
 * wall, loading pages from JSON paths carried by the live bean. initBundle fixes the mode and
 * finished flags from the bean, initWidget wires both views, and initData issues the first load.
 * onRefresh, onLoadMore, restart and the sort button all go through loadReports, whose presenter
 * answers through handleLiveReportList or handleError. Both adapters and the reports list are
 * updated together on each response. For a finished live item, a refresh compares a list version
 * and may only reveal a show-more button instead of replacing the list.
 */
package com.dravator.basic.news.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.params.live.ReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.presenter.news.LiveOnLinePresenter;
import com.dravator.basic.dao.wrapper.news.LiveOnlineWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveReportAdapter;
import com.dravator.basic.news.adapter.LiveRoomPictureAdapter;
import com.dravator.basic.news.databinding.FragmentLiveRoomBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

public class LiveRoomFragment extends BaseRecyclerFragment<FragmentLiveRoomBinding> implements LiveOnlineWrapper.View, View.OnClickListener {

    /**
     * Mirrors the items in the report adapter; cleared on a reloading refresh and appended on each
     * page.
     */
    private List<LiveReportBean> reports = new ArrayList<>();
    private LiveOnlineWrapper.Presenter presenter;
    /**
     * Version of the list shown for a finished live item; each refresh compares the response
     * version against it.
     */
    private String listVersion;
    /**
     * Sort order chosen with the sort button; ignored while liveFinished is true.
     */
    private boolean descending;
    /**
     * Set by a sort click so the next successful response shows a toast naming the new order.
     */
    private boolean sortPending = false;
    /**
     * Blocks further sort clicks until a response or an error arrives, so only one sort reload
     * runs at a time.
     */
    private boolean sortEnabled = true;
    private boolean pictureWallMode = false;
    private boolean liveFinished = false;
    private NewsLiveBean liveBean;
    private ImageView showMoreView;
    private ImageView changeAseView;
    /**
     * Lets a refresh for a finished live item replace the list when its version changed; onRefresh
     * and the show-more click set it, restart does not.
     */
    private boolean reloadOnNext = true;
    private RecyclerView gridView;
    private LiveRoomPictureAdapter pictureAdapter;
    private ReportParams reportParams;
    /**
     * Next page path from the last response; load-more uses it, and an empty value ends in
     * loadReports without a request.
     */
    private String nextJsonUrl;

    @Override
    protected void initBundle(Bundle bundle) {
        // The mode flags are derived before super.initBundle runs: pictureWallMode is true for
        // show type 2, and liveFinished for state 2.
        if (bundle != null) {
            this.liveBean = bundle.getParcelable("live_bean");
            if (liveBean != null) {
                pictureWallMode = liveBean.getShowType() == 2;
                liveFinished = liveBean.getState() == 2;
            }
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // reportParams must exist before the first load, because loadReports does nothing while it
        // is null.
        reportParams = new ReportParams();
        // Relies on initWidget having already assigned changeAseView.
        if (liveFinished) {
            changeAseView.setVisibility(View.GONE);
        } else {
            changeAseView.setSelected(false);
        }
        loadReports(getReportJsonUrl());
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        showMoreView = viewBinding.ivShowMore;
        showMoreView.setOnClickListener(this);
        changeAseView = viewBinding.ivChangeAse;
        changeAseView.setOnClickListener(this);
        initPictureGrid();
        // Exactly one of the picture grid and the report list is visible at a time.
        gridView.setVisibility(pictureWallMode ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(pictureWallMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks one of four paths from the live bean, and for a finished live item always the
     * descending one whatever the sort flag says. For example, not finished, descending false and
     * no picture wall gives getNoLiveAscReportJson.
     */
    private String getReportJsonUrl() {
        if (liveFinished) {
            return pictureWallMode ? liveBean.getPicWallDescReportJson() : liveBean.getNoLiveDescReportJson();
        }
        if (descending) {
            return pictureWallMode ? liveBean.getPicWallDescReportJson() : liveBean.getNoLiveDescReportJson();
        } else {
            return pictureWallMode ? liveBean.getPicWallAscReportJson() : liveBean.getNoLiveAscReportJson();
        }
    }

    private void loadReports(String jsonPath) {
        // The presenter is created lazily, on the first load.
        if (presenter == null) {
            presenter = new LiveOnLinePresenter(context, this);
        }
        if (reportParams != null) {
            // An empty path, such as an empty next page path, stops the refresh animation and
            // updates the empty view without sending a request.
            if (TextUtils.isEmpty(jsonPath)) {
                finishRefreshLayout();
                updateEmptyView();
            } else {
                // pageNum is inherited paging state, sent together with the path.
                reportParams.setPageNum(pageNum);
                reportParams.setJsonPath(jsonPath);
                presenter.requestLiveReportList(reportParams);
            }
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        RecyclerView.ItemDecoration decoration = new ItemDivider.Builder(context)
                .sizeResId(R.dimen.size_0_5)
                .marginResId(R.dimen.dimen38, R.dimen.dimen20)
                .colorResId(R.color.theme_small_bg_color)
                .build();
        return decoration;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new LiveReportAdapter(context);
    }

    @Override
    public void setPresenter(LiveOnlineWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean isRefresh, String msg, int errType, String uri) {
        finishRefreshLayout();
        // The error view is shown only when nothing is loaded; otherwise the loaded items are left
        // as they are.
        if (adapter.getItemCount() == 0) {
            emptyLoad.showErrorView();
        }
        // Re-enables the sort button so that a failed sort reload does not leave it locked.
        sortEnabled = true;
    }

    @Override
    public void handleLiveReportList(LiveReportListResult reportListResult) {
        finishRefreshLayout();
        emptyLoad.restore();
        List<LiveReportBean> list = reportListResult.getData();
        if (liveFinished) {
            // isRefresh is the inherited flag that tells a reload apart from a load-more page.
            if (isRefresh) {
                // a changed version only replaces the list when asked to, otherwise it offers "show more"
                if (TextUtils.isEmpty(listVersion) || !listVersion.equals(reportListResult.getVersion())) {
                    // The list is replaced when reloadOnNext is set or nothing is shown yet. After
                    // restart, which leaves reloadOnNext false once a list is shown, a new version
                    // only reveals the show-more button. An unchanged version skips both branches
                    // and changes nothing.
                    if (reloadOnNext || adapter.getItemCount() == 0) {
                        adapter.setList(list);
                        pictureAdapter.setList(toPictureList(list));
                        reports.clear();
                        reports.addAll(list);
                        reloadOnNext = false;
                        showMoreView.setVisibility(View.GONE);
                        listVersion = reportListResult.getVersion();
                        nextJsonUrl = reportListResult.getNextJsonUrl();
                    } else {
                        showMoreView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Load-more pages for a finished live item are appended without any version check.
                nextJsonUrl = reportListResult.getNextJsonUrl();
                adapter.addData(list);
                pictureAdapter.addData(toPictureList(list));
                reports.addAll(list);
            }
        } else {
            nextJsonUrl = reportListResult.getNextJsonUrl();
            if (isRefresh) {
                // Cleared here and refilled by the shared addAll below, so reports ends equal to
                // the new page.
                reports.clear();
                adapter.setList(list);
                pictureAdapter.setList(toPictureList(list));
                if (adapter.getItemCount() > 0) {
                    // Returns to the top so that a reloaded or re-sorted list starts at its first
                    // item.
                    recyclerView.scrollToPosition(0);
                }
            } else {
                adapter.addData(list);
                pictureAdapter.addData(toPictureList(list));
            }
            reports.addAll(list);
            // The sort button is hidden when exactly one report is shown, and shown otherwise,
            // including when the list is empty.
            if (adapter.getItemCount() == 1) {
                changeAseView.setVisibility(View.GONE);
            } else {
                changeAseView.setVisibility(View.VISIBLE);
            }
            // The toast follows only a sort click, not an ordinary refresh; both sort flags are
            // reset afterwards.
            if (sortPending) {
                if (descending) {
                    ToastUtils.show("已切换为倒叙排序");
                } else {
                    ToastUtils.show("已切换为正序排序");
                }
            }
            sortEnabled = true;
            sortPending = false;
        }
        // Runs for every response so the empty image matches whichever view is visible.
        updateEmptyView();
    }

    /**
     * Returns an empty list for null or empty input. Other item types add no pictures: types [2, 3, 5, 7]
     * give 1 + 2 + 0 + 4 = 7 pictures.
     */
    private List<LiveReportPictureBean> toPictureList(List<LiveReportBean> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        List<LiveReportPictureBean> newList = new ArrayList<>();
        for (LiveReportBean bean : list) {
            // Pictures keep the order of their reports, and within one report they run from image
            // 1 upward.
            int itemType = bean.getItemType();
            // item types 2, 7 and 3 carry one, four and two pictures
            switch (itemType) {
                case 2:
                    LiveReportPictureBean pictureBean1 = new LiveReportPictureBean();
                    pictureBean1.setOriginal(bean.getReportImg1());
                    pictureBean1.setThumbnail(bean.getReportImg1_s());
                    newList.add(pictureBean1);
                    break;
                case 7:
                    LiveReportPictureBean pictureBean9_1 = new LiveReportPictureBean();
                    pictureBean9_1.setOriginal(bean.getReportImg1());
                    pictureBean9_1.setThumbnail(bean.getReportImg1_s());
                    newList.add(pictureBean9_1);
                    LiveReportPictureBean pictureBean9_2 = new LiveReportPictureBean();
                    pictureBean9_2.setOriginal(bean.getReportImg2());
                    pictureBean9_2.setThumbnail(bean.getReportImg2_s());
                    newList.add(pictureBean9_2);
                    LiveReportPictureBean pictureBean9_3 = new LiveReportPictureBean();
                    pictureBean9_3.setOriginal(bean.getReportImg3());
                    pictureBean9_3.setThumbnail(bean.getReportImg3_s());
                    newList.add(pictureBean9_3);
                    LiveReportPictureBean pictureBean9_4 = new LiveReportPictureBean();
                    pictureBean9_4.setOriginal(bean.getReportImg4());
                    pictureBean9_4.setThumbnail(bean.getReportImg4_s());
                    newList.add(pictureBean9_4);
                    break;
                case 3:
                    LiveReportPictureBean pictureBean3_1 = new LiveReportPictureBean();
                    pictureBean3_1.setOriginal(bean.getReportImg1());
                    pictureBean3_1.setThumbnail(bean.getReportImg1_s());
                    newList.add(pictureBean3_1);
                    LiveReportPictureBean pictureBean3_2 = new LiveReportPictureBean();
                    pictureBean3_2.setOriginal(bean.getReportImg2());
                    pictureBean3_2.setThumbnail(bean.getReportImg2_s());
                    newList.add(pictureBean3_2);
                    break;
            }
        }
        return newList;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Show more makes the next refresh replace the list even though its version changed.
        if (id == R.id.iv_show_more) {
            showMoreView.setVisibility(View.GONE);
            reloadOnNext = true;
            onRefresh(refreshLayout);
        } else if (id == R.id.iv_change_ase) {
            if (sortEnabled) {
                // descending becomes the opposite of the button's selected state, so each click
                // flips the order; the selected state then stores the new order.
                descending = !changeAseView.isSelected();
                changeAseView.setSelected(descending);
                sortPending = true;
                onRefresh(refreshLayout);
            }
            // Set even when the click was ignored, so the button stays disabled until
            // handleLiveReportList or handleError clears it.
            sortEnabled = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Continues from the path given by the last response instead of computing one.
        loadReports(nextJsonUrl);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Every refresh started here may replace the list, unlike restart.
        reloadOnNext = true;
        loadReports(getReportJsonUrl());
    }

    private void initPictureGrid() {
        gridView = viewBinding.recyclerGrid;
        // Three pictures per row; the 1 dp spacing is converted to pixels for the divider.
        gridView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        gridView.addItemDecoration(new GridSpacingDivider(SizeUtils.dp2px(1.0F)));
        pictureAdapter = new LiveRoomPictureAdapter();
        pictureAdapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The adapter data is cast to ArrayList so it can go into the bundle; the clicked
            // position indexes this flattened picture list, not the report list.
            ArrayList<LiveReportPictureBean> list = (ArrayList<LiveReportPictureBean>) clickedAdapter.getData();
            bundle.putParcelableArrayList("KEY_DATA", list);
            bundle.putInt("photo_index", position);
            bundle.putParcelable("live_bean", liveBean);
            NewsRouter.navigate("/news/LiveReportPictureActivity", bundle);
        });
        gridView.setAdapter(pictureAdapter);
    }

    /**
     * The key live_bean must match the one read in initBundle.
     */
    public static LiveRoomFragment newInstance(NewsLiveBean liveBean) {
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("live_bean", liveBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateEmptyView() {
        // Checks the adapter of the visible view, since the two can hold different counts: a
        // picture wall built from reports without pictures is empty even when reports exist.
        if (pictureWallMode) {
            if (pictureAdapter.getItemCount() == 0) {
                emptyLoad.showNoDataImage(R.drawable.ic_no_data);
            } else {
                emptyLoad.restore();
            }
        } else {
            if (adapter.getItemCount() == 0) {
                emptyLoad.showNoDataImage(R.drawable.ic_no_data);
            } else {
                emptyLoad.restore();
            }
        }
    }

    /**
     * Does nothing without a live bean. Otherwise it reloads the first page from the descending
     * path with paging reset, leaving reloadOnNext unchanged, so a finished live item with a new
     * version may only show the show-more button.
     */
    public void restart() {
        if (liveBean != null) {
            noMoreData(false);
            isRefresh = true;
            pageNum = 1;
            loadReports(pictureWallMode ? liveBean.getPicWallDescReportJson() : liveBean.getNoLiveDescReportJson());
        }
    }

    /**
     * Must run after initWidget because it uses gridView; it switches visibility and the empty
     * view without reloading.
     */
    public void setPictureWallMode(boolean pictureWallMode) {
        this.pictureWallMode = pictureWallMode;
        gridView.setVisibility(pictureWallMode ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(pictureWallMode ? View.GONE : View.VISIBLE);
        updateEmptyView();
    }
}
