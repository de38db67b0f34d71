/*
 * Shows a paged, pull-to-refresh list of articles for one topic channel. initView fills the route
 * fields, builds the LRecyclerView and asks the presenter for page 1. The presenter replies
 * through handleTopicChannelList or handleTopicDetailJson, which set pageNum from the response,
 * render the items through showTopicList and decide whether more pages remain; handleError shows
 * an error instead. The follow button sends add or cancel requests through the same presenter, and
 * the replies update the subscribe state in the adapter. pageNum and pageSize are inherited and
 * shared by every load path.
 */
package com.dravator.basic.news.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsAdapterUtils;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.news.TopicChannelListPresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/topicChannelListFragment")
public class TopicChannelListFragment extends TopicCardFragment implements TopicChannelListWrapper.View {

    /**
     * Route arguments set by ARouter.inject in initView; topicBean must be non-null before
     * loadPage or any click handler runs.
     */
    @Autowired
    NewsTopicBean topicBean;
    @Autowired
    String channelId;
    @Autowired
    String channelName;

    private NewsItemAdapter newsAdapter;
    protected LRecyclerViewAdapter wrapperAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    private TopicChannelListPresenter presenter;


    /**
     * b is the current subscribed state, so true sends a cancel and false sends a follow; the
     * outcome arrives in handleAddFollowSubscribe or handleCancelFollowSubscribe.
     */
    private void followSubscribe(String string, boolean b) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(string);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        if (b) {
            presenter.cancelFollowSubscribe(params);
        } else {
            presenter.addFollowSubscribe(params);
        }
    }

    @Override
    protected void initView() {
        // Injection must come first because initRecyclerView reads channelId and channelName, and
        // loadPage reads topicBean.
        ARouter.getInstance().inject(this);
        initRecyclerView();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        pageNum = 1;
        loadPage(pageNum);
    }

    private void onRefresh() {
        pageNum = 1;
        // Clears a previous end-of-list state so load-more works again after refreshing.
        recyclerView.setNoMore(false);
        loadPage(pageNum);
    }

    /**
     * The parameter shadows the field: the field pageNum only changes when a response arrives, so
     * a failed request leaves it unchanged.
     */
    private void loadPage(int pageNum) {
        TopicChildrenArticleParams params = new TopicChildrenArticleParams();
        params.setGroupId(topicBean.getId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setGroupJsonPath(topicBean.getGroupJsonUrl());
        params.setVersion(topicBean.getVersion());

        // The presenter is created on the first load unless setPresenter has already supplied one.
        if (presenter == null) {
            presenter = new TopicChannelListPresenter(context, this);
        }
        presenter.requestTopicChannel(params);
    }

    private void initRecyclerView() {
        newsAdapter = new NewsItemAdapter(context);
        newsAdapter.setChannel(new ChannelBean(channelId, channelName));
        wrapperAdapter = new LRecyclerViewAdapter(newsAdapter);
        itemDecoration = ItemDecorationUtils.createListDivider(context);

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        // The three footer texts cover loading, end of list and network error.
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));

        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setOnRefreshListener(this::onPullToRefresh);

        newsAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int i, Object o, View view) {
                NewsItemBean newsItemBean = (NewsItemBean) o;
                AudioBean audioBean = new AudioBean();
                audioBean.setFromType(3);
                // Tags the item with the topic id before routing, so the opened article knows
                // which topic it came from.
                newsItemBean.setTopicChildID(topicBean.getId());
                NewsRouter.clickNewsItemById(view, context, newsItemBean, audioBean, null, null);
            }
        });

        newsAdapter.setItemViewClickListener(this::onFollowClick);
    }

    /**
     * Because pageNum advances only on success, retrying pageNum + 1 requests the same page that
     * failed.
     */
    private void onNetworkRetry() {
        loadNextPage();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void onPullToRefresh() {
        onRefresh();
    }

    private void onFollowClick(BaseClickAdapter baseClickAdapter, View view, int position) {
        // Only the follow button is handled here; a logged-out user is sent to login instead.
        if (view.getId() == R.id.follow_btn) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                MediaBean mediaBean = ((NewsItemBean) newsAdapter.getItems().get(position)).getMediaBean();
                // An isSubScribe of 1 means already followed, so that case cancels. trackFollow
                // receives true only for a new follow.
                followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                StatisticsUtils.trackFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
            } else {
                NewsRouter.openLogin(activity);
            }
        }
    }

    private void loadNextPage() {
        loadPage(pageNum + 1);
    }

    /**
     * refreshComplete ends both the refresh and the load-more indicators before the list changes.
     */
    private void showTopicList(List<NewsItemBean> itemList) {
        recyclerView.refreshComplete(pageSize);
        // For group type 2, the whole list is one card item (content type 102) holding topicBean.
        // Its content list collects every page: it is cleared on page 1, and later pages are added
        // to it. The adapter is then reset to that single card.
        if (this.topicBean.getTopicGroupType() == 2) {
            //专题
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setContentType(102);
            newsItemBean.setId(topicBean.getId());
            topicBean.setHideChannel(true);
            newsItemBean.setTopicBean(topicBean);
            if (topicBean.getContentList() == null) {
                topicBean.setContentList(new ArrayList<>());
            }
            if (pageNum == 1) {
                topicBean.getContentList().clear();
            }
            topicBean.getContentList().addAll(itemList);
            newsAdapter.clearItems();
            newsAdapter.appendItem(newsItemBean);
        } else {
            // Other types replace the items on page 1 and append them on later pages, then fetch
            // properties for just the new items.
            newsAdapter.updateItems(pageNum == 1, itemList);
            requestNewsProperties(itemList);
        }
        if (pageNum == 1 && itemList.size() == 0) {
            //没有数据
            emptyView.setErrorType(9);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }


    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        NewsAdapterUtils.setMediaSubscribeState(followMediaParams.getMediaId(), true, newsAdapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        NewsAdapterUtils.setMediaSubscribeState(followMediaParams.getMediaId(), false, newsAdapter);
    }

    @Override
    public void handleError(boolean b, String s, int code, String s1) {
        // With nothing on screen, the full-screen network error shows. Otherwise the list stays
        // visible and the footer error retries the failed page.
        recyclerView.refreshComplete(pageSize);
        if (newsAdapter.getItemCount() <= 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            recyclerView.setOnNetWorkErrorListener(this::onNetworkRetry);
        }
    }

    @Override
    public void handleTopicChannelList(NewsContentResult newsContentResult) {
        pageNum = newsContentResult.getPageNum();
        showTopicList(newsContentResult.getList());
        // A short page marks the end; with pageSize 10, a 7-item reply turns load-more off.
        recyclerView.setNoMore(pageSize > newsContentResult.getList().size());
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse result) {
        pageNum = result.getPageNum();
        showTopicList(result.getContentList());
        // Type 2 counts the accumulated content list, because the adapter then holds only the
        // single card item.
        int curNum = topicBean.getTopicGroupType() == 2 ? topicBean.getContentList().size() :
                newsAdapter.getItemCount();
        // The end is reached when the page is short or the shown count meets the total. For
        // example, total 30 with 30 shown gives true.
        boolean isNoMore = pageSize > result.getContentList().size() || curNum >= result.getTotal();
        // Example: total 120, jsonSize 40 and 40 shown with a short page would end the list.
        // Instead pageNum becomes 5, so the next load-more requests page 6.
        if (result.getTotal() > 50 && isNoMore && result.getJsonSize() < 50 && result.getJsonSize() > 0 && curNum == result.getJsonSize()) {
            //json内数据已全部展示但总数大于50，页码置为5以继续加载
            pageNum = 5;
            isNoMore = false;
        }
        recyclerView.setNoMore(isNoMore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_channel_list;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountEvent event) {
        if (newsAdapter instanceof NewsItemAdapter) {

        }
    }

    /**
     * 加载新闻属性
     */
    protected void requestNewsProperties(final List<NewsItemBean> list) {
        // Properties load asynchronously; the callback checks the adapter for null and returns
        // null to satisfy the Kotlin Unit signature.
        NewsPropertiesUtils.loadNewsProperties(list, new Function1<NewsPropertiesResult, Unit>() {
            @Override
            public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                if (newsAdapter != null) {
                    newsAdapter.updateProperties(newsPropertiesResult);
                }
                return null;
            }
        });
    }

    @Override
    public void setPresenter(TopicChannelListWrapper.Presenter presenter) {
        // The cast requires a TopicChannelListPresenter; any other Presenter implementation throws
        // ClassCastException.
        this.presenter = (TopicChannelListPresenter) presenter;
    }
}
