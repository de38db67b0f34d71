/*
 * Shows live content as a two-column grid below a header view, using BaseRecyclerFragment's
 * refresh, load-more and lazy-load hooks. Each hook calls requestLiveData. The
 * LiveAppointmentPresenter answers either through handleLiveMergeResult, which replaces the grid
 * with playback items and feeds the merged data to the header, or through handleLiveResult, which
 * appends. When a channel was passed in, lazy resume and pause call
 * AnalyticsManager.trackChannelStay with true and false. The presenter exists from initData until
 * onDestroy.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LivePlaybackAdapter;
import com.dravator.basic.news.widget.GridSpaceDecoration;
import com.dravator.basic.news.widget.header.LiveFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.news.view.LiveAppointViewKt;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/news/fragment/liveFragment")
public class LiveFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>
                          implements LiveAppointWrapper.View {
    /**
     * Built in initData with this fragment as its view. requestLiveData needs it, and onDestroy
     * destroys and clears it.
     */
    private LiveAppointWrapper.Presenter presenter;
    /**
     * Created the first time a merge result needs a header, then kept for later results.
     */
    private LiveFragmentRecycleViewHeader liveHeader;
    /**
     * Taken from the bundle. When it is null, item clicks open without channel context and no stay
     * tracking is sent.
     */
    private ChannelBean channel;

    /**
     * Finishes the refresh first so that it ends on every path, including the two early returns. A
     * null result, or three empty sections, shows the empty state and leaves the grid and header
     * as they were.
     */
    @Override
    public void handleLiveMergeResult(final NewsLiveMergeData newsLiveMergeData) {
        refreshLayout.finishRefresh();
        if (newsLiveMergeData == null) {
            emptyLoad.showNoDataWithImage(R.drawable.ic_no_data, "\u6682\u65e0\u5185\u5bb9~");
            return;
        }
        NewsContentResult livePlaybackResult = newsLiveMergeData.getLivePlaybackResult();
        NewsContentResult liveOnListResult = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult livePreviewListResult = newsLiveMergeData.getLivePreviewListResult();
        // A section is empty if its result, its list or the list's contents are missing. If the
        // playback and live-on sections are empty but the preview section has one item, the method
        // still goes on.
        boolean livePlaybackEmpty = (livePlaybackResult == null || livePlaybackResult.getList() == null || livePlaybackResult.getList().isEmpty());
        boolean liveOnEmpty = (liveOnListResult == null || liveOnListResult.getList() == null || liveOnListResult.getList().isEmpty());
        boolean livePreviewEmpty = (livePreviewListResult == null || livePreviewListResult.getList() == null || livePreviewListResult.getList().isEmpty());
        if (livePlaybackEmpty && liveOnEmpty && livePreviewEmpty) {
            emptyLoad.showNoDataWithImage(R.drawable.ic_no_data, "\u6682\u65e0\u5185\u5bb9~");
            return;
        }
        emptyLoad.restore();
        if (!livePlaybackEmpty) {
            // The load-more state follows the playback result alone, since only playback items go
            // into the grid.
            noMoreData(livePlaybackResult.noMoreData());
            adapter.setList(livePlaybackResult.getList());
            // 非节日模式下使用主题色的下拉刷新头
            if (SiteFeatureUtils.isMainOrSecondary() && !AppThemeInstance.getInstance().isFestiveMode()) {
                int resolveColor = AppThemeInstance.getInstance().getThemeColorRes();
                SmartRefreshHeaderView refreshHeaderView = new SmartRefreshHeaderView(context);
                refreshHeaderView.setThemeColor(resolveColor);
                refreshHeaderView.setStatusTextColor(Color.WHITE);
                refreshHeaderView.setProgressColor(Color.WHITE);
                refreshLayout.setRefreshHeader(refreshHeaderView);
            }
        } else {
            // With no playback items the grid is emptied, yet the header code below still runs, so
            // the header receives the merged data.
            adapter.setList(new ArrayList<>());
        }
        // If the adapter already has a header and this fragment holds one, only its data is
        // refreshed. Otherwise the header is created when missing and then added.
        if (adapter.getHeaderLayout() != null && liveHeader != null) {
            liveHeader.setNewsLiveMergeData(newsLiveMergeData);
        } else {
            if (liveHeader == null) {
                liveHeader = new LiveFragmentRecycleViewHeader(context, this.channel);
                liveHeader.setNewsLiveMergeData(newsLiveMergeData);
            }
            adapter.addHeaderView(liveHeader);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Spacing is 12dp. Header count 1 matches the single liveHeader added to the adapter, and
        // footer count 0 matches none being added.
        GridSpaceDecoration decoration = new GridSpaceDecoration((int) DensityUtils.dp2px(context, 12.0F), true);
        decoration.setHeaderCount(1);
        decoration.setFooterCount(0);
        return decoration;
    }

    /**
     * Appends to whatever the adapter holds and never replaces it. A null result stops further
     * load-more.
     */
    @Override
    public void handleLiveResult(final NewsContentResult newsContentResult) {
        finishRefreshLayout();
        if (newsContentResult != null) {
            noMoreData(newsContentResult.noMoreData());
            List<NewsItemBean> list = newsContentResult.getList();
            adapter.addData(list);
        } else {
            noMoreData(true);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns. Position 0 takes both when adapter.getHeaderLayoutCount() is nonzero, and every other item
        // takes one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a header and four items, position 0 spans 2 columns and positions 1 to 4
                // fill two rows of two. Without a header, every position takes 1 column.
                if (position == 0 && adapter.getHeaderLayoutCount() != 0) {
                    return 2;
                }
                return 1;
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new LivePlaybackAdapter();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channel = (ChannelBean) bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new LiveAppointmentPresenter(context, this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Opens the tapped item inside its channel using the channel's id and name, or plainly when no
     * channel was passed.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        if (null == channel) {
            NewsRouter.openNewsItem(context, newsItemBean);
        } else {
            NewsRouter.openNewsItemInChannelById(context, newsItemBean, null,channel.getId(),channel.getName());
        }

    }

    /**
     * Only isRefresh picks the branch. A refresh asks by state with just the page number; anything
     * else asks for a sized page with the fixed arguments 3 and 2.
     */
    private void requestLiveData() {
        if (isRefresh) {
            presenter.requestLiveListByState(pageNum);
        } else {
            presenter.requestLiveList(pageNum, pageSize, 3, 2);
        }
    }

    /**
     * Starts stay tracking, shows the loading view, then fetches; onResumeLoaded does only the
     * first of these.
     */
    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        resumeLiveStatus();
        emptyLoad.showLoading();
        requestLiveData();
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestLiveData();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        pauseLiveStatus();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveData();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        resumeLiveStatus();
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {
    }

    @Override
    public void handleDoAdvance(int vodId) {
        LiveAppointViewKt.onAppointClick(this, vodId);
    }

    @Override
    public void handleCancelAdvance(int vodId) {
        LiveAppointViewKt.onCancelAppointClick(this, vodId);
    }

    @Override
    public void handleError(boolean showToast, String tip, int vodId, String error) {
    }

    /**
     * Both trackers need the channel name, so nothing is sent without a channel.
     */
    private void pauseLiveStatus() {
        if(null != channel){
            AnalyticsManager.getInstance().trackChannelStay(false, channel.getName());
        }

    }
    private void resumeLiveStatus() {
        if(null != channel){
            AnalyticsManager.getInstance().trackChannelStay(true, channel.getName());
        }
    }

}
