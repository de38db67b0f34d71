/*
 * Lists the contents of one style card, taken from the fragment arguments, in a two-column
 * staggered grid with pull-to-refresh and paged loading. loadData creates the presenter if needed,
 * configures the recycler and requests the current page. The presenter answers through
 * handleStyleCardContents, which reuses the news-list handling that fills the adapter and tracks
 * whether more pages exist. Event-bus updates copy praise counts into matching items. Playing
 * video is released when the page becomes hidden.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.news.view.NewsFragmentViewKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.ShortVideoImgAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.R;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/NewsShortVideoFragment")
public class NewsShortVideoFragment extends BaseLRecyclerViewFragment implements NewsFragmentWrapper.View {

    /**
     * Set by setPresenter or created lazily in loadData before the first request.
     */
    private NewsFragmentWrapper.Presenter presenter;


    /**
     * Read from the arguments in initRecyclerView; every request and item click depends on it.
     */
    private StyleCardBean styleCard;


    /**
     * Builds the style-card query from the card's channel, id and type, with the current pageIndex
     * and listPageSize.
     */
    private void getData() {
        StyleCardContentsParams params = new StyleCardContentsParams();
        params.setChannelId(styleCard.getChannelId());
        params.setStyleCardId(styleCard.getId());
        params.setStyleCardType(styleCard.getCardType());
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        presenter.requestStyleCardContents(params);
    }

    private void configureRecycler() {
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items to close
        // gaps between columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // The base item decoration is removed before the grid layout manager replaces the default
        // layout.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setEmptyView(emptyLayout);
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isFrequently, String url, int errorCode, String message) {
        // Only failures reported under the news-list logic class name, compared ignoring case,
        // reach the base error display; all others are dropped.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(url)) {
            super.handleError(errorCode, message);
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // Ends the refresh or load-more indicator before the result is applied.
        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            // The flag is true only for page 1. No-more is set when the current page equals the
            // page count, e.g. page 3 of 3.
            adapter.updateItems(pageIndex == 1, newsContentResult.getList());
            recyclerView.setNoMore(pageIndex == newsContentResult.getPages());
        } else {
            // The empty state (9) is shown only when there are neither items nor headers. An empty
            // page with items already shown sets no-more instead.
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(9);
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
        handleNewsListResult(newsContentResult);
    }


    @Override
    public void itemClick(int position, Object data, View view) {
        // Passes the whole item list with the tapped position and the paging state, so the detail
        // screen can continue from the same page.
        NewsRouter.openShortVideoDetail((ArrayList<NewsItemBean>) adapter.getItems()
                , position, styleCard.getChannelId(), styleCard.getFromChannelName(), false, listPageSize, pageIndex, 4, styleCard.getId());
    }

    @Override
    protected void loadData() {
        if (null == presenter) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        configureRecycler();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // Reuses an existing adapter, so repeated calls return the same instance.
        if (null == adapter) {
            adapter = new ShortVideoImgAdapter(context);
        }
        return adapter;
    }


    @Override
    protected void initRecyclerView() {
        // The style card must be read before the base setup runs.
        if (getArguments() != null) {
            styleCard = getArguments().getParcelable("styleCardBean");
        }
        super.initRecyclerView();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when VideoManager handles it, e.g. to leave a playing video.
        if (VideoManager.handleBackPressed(context)) {
            return true;
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        ArrayList<NewsItemBean> mDatas = ((ArrayList<NewsItemBean>) adapter.getItems());
        if (null != event.getmNewsList() && event.getmNewsList().size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                for (int j = 0; j < event.getmNewsList().size(); j++) {
                    if (mDatas.get(i).getId().equals(event.getmNewsList().get(j).getId())) {
                        ((NewsItemBean) adapter.getItems().get(i)).setPraiseCount(event.getmNewsList().get(j).getPraiseCount());
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 and a cleared no-more flag restart paging from the beginning.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        getData();
    }

    @Override
    protected void onLoadMore() {
        // The page number advances before the request, so the next page is the one requested.
        pageIndex++;
        getData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Video is released when the page is hidden, unless the floating window is showing.
        if (!getUserVisibleHint() && !FloatWindowUtils.isShowing()) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        NewsFragmentViewKt.showChannelList(this, channelListResult);
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        NewsFragmentViewKt.showLeaderCard(this, leaderHomeCardBean);
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult newsContentResult) {
        NewsFragmentViewKt.showNewsList(this, newsContentResult);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
    }

    @Override
    public void updateStyleCardData(String styleCardData) {
        NewsFragmentViewKt.onNewsClicked(this, styleCardData);
    }

}
