/*
 * Shows a two-column, paged grid of short videos for a channel, or of already-praised videos when
 * shortVideoType is 1, using NewsFragmentPresenter. getData builds request params from the shared
 * pageNum, pageSize, version and pullRefresh and sends them to the presenter. handleNewsListResult
 * and handleError then update the adapter, the empty view and the load-more state. Load-more
 * increments pageNum before requesting, refresh and empty-view retry reset it to 1, and a failed
 * later page rolls it back. The first request is made in onLazyLoadResume, and EventBus events
 * patch praise data into items already shown.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import app.news.view.NewsFragmentViewKt;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.ShortVideoImgAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.R;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.functions.Function1;

@Route(path = "/main/VerticalShortVideoFragment")
public class VerticalShortVideoFragment extends BasePresenterFragment<NewsFragmentPresenter> implements NewsFragmentWrapper.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Read from the "channel" argument. getData needs it in the channel branch, and item clicks
     * fall back to its id and name.
     */
    private ChannelBean channel;
    private ShortVideoImgAdapter adapter;
    /**
     * Set true by refresh and retry. The channel branch of getData sends it once and then resets
     * it.
     */
    protected boolean pullRefresh = false;
    /**
     * The version of the last list result, sent back as currentTimeMillis in the next channel
     * request.
     */
    private long version;
    /**
     * Request params are created on first use and reused, with fields overwritten on each request.
     */
    private NewsContentListParams newsContentParams;
    private NewsPropertiesParams newsPropertiesParams;
    private AlreadyPraiseVideoListParams alreadyPraiseParams;
    /**
     * 1 selects the already-praised list. newInstance does not set it, so it reads as 0.
     */
    private int shortVideoType;


    /**
     * Routes through ARouter and puts the channel under "channel", which initView reads back.
     * shortVideoType is not set, so getInt returns 0.
     */
    public static VerticalShortVideoFragment newInstance(ChannelBean channel) {
        return (VerticalShortVideoFragment) ARouter.getInstance().build("/main/VerticalShortVideoFragment")
                .withParcelable("channel", channel).navigation();
    }


    /**
     * Sends one request for the current pageNum. Type 1 uses the praise params, and any other type
     * uses the channel params, including the channel's id and JSON path.
     */
    private void getData() {
        if (shortVideoType == 1) {//已点赞

            if (alreadyPraiseParams == null) {
                alreadyPraiseParams = new AlreadyPraiseVideoListParams();
            }
            alreadyPraiseParams.setPageNum(pageNum);
            alreadyPraiseParams.setPageSize(pageSize);

            presenter.requestAlreadyPraise(alreadyPraiseParams);
        } else {

            if (newsContentParams == null) {
                newsContentParams = new NewsContentListParams();
            }
            newsContentParams.setChannelId(channel.getId());
            newsContentParams.setPageNum(pageNum);
            newsContentParams.setPageSize(pageSize);
            newsContentParams.setJsonPath(channel.getJsonPath());
            newsContentParams.setCurrentTimeMillis(version);
            newsContentParams.setPullRefresh(pullRefresh);
            presenter.requestNewsListResult(newsContentParams);
            // Reset after sending, so only the request that follows a refresh or retry carries
            // true.
            pullRefresh = false;

        }



    }


    /**
     * Compares every shown item with every event item by id and copies the praise count into each
     * match. For example, shown ids [a, b] and event ids [b] update and redraw row 1 only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        // The adapter's item list must be an ArrayList for this cast to succeed.
        ArrayList<NewsItemBean> currents = (ArrayList<NewsItemBean>) adapter.getItems();
        if (event.getmNewsList() != null && event.getmNewsList().size() > 0) {
            for (int i = 0; i < currents.size(); i++) {
                for (int j = 0; j < event.getmNewsList().size(); j++) {
                    if (currents.get(i).getId().equals(event.getmNewsList().get(j).getId())) {
                        adapter.getItems().get(i).setPraiseCount(event.getmNewsList().get(j).getPraiseCount());
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vertical_shortvideo;
    }


    private void setupList() {
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);// 布局管理器。
        adapter = new ShortVideoImgAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {

            @Override
            public void itemClick(int position, Object obj, View view) {
                // The channel id and name come from the clicked item when non-empty, and otherwise
                // from this fragment's channel. The whole list, the position, the current pageNum
                // and the type are passed on so the opened list can continue from here.
                ArrayList<NewsItemBean> newsListSource = (ArrayList<NewsItemBean>) adapter.getItems();


                String name;
                String id;
                NewsItemBean newsItemBean = (NewsItemBean) newsListSource.get(position);
                if (!TextUtils.isEmpty(newsItemBean.getChannelId())) {
                    id = newsItemBean.getChannelId();
                } else {
                    id = channel.getId();
                }
                if (!TextUtils.isEmpty(newsItemBean.getChannelName())) {
                    name = newsItemBean.getChannelName();
                } else {
                    name = channel.getName();
                }
                NewsRouter.openShortVideoList(newsListSource, position, id, name,
                        FeatureSwitch.isShortVideoEnabled(shortVideoType),10, pageNum, shortVideoType);



            }
        });
        //refresh
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. handleError undoes this if that page fails.
                pageNum++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is re-enabled because an earlier result may have turned it off at the
                // last page.
                pageNum = 1;
                pullRefresh = true;
                refreshLayout.setEnableLoadMore(true);
                getData();
            }
        });
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            channel = getArguments().getParcelable("channel");
            shortVideoType =  getArguments().getInt("shortVideoType");
        }
        setupList();

        // Tapping the empty view runs onEmptyRetry.
        emptyView.setOnLayoutClickListener(this::onEmptyRetry);
    }

    /**
     * Does the same as a pull refresh, but also shows the loading state, since no refresh spinner
     * is visible here.
     */
    private void onEmptyRetry(View view) {
        pullRefresh = true;
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        pageNum = 1;
        getData();
    }

    @Override
    public boolean onBackPressed() {
        // The back press is consumed only when VideoManager reports that it handled it.
        if (VideoManager.handleBackPressed(getContext())) {
            return true;
        }
        return false;
    }

    /**
     * Data is first requested here rather than during setup in initView.
     */
    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        trackPageEnter();
        // Loading is shown before the first request, and handleNewsListResult or handleError later
        // replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        trackPageEnter();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        trackPageExit();
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        // Any presenter that is not a NewsFragmentPresenter makes this cast throw.
        this.presenter = (NewsFragmentPresenter) presenter;
    }

    @Override
    public void handleError(boolean isActivityFinish, String type, int errCode, String errMsg) {
        // type is compared case-insensitively with the logic class names. A list error on page 1
        // shows error type 9. On a later page it decrements pageNum, so a failure at page 3 leaves
        // pageNum 2 and the next load-more asks for page 3 again.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(type)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (pageNum == 1) {
                emptyView.setErrorType(9);
            } else {
                pageNum--;
            }
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(type)) {
            // A properties error only stops the spinners and leaves pageNum alone.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // refreshLayout is null once the view binding is cleared, so a result that arrives after
        // that is ignored.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        version = newsContentResult.getVersion();
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

            // true is passed only for the first page, which covers both the first load and a
            // refresh.
            boolean update = (pageNum == 1);
            adapter.updateItems(update, newsContentResult.getList());

            // Properties are fetched for just the newly received items and merged into the adapter
            // when they arrive.
            NewsPropertiesUtils.loadNewsProperties(newsContentResult.getList(), new Function1<NewsPropertiesResult, Unit>() {
                @Override
                public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                    adapter.updateProperties(newsPropertiesResult);
                    return null;
                }
            });


        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // An empty response with nothing loaded shows the empty state. An empty first page
            // with items still present calls setEnableLoadMore(false).
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(9);
            } else if (pageNum == 1) {
                refreshLayout.setEnableLoadMore(false);
            }

        }
        // Load-more stops once the last page is reached. For example, with 5 pages it stops when
        // pageNum is 5, and a page count of 0 is ignored.
        if ((pageNum >= newsContentResult.getPages()) && newsContentResult.getPages() > 0) {
            refreshLayout.setEnableLoadMore(false);
        }
        // Load-more also stops when the shown items reach the total. For example, 40 items against
        // a total of 40 stops it, and so does an empty adapter with a total of 0.
        if (adapter.getItemCount() >= newsContentResult.getTotal()) {
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse channelInfoResponse) {

    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {

    }

    @Override
    public void updateStyleCardData(String jsonPath) {
        // This, and the channel list, merged list and leader card callbacks below, are handed to
        // Kotlin view helpers.
        NewsFragmentViewKt.onNewsClicked(this, jsonPath);
    }

    //region 页面统计相关
    private void trackPageExit() {
        // Both tracking methods skip the event when no channel was passed in.
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, channel.getName());
        }
    }

    private void trackPageEnter() {
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, channel.getName());
        }
    }
    //endregion

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent event) {
        // Each item is matched by its media bean id, or by its article bean id only when it has no
        // media bean. Items with neither are skipped, and the loop stops at the first match, so
        // one row changes per event.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                NewsItemBean item = (NewsItemBean) adapter.getItems().get(i);
                if (item.getMediaBean() != null) {
                    if (TextUtils.equals(event.getId(), item.getMediaBean().getId())) {
                        item.getMediaBean().setIsPraise(event.getIsPraise());
                        item.getMediaBean().setPraiseCount(event.getPraiseCount());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                } else if (item.getArticleBean() != null) {
                    if (TextUtils.equals(event.getId(), item.getArticleBean().getId())) {
                        item.getArticleBean().setIsPraise(event.getIsPraise());
                        item.getArticleBean().setPraiseCount(event.getPraiseCount());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        NewsFragmentViewKt.showChannelList(this, channelListResult);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse) {

    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {

    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult newsContentResult) {
        NewsFragmentViewKt.showNewsList(this, newsContentResult);
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBeanResult) {
        NewsFragmentViewKt.showLeaderCard(this, leaderHomeCardBeanResult);
    }
}
