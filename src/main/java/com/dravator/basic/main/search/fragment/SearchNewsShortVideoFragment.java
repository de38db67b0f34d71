/*
 * Shows a two-column grid of short-video search results for one channel, loaded page by page
 * through a SearchNewsFragmentPresenter. loadData creates the presenter, reads the channel id,
 * alias and search key from the arguments, and requests the current page. The presenter answers in
 * handleChannelAllContentsResult, which fills the adapter and moves pageIndex forward.
 * Pull-to-refresh goes back to page 1, and load-more asks for whatever page pageIndex holds. A
 * detach listener stops a playing video when its cell leaves the screen, unless a fullscreen
 * player is showing.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.ShortVideoImgAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索新闻列表
 */

public class SearchNewsShortVideoFragment extends BaseLRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    private SearchNewsFragmentWrapper.Presenter presenter;
    private String channelId;
    private String searchKey;
    private String channelAlias;
    /**
     * Holds only the most recent non-empty page, cleared and refilled on each result; item clicks
     * read the adapter's items instead.
     */
    private final List<NewsItemBean> newsList = new ArrayList<>();

    /**
     * These wrappers are passed as method references to the list's refresh and load-more listeners
     * in initRecyclerView.
     */
    private void onPullRefresh() {
        onRefresh();
    }

    private void loadMoreData() {
        onLoadMore();
    }

    /**
     * 获取列表数据
     */
    private void getData() {
        // Requests page pageIndex with listPageSize items of the channel, filtered by the search
        // keyword and the current theme colour.
        GetChannelAllContentsParams param = new GetChannelAllContentsParams();
        param.setChannelId(channelId);
        param.setPageNum(pageIndex);
        param.setPageSize(listPageSize);
        param.setKeyword(searchKey);
        param.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        // Needs presenter, which loadData creates; the answer arrives later through
        // handleChannelAllContentsResult or handleError.
        presenter.requestChannelAllContents(param);
    }

    /**
     * Returns the existing adapter if there is one, so repeated calls share a single
     * ShortVideoImgAdapter.
     */
    @Override
    protected BaseClickAdapter createAdapter() {
        if (null == adapter) {
            adapter = new ShortVideoImgAdapter(hostContext);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        // Two columns make the grid, even though the variable is named as a linear manager.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (null == adapter) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        // The LRecyclerViewAdapter wrapper adds the refresh header and load-more footer around the
        // content adapter, and its header count is checked when a page comes back empty.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        itemDecoration = ItemDecorationUtils.createListDivider(hostContext);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::loadMoreData);
        recyclerView.setOnRefreshListener(this::onPullRefresh);
        emptyLayout.setOnLayoutClickListener(this);
        adapterReady = true;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            // Only players that are not fullscreen are considered. Nothing is released while the
            // activity shows a fullscreen player, and otherwise the shared video is released only
            // if this cell was playing.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                XYVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
                if (videoPlayer != null && !videoPlayer.isIfCurrentIsFullscreen()) {
                    if (VideoManager.isFullscreenShowing(activity)) {
                        //横屏的时候不释放
                        return;
                    }
                    if (videoPlayer.isInPlayingState()) {
                        VideoManager.releaseVideo();
                    }
                }
            }
        });
    }

    /**
     * The argument keys match the ones loadData reads.
     */
    public static SearchNewsShortVideoFragment newInstance(String channelId, String channelAlias, String searchKey) {
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle b = new Bundle();
        b.putString("channelId", channelId);
        b.putString("channel_alias", channelAlias);
        b.putString("search_key", searchKey);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void loadData() {
        // An existing presenter, for example one set through setPresenter, is kept.
        if (null == presenter) {
            presenter = new SearchNewsFragmentPresenter(hostContext, this);
        }
        channelId = getArguments().getString("channelId");
        channelAlias = getArguments().getString("channel_alias");
        searchKey = getArguments().getString("search_key");
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    @Override
    public boolean onBackPressed() {

        if (VideoManager.handleBackPressed(hostContext)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Resets to page 1 and clears the no-more flag so load-more works again after reaching the
     * end.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        recyclerView.setNoMore(false);
        getData();
    }

    /**
     * Requests pageIndex, which the last successful result has already moved forward.
     */
    @Override
    protected void onLoadMore() {
        getData();
    }

    /**
     * Only errors tagged with RequestNewsListResultLogic's class name reach the base handler; any
     * other tag is ignored.
     */
    @Override
    public void handleError(boolean showErrorLayout, String requestTag, int errorType, String msgError) {
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(requestTag)) {
            //图文列表的请求接口
            super.handleError(errorType, msgError);
        }
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Ends the refresh or load-more animation before the items are applied; result must not be
        // null, since getTotal is called on it.
        recyclerView.refreshComplete(listPageSize);
        int totalPages = (int) result.getTotal() / listPageSize;
        int total = result.getTotal();
        // A non-empty page goes to updateItems, with page 1 flagged through the first argument.
        // No-more is set when pageIndex equals the reported page count. For example, with pages =
        // 3, page 3 arriving sets no-more and pageIndex becomes 4.
        if (result.getList() != null && result.getList().size() > 0) {
            newsList.clear();
            newsList.addAll(result.getList());
            adapter.updateItems(pageIndex == 1, result.getList());
            recyclerView.setNoMore(pageIndex == result.getPages());
            pageIndex++;
        } else {
            // An empty page with no items and no headers shows empty-layout type 17; if the list
            // already has content and page 1 came back empty, load-more is stopped.
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(17);
            } else if (pageIndex == 1) {
                recyclerView.setNoMore(true);
            }
        }
    }

    /**
     * The cast assumes getItems returns an ArrayList; the list opens at the tapped position in the
     * context of this channel.
     */
    @Override
    public void itemClick(int position, Object item, View view) {
        NewsRouter.openNewsListAt((ArrayList<NewsItemBean>) adapter.getItems(), position, channelId, channelAlias);
    }

    /**
     * This overload stores json_path and channel_type, which loadData does not read, so
     * channelAlias and searchKey stay null for fragments built here.
     */
    public static SearchNewsShortVideoFragment newInstance(String channelId, String jsonPath, int channelType) {
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle b = new Bundle();
        b.putString("channelId", channelId);
        b.putString("json_path", jsonPath);
        b.putInt("channel_type", channelType);
        fragment.setArguments(b);
        return fragment;
    }
}
