/*
 * Shows a paged, pull-to-refresh list of recommended news for one channel, loaded through a
 * PartyPresenter. requestNews asks for up to 10 items below a rec-time cursor, and the presenter
 * answers through handleNewsRecommResult, handleNewsPropertiesResult or handleError, which stop
 * the refresh spinner, switch the empty layout and push items into the adapter. requestNews reads
 * the adapter and calls the presenter, which loadData creates before the first request. Video
 * playback is released when a playing inline player scrolls off screen outside fullscreen, when
 * the page becomes hidden and when its view is destroyed, and channel stay is tracked on resume
 * and pause.
 */
package com.dravator.basic.news.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.news.PartyPresenter;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.wrapper.news.PartyWrapper;

import app.analytics.AnalyticsManager;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/new/PartyFragment")
public class PartyFragment extends BaseLRecyclerViewFragment implements PartyWrapper.View {

    /**
     * Created in loadData when absent or supplied through setPresenter; destroyed and nulled in
     * onDestroy.
     */
    private PartyWrapper.Presenter presenter;

    /**
     * Filled by ARouter.inject in initRecyclerView; read only by the stay-tracking methods, which
     * do nothing while it is null.
     */
    @Autowired
    ChannelBean channel;

    /**
     * Buffer of items awaiting comment counts; after a properties result or a properties-request
     * error it is pushed to the adapter and cleared.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();


    /**
     * s names the request class that failed. A failed comment-count request still shows the
     * buffered items, passing whether pageIndex is 1 as the adapter's flag; any other failure
     * shows the network error page on an empty list, or arms the load-more footer for a retry.
     */
    @Override
    public void handleError(boolean b, String s, int i, String s1) {
        // Without an activity only the spinners are stopped, so the list is not left in a
        // refreshing state.
        if (activity == null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(s)) {
            recyclerView.refreshComplete(pageSize);
            if (newsItems != null && !newsItems.isEmpty()) {
                adapter.updateItems(pageIndex == 1, newsItems);
                newsItems.clear();
            }
        } else {
            recyclerView.refreshComplete(pageSize);
            if (adapter.getItemCount() <= 0) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                // Rows are already on screen, so the error goes to the footer, whose listener
                // reloads from the last item's cursor.
                recyclerView.setOnNetWorkErrorListener(this::retryLoadMore);
            }
        }
    }

    /**
     * Copies comment counts onto buffered items by id, compared case-insensitively, stopping at
     * the first match for each id. E.g. properties [{id "a", count 5}] against buffered items "A"
     * and "b" set the first item's count to 5 and leave "b" unchanged. With both the buffer and
     * the adapter empty, error type 9 is shown and nothing is pushed.
     */
    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult newsPropertiesResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        List<NewsPropertiesBean> infoList = newsPropertiesResult.getList();
        if (infoList != null && !infoList.isEmpty()) {
            for (NewsPropertiesBean info : infoList) {
                for (int i = 0; i < newsItems.size(); i++) {
                    if (null != info && newsItems.get(i).getId().equalsIgnoreCase(info.getId())) {
                        newsItems.get(i).setCommentCount(info.getCommentCount());
                        break;
                    }
                }
            }
        }
        if (newsItems.size() == 0 && adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
            return;
        }
        adapter.updateItems(pageIndex == 1, newsItems);
        // Clearing keeps items from being added twice on the next page.
        newsItems.clear();
    }

    /**
     * b is passed straight to the adapter as its update flag. An empty answer shows error type 9
     * only when the adapter has no items and the wrapper has no header views; otherwise, when b is
     * set, paging is marked finished.
     */
    @Override
    public void handleNewsRecommResult(boolean b, List<NewsItemBean> list) {
        if (activity == null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (list != null && list.size() > 0) {
            recyclerView.refreshComplete(pageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.updateItems(b, list);
            // The 10 matches the max_count sent by requestNews: a page of 7 items sets no-more, a
            // full page of 10 keeps load-more enabled.
            recyclerView.setNoMore(list.size() < 10);
        } else {
            recyclerView.refreshComplete(pageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(9);
            } else if (b) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void itemClick(int i, Object o, View view) {
        NewsItemBean newsItemBean = (NewsItemBean) o;
        if (null != newsItemBean) {
            NewsRouter.openNewsItem(context, newsItemBean);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The first load uses cursor "0", the same as a pull-to-refresh.
     */
    @Override
    protected void loadData() {
        if (presenter == null) {
            presenter = new PartyPresenter(context, this);
        }
        requestNews("0");
        setupItemDecoration();
    }

    private void setupItemDecoration() {
        itemDecoration = ItemDecorationUtils.createListDivider(context);
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Returns the existing adapter on later calls, so every caller shares one NewsItemAdapter.
     */
    @Override
    protected BaseClickAdapter createAdapter() {
        if (adapter == null) {
            adapter = new NewsItemAdapter(context);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        // Fills channel from the fragment's arguments.
        ARouter.getInstance().inject(this);
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        // The LRecyclerViewAdapter wraps the item adapter to add the header, footer and refresh
        // views; handleNewsRecommResult reads its header count.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::loadMoreData);
        recyclerView.setOnRefreshListener(this::refreshData);
        emptyLayout.setOnLayoutClickListener(this);
        adapterReady = true;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only a row holding a non-fullscreen player releases playback, and only while
                // that player is playing and no fullscreen video is shown in the activity, so
                // fullscreen playback survives its row scrolling away.
                XYVideoPlayer xyVideoPlayer = view.findViewById(R.id.video_view);
                if (xyVideoPlayer != null) {
                    if (!xyVideoPlayer.isIfCurrentIsFullscreen()) {
                        //小窗口移出了屏幕，需要释放视频
                        if (VideoManager.isFullscreenShowing(activity)) {
                            //如果全屏显示，不释放视频
                        } else {
                            if (xyVideoPlayer.isInPlayingState()) {
                                VideoManager.releaseVideo();
                            }
                        }
                    }
                }
            }
        });
    }

    private void refreshData() {
        onRefresh();
    }

    private void loadMoreData() {
        onLoadMore();
    }


    /**
     * maxBehotTime is "0" for a first page or refresh, or the last item's rec time for load-more.
     * The loading view appears only while the adapter is empty, so paging keeps the existing rows
     * visible.
     */
    private void requestNews(String maxBehotTime) {
        NewsRecommParams newsRecommParams = new NewsRecommParams();
        newsRecommParams.setMax_count(10);
        if (TextUtils.isEmpty(maxBehotTime)) {
            newsRecommParams.setMax_behot_time("0");
        }
        newsRecommParams.setMax_behot_time(maxBehotTime);
        newsRecommParams.setAdspot(MetaDataUtil.getMetaValue("MANA_ADSPOT"));
        newsRecommParams.setAppkey(MetaDataUtil.getMetaValue("MANA_APPKEY"));
        newsRecommParams.setUuid(DeviceIdUtils.getDeviceId());
        presenter.requestNewsRecommResult(newsRecommParams);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    /**
     * The presenter is destroyed and dropped so later calls through loadData build a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Passes false to trackChannelStay under the channel's name; skipped when no channel was
     * injected.
     */
    private void trackPagePause() {
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, channel.getName());
        }
    }

    /**
     * Passes true to trackChannelStay under the channel's name; skipped when no channel was
     * injected.
     */
    private void trackPageResume() {
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, channel.getName());
        }
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        trackPagePause();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        trackPageResume();
    }

    /**
     * Both lazy-load resume and regular resume start stay tracking.
     */
    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        trackPageResume();
    }

    private void retryLoadMore() {
        onLoadMore();
    }

    @Override
    public void onRefresh() {
        requestNews("0");
    }

    /**
     * Needs a non-empty adapter whose last item is a NewsItemBean with a recommendation bean. E.g.
     * a last item with rec time 1700 makes the next request send max_behot_time "1700".
     */
    @Override
    protected void onLoadMore() {
        requestNews(String.valueOf(((NewsItemBean) adapter.getItems().get(adapter.getItemCount() - 1)).getNewsRecommBean().getRec_time()));
    }

    /**
     * Any playing video is released as soon as the page stops being visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void setPresenter(PartyWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Video is released once the view is gone, since the players lived in its rows.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VideoManager.releaseVideo();
    }
}
