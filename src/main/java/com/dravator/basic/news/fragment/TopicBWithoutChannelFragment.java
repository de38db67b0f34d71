/*
 * Shows one topic's news items as a paged list with no channel tabs. initView either renders the
 * content list already held in topicDetailJson, or asks TopicListDetailPresenter for page 1.
 * Presenter callbacks (handleTopicDetailJson, handleTopicList) feed showNewsList, which fills
 * NewsItemAdapter, then requests per-item properties and live program names. Taps on follow or
 * praise send presenter requests, and their callbacks update the adapter. pageNum and pageSize
 * come from the superclass, and praisePosition links a praise tap to the callback that later
 * adjusts that row.
 */
package com.dravator.basic.news.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import app.analytics.AnalyticsManager;
import app.common.AppConstants;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import kotlin.jvm.functions.Function1;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsAdapterUtils;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.manager.CacheKeys;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicListDetailPresenter;
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/TopicBWithoutChannelFragment")
public class TopicBWithoutChannelFragment extends TopicCardFragment implements TopicListDetailWrapper.View, OnItemClickListener<NewsItemBean> {
    /**
     * Route arguments. In initView, a non-null topicDetailJson replaces whatever topicDetail held.
     */
    @Autowired
    TopicDetailResult topicDetail;
    @Autowired
    TopicDetailJsonResponse topicDetailJson;
    /**
     * Wrapped together into the ChannelBean given to the adapter in initRecyclerView.
     */
    @Autowired
    String channelId;
    @Autowired
    String channelName;
    /**
     * Read from topicDetail in initView and sent unchanged with every page request. It stays
     * null when no topic detail was supplied.
     */
    private  String topicId;
    /**
     * Read from topicDetail in initView and sent with every page request, staying null when there
     * is no topic detail.
     */
    private  String detailJsonPath;
    /**
     * Set when the view binding is built and set back to null by its unbind, so it is only usable
     * between the two.
     */
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    /**
     * The recycler view is given this wrapper around adapter, not adapter itself.
     */
    protected LRecyclerViewAdapter wrapperAdapter;
    protected DividerDecoration itemDecoration;
    private NewsItemAdapter adapter;
    /**
     * Created lazily in initView or loadTopicDetail if still null, or replaced by setPresenter.
     */
    private TopicListDetailPresenter topicPresenter;

    /**
     * Written by onClickPraiseBtn and read by handleNewsPraise when a praise result arrives; it
     * holds only the latest tapped row.
     */
    protected int praisePosition;


    /**
     * The caller passes true when the media is already subscribed, so a tap toggles the state. The
     * results come back in handleAddFollowSubscribe or handleCancelFollowSubscribe.
     */
    private void followSubscribe(String mediaId, boolean isCancelSubscribe) {
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(mediaId);
        followMediaParams.setUserId(UserInfoManager.getInstance().getUserId());
        if (isCancelSubscribe) {
            topicPresenter.cancelFollowSubscribe(followMediaParams);
        } else {
            topicPresenter.addFollowSubscribe(followMediaParams);
        }
    }



    /**
     * Pull-to-refresh is disabled in initView, so this runs from the refresh listener or a tap
     * on the empty layout. It restarts at page 1 and clears the no-more state first.
     */
    private void onRefresh() {
        pageNum = 1;
        recyclerView.setNoMore(false);
        loadTopicDetail(true , pageNum);
    }

    /**
     * The pageNum parameter shadows the field and the field is not changed here. It advances only
     * when a response handler copies the page number back, so loadNextPage keeps asking for field
     * + 1 until a page arrives.
     */
    private void  loadTopicDetail(boolean isRefresh , int pageNum){
        if (null == topicPresenter) {
            topicPresenter = new TopicListDetailPresenter(getContext(), this);
        }
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(detailJsonPath);
        params.setTopicId(topicId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        // No version is sent when topicDetail is null. initView replaces a version of 0 with the
        // current time.
        if (topicDetail != null) {
            params.setVersion(topicDetail.getVersion());
        }
        topicPresenter.requestTopicDetail(isRefresh,params);
    }

    /**
     * The boolean goes straight to setNoMore. Callers pass true when the page came back shorter
     * than pageSize or the response reports no more data. The adapter is told the items are page 1
     * only when pageNum is 1.
     */
    private void showNewsList(boolean hasMore, List<NewsItemBean> list) {
        recyclerView.refreshComplete(pageSize);
        adapter.updateItems(pageNum == 1, list);
        requestNewsProperties(list);
        // Collects the ids of content type 22 or 23 items into a comma list. For ids a and b the
        // loop builds "a,b," and the trailing comma is trimmed to "a,b".
        String liveChannelId = "";
        for (NewsItemBean bean : list) {
            if (!TextUtils.isEmpty(bean.getId())) {
                if (bean.getContentType() == 22 || bean.getContentType() == 23) {
                    liveChannelId = liveChannelId + bean.getId() + ",";
                }
            }
        }
        if (liveChannelId.length() > 0) {
            liveChannelId = liveChannelId.substring(0, liveChannelId.length() - 1);
        }
        // A live program request is sent only when at least one matching id was found. Its result
        // lands in handleNewsLiveProgramList.
        if (!TextUtils.isEmpty(liveChannelId)) {
            NewsLiveProgramParams params = new NewsLiveProgramParams();
            params.setChannelIds(liveChannelId);
            topicPresenter.requestLiveProgram(params);
        }
        // An empty adapter after the update shows error type 9 on the empty layout instead of
        // changing the footer state.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(9);
        } else {
            recyclerView.setNoMore(hasMore, true);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public boolean isEventBus() {
        return true;
    }


    /**
     * Must run before any showNewsList call because it creates adapter; initView calls it before
     * loading or rendering.
     */
    private void initRecyclerView() {
        adapter = new NewsItemAdapter(getContext());
        adapter.setChannel(new ChannelBean(channelId, channelName));
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        itemDecoration = ItemDecorationUtils.createListDivider(activity);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        // Scrolling to the end loads pageNum + 1. The refresh listener restarts at page 1.
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setOnRefreshListener(this::onRefreshList);
        adapter.setItemClickListener(this::onNewsItemClick);
        adapter.setItemViewClickListener(this::onNewsItemChildClick);

    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        loadNextPage();
    }

    private void onRefreshList() {
        onRefresh();
    }

    /**
     * 新闻列表项点击
     */
    private void onNewsItemClick(int position, Object item, View view) {

        // The topic id and from type 3 travel to NewsRouter inside the AudioBean.
        NewsItemBean clickNewsBean = (NewsItemBean) item;
        AudioBean audioBean = new AudioBean();
        audioBean.setTopicId(topicId);
        audioBean.setFromType(3);
        AppConstants.emptyString = topicId;
        NewsRouter.clickNewsItemById(view, getContext(), clickNewsBean, audioBean,  null, null);

    }

    private void onNewsItemChildClick(BaseClickAdapter adapter, View view, int position) {
        // The row is looked up in the field adapter, because the parameter of the same name
        // shadows it.
        NewsItemBean newsItemBean = (NewsItemBean) this.adapter.getItems().get(position);
        if (view.getId() == R.id.follow_btn) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                // The second argument is true when already subscribed, which cancels. trackFollow
                // gets the opposite flag, true when a follow is being added.
                followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                StatisticsUtils.trackFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (view.getId() == R.id.tv_praise || view.getId() == R.id.praiseLayout) {
            onClickPraiseBtn(position, newsItemBean);
        } else if (view.getId() == R.id.tv_comment || view.getId() == R.id.commentLayout) {
            gotoCommentARouter(newsItemBean);
        }
    }


    private void loadNextPage() {
        loadTopicDetail(false , pageNum +1);
    }

    /**
     * 打开指定新闻
     */
    protected void gotoCommentARouter(NewsItemBean newsItemBean) {
        NewsRouter.openNewsItem(context, newsItemBean);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {
        // Finds rows by media id and marks them subscribed in the adapter.
        NewsAdapterUtils.setMediaSubscribeState(followMediaParams.getMediaId(), true, adapter);
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        // Both praise callbacks act on the row at praisePosition, with 1 meaning added and 0
        // meaning cancelled.
        handleNewsPraise(1);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        NewsAdapterUtils.setMediaSubscribeState(followMediaParams.getMediaId(), false, adapter);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        handleNewsPraise(0);
    }

    /**
     * Every error argument is ignored. Whichever page failed, the empty layout is switched to
     * NODATA and the loading indicator is stopped.
     */
    @Override
    public void handleError(boolean b, String s, int i, String s1) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        emptyView.setErrorType(EmptyLayout.NODATA);
        recyclerView.refreshComplete(pageSize);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        // Compares each program with every adapter row. The name is copied only when the channel
        // id equals the row id, the row is type 22 or 23, and it has a radio/television bean. One
        // notifyDataSetChanged runs after all matches, and only if the list was non-empty.
        List<NewsLiveProgramResponse> list = response.getList();
        if (list != null && list.size() > 0) {
            for (NewsLiveProgramResponse result : list) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (result != null) {
                        if (TextUtils.equals(result.getChannelId(), adapter.getItems().get(i).getId())) {
                            if (adapter.getItems().get(i).getContentType() == 22 || adapter.getItems().get(i).getContentType() == 23) {
                                if (adapter.getItems().get(i).getRadioTelevisionBean() != null) {
                                    adapter.getItems().get(i).getRadioTelevisionBean().setLiveProgramName(result.getLiveProgramName());
                                }
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adjusts the cached count rather than reloading it. Type 1 adds one and records the id under
     * the article or content praise key. Any other type subtracts one, floored at 0 (0 becomes -1,
     * then 0), and removes the record.
     */
    protected void handleNewsPraise(int type) {
        if (adapter instanceof NewsItemAdapter) {
            NewsItemBean newsItemBean = (NewsItemBean) adapter.getData().get(praisePosition);
            NewsPropertiesBean properties = adapter.getPropertiesOf(newsItemBean);
            int praiseCount = properties.getPraiseCount();
            String cacheKey = newsItemBean.isArticle() ? CacheKeys.ARTICLE_PRAISE_KEY : CacheKeys.CONTENT_PRAISE_KEY;
            if (type == 1) {
                praiseCount = praiseCount + 1;
                CacheKeys.getInstance().addRecord(cacheKey, newsItemBean.getId());
            } else {
                praiseCount = praiseCount - 1;
                if (praiseCount < 0) {
                    praiseCount = 0;
                }
                CacheKeys.getInstance().removeRecord(cacheKey, newsItemBean.getId());
            }
            properties.setPraiseCount(praiseCount);
            newsItemBean.setNewsIsPraise(type);
            adapter.updateProperty(properties);
        }
    }


    @Override
    public void handleTopicDetail(NewsDetailResult newsDetailResult) {
        // Only topicDetail changes here. topicId and detailJsonPath keep the values read in
        // initView.
        topicDetail = newsDetailResult.getTopicDetailResult();
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse jsonResponse) {
        // The response's page number becomes the current page, and the topic detail is replaced
        // only on page 1, so later pages never change the version sent with requests.
        pageNum = jsonResponse.getPageNum();
        if(pageNum == 1){
            topicDetail =   jsonResponse.getTopicDetail();
        }
        showNewsList(jsonResponse.noMoreData(), jsonResponse.getContentList());
    }

    @Override
    public void handleTopicList(NewsContentResult newsContentResult) {
        // The no-more flag is true when fewer than pageSize items arrived, for example 7 items
        // with a page size of 10.
        pageNum = newsContentResult.getPageNum();
        showNewsList(pageSize > newsContentResult.getList().size(), newsContentResult.getList());
    }

    /**
     * 初始化视图和数据
     */
    @Override
    protected void initView() {
        // Order matters: the recycler view is set up before anything is shown, and topicId and
        // detailJsonPath are read after topicDetailJson may have replaced topicDetail.
        recyclerView.setPullRefreshEnabled(false);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        initRecyclerView();
        if(topicDetailJson != null){
            topicDetail = topicDetailJson.getTopicDetail();
        }
        if(topicDetail != null){
            topicId = topicDetail.getId();
            detailJsonPath  = topicDetail.getDetailJsonPath();
            if(topicDetail.getVersion() == 0){
                topicDetail.setVersion(System.currentTimeMillis());
            }
        }
        if (null == topicPresenter) {
            topicPresenter = new TopicListDetailPresenter(getContext(), this);
        }
        // Set to 1 so the following showNewsList treats its items as the first page.
        pageNum = 1;

        // With a JSON response already supplied, its content list is rendered directly and no
        // network request is made. The no-more flag comes from the list size.
        if (topicDetailJson != null) {
            showNewsList(pageSize > topicDetailJson.getContentList().size(), topicDetailJson.getContentList());
        } else {
            // Without it, page 1 is requested as a non-refresh load.
            recyclerView.setNoMore(false);
            loadTopicDetail(false , pageNum);
        }
    }

    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_detail_without_channel;
    }

    /**
     * The count and integral events and the analytics call fire only when the item is not yet
     * praised. Articles send their own id, and subscribe items with a media bean send the media
     * bean's id plus the user id. Other items send no request.
     */
    public void onClickPraiseBtn(int position, NewsItemBean newsItemBean) {
        this.praisePosition = position;
        NewsPropertiesBean properties = adapter.getPropertiesOf(newsItemBean);
        if (!properties.isPraise()) {
            EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
            //统计
            AnalyticsManager.getInstance().trackNewsPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        }
        if (newsItemBean.isArticle()) {
            NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
            newsAddPraiseParams.setId(newsItemBean.getId());
            if (properties.isPraise()) {
                topicPresenter.cancelPraise(newsAddPraiseParams);
            } else {
                topicPresenter.addPraise(newsAddPraiseParams);
            }
        } else if (newsItemBean.isSubscribe() && newsItemBean.getMediaBean() != null) {
            AddPraiseParams params = new AddPraiseParams();
            params.setContentId(newsItemBean.getMediaBean().getId());
            params.setUserId(UserInfoManager.getInstance().getUserId());
            if (properties.isPraise()) {
                topicPresenter.mediaDelPraise(params);
            } else {
                topicPresenter.mediaAddPraise(params);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(final ReadCountEvent event) {

        if (adapter instanceof NewsItemAdapter) {

        }
    }


    /**
     * The callback updates the adapter only if it exists. It returns null as the Kotlin Unit
     * result.
     */
    protected void requestNewsProperties(List<NewsItemBean> items) {
        NewsPropertiesUtils.loadNewsProperties(items, new Function1<NewsPropertiesResult, Unit>() {
            @Override
            public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                if (adapter != null) {
                    adapter.updateProperties(newsPropertiesResult);
                }
                return null;
            }
        });
    }

    @Override
    public void onItemClick(NewsItemBean item, int position) {
        if (null != item) {
            AppConstants.emptyString = item.getId();
            NewsRouter.openNewsItem(getContext(), item);
        }
    }

    @Override
    public void setPresenter(TopicListDetailWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not a
        // TopicListDetailPresenter.
        this.topicPresenter = (TopicListDetailPresenter) presenter;
    }
}
