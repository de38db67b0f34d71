/*
 * Shows a paged list of news items that match a search keyword. ARouter injects the keyword when
 * createAdapter runs. loadData creates the presenter and sends the first request, and every later
 * request goes through loadTopicPage with pageIndex, listPageSize and keyword. The presenter
 * answers through handleTopicResult or handleError, which fill the adapter, advance the page and
 * set the empty layout. A follow-button tap checks login and then asks the presenter to follow or
 * unfollow. The follow callbacks then flip the subscribe state shown in the adapter.
 */
package com.dravator.basic.news.Topic;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsAdapterUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.news.TopicFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper;
import com.dravator.basic.news.R;

import app.analytics.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/topicFragment")
public class TopicFragment extends BaseLRecyclerViewFragment implements TopicFragmentWrapper.View {

    private TopicFragmentWrapper.Presenter presenter;

    /**
     * One params object is reused for every page request. It is created in loadData, so
     * loadTopicPage, onLoadMore and onRefresh need loadData to have run first.
     */
    private TopicListParams listParams;
    /**
     * Holds only the most recent page. handleTopicResult clears it before each hand-off to the
     * adapter.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();
    @Autowired(name = "searchKey")
    String keyword;

    @Override
    public void setPresenter(TopicFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void loadData() {

        // The presenter is built at most once, and start runs only on that creation, so repeated
        // loadData calls don't restart it.
        if (presenter == null) {
            presenter = new TopicFragmentPresenter(hostContext, this);
            presenter.start();
        }

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        listParams = new TopicListParams();
        loadTopicPage();

        // A tap on the error layout retries the same page, because pageIndex only advances after a
        // non-empty result.
        emptyLayout.setOnLayoutClickListener(v -> {
            loadTopicPage();
        });
        adapter.setItemViewClickListener((baseAdapter, view, position) -> handleFollowClick(baseAdapter, view, position));
    }

    private void loadTopicPage() {
        // pageIndex starts at 1 after a refresh and goes up by one for each non-empty page
        // handled.
        listParams.setPageNum(pageIndex);
        listParams.setPageSize(listPageSize);
        listParams.setKeyword(keyword);
        presenter.requestTopicResult(listParams);
    }


    @Override
    protected BaseClickAdapter createAdapter() {
        // keyword is filled here, so this injection has to happen before loadTopicPage reads it.
        ARouter.getInstance().inject(this);
        NewsItemAdapter newsItemAdapter = new NewsItemAdapter(getContext());
        return newsItemAdapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 切换到其它fragment时停止视频播放
        if (!getUserVisibleHint() && !FloatWindowUtils.isFloatWindowShown()) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    protected void onLoadMore() {
        loadTopicPage();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next result go to the adapter with the first-page flag.
        // Clearing no-more lets load-more work again.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        loadTopicPage();
    }


    @Override
    public void handleError(boolean flag, String msg, int errorCode, String rid) {
        // Stops the refresh or load-more spinner even when the request fails.
        recyclerView.refreshComplete(listPageSize);

        // Items already loaded stay visible. The full network-error layout appears only when the
        // list is empty.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleTopicResult(TopicDetailJsonResponse response) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (response.getContentList() != null && response.getContentList().size() > 0) {
            recyclerView.refreshComplete(listPageSize);
            newsItems.clear();
            newsItems.addAll(response.getContentList());
            // After onRefresh sets pageIndex to 1, the next page is passed with true. Later pages
            // are passed with false.
            if (pageIndex == 1) {
                adapter.updateItems(true, newsItems);
            } else {
                adapter.updateItems(false, newsItems);
            }

            // A short page, for example 7 items when listPageSize is 10, is taken as the last one.
            if (response.getContentList().size() < listPageSize) {
                recyclerView.setNoMore(true);
            }
            // Advancing only here means an error or an empty reply asks for the same page again.
            pageIndex++;
        } else {
            // An empty reply after items are already shown means the list has ended, so load-more
            // is turned off.
            if (adapter.getItemCount() > 0)
                recyclerView.setNoMore(true);
            emptyLayout.setErrorType(9);
        }
    }


    @Override
    public void itemClick(int position, Object object, View view) {
        // The cast assumes every adapter item is a NewsItemBean.
        NewsItemBean newsItemBean = (NewsItemBean) object;
        NewsRouter.openNewsItem(hostContext, newsItemBean);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams baseParams) {
        // Marks every item from this media id as followed, after the presenter confirms the
        // follow.
        NewsAdapterUtils.setMediaSubscribeState(baseParams.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams baseParams) {
        NewsAdapterUtils.setMediaSubscribeState(baseParams.getMediaId(), false, adapter);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        // Paired with hideSpecialTopic in onPauseLoaded. Together they start and stop channel-stay
        // tracking under the special-topic label.
        showSpecialTopic();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        hideSpecialTopic();
    }

    private void hideSpecialTopic() {
        AnalyticsManager.getInstance().trackChannelStay(false, getString(R.string.news_special));
    }

    private void showSpecialTopic() {
        AnalyticsManager.getInstance().trackChannelStay(true, getString(R.string.news_special));
    }

    private void handleFollowClick(BaseClickAdapter adapter, View view, int position) {
        // Only follow-button taps are handled. Other item views are ignored.
        if (view.getId() == R.id.follow_btn) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                MediaBean mediaBean = ((NewsItemBean) adapter.getItems().get(position)).getMediaBean();
                // isSubScribe 1 means the media is already followed, so true is passed and
                // followSubscribe unfollows. The report flag is the inverse: true when this tap
                // follows.
                followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                StatisticsUtils.reportFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
            } else {
                NewsRouter.openLogin(activity);
            }
        }
    }

    private void followSubscribe(String mediaId, boolean isSubScribe) {
        FollowMediaParams baseParams = new FollowMediaParams();
        baseParams.setMediaId(mediaId);
        baseParams.setUserId(UserInfoManager.getInstance().getUserId());
        // true means currently followed, so the request is a cancel. Otherwise it adds a follow.
        if (isSubScribe) {
            presenter.cancelFollowSubscribe(baseParams);
        } else {
            presenter.addFollowSubscribe(baseParams);
        }
    }
}
