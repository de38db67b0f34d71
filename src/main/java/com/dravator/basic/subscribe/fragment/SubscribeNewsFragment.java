/*
 * Shows one news list in the subscribe area in one of three modes chosen by the type argument,
 * which selects the hot-list, follow-list or search request; a channel code switches the first two
 * to code-based requests. The base class drives paging through requestNewsList. Each mode's
 * request goes to a presenter created in initData, and every result passes through handleResult,
 * which hands the list to the base class and posts RefreshOrMoreEvent for listeners. With type 0
 * and recommendType 1, page 1 also triggers a recommend request; its media are wrapped into a
 * single card item kept in subListBean and pinned at position 0. Follow events from the bus keep
 * that card's buttons and the list in step.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshOrMoreEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.dravator.basic.dao.utils.UpdateCountUtils;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.dravator.basic.subscribe.R;

import app.analytics.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

@Keep
@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
public class SubscribeNewsFragment extends BaseNewsListFragment implements SubscribeNewsListWrapper.View,
        BaseClickAdapter.OnItemViewClickListener, BaseClickAdapter.OnItemClickListener2 {
    /**
     * Selects the request in requestNewsList; 2 also picks the search empty view in showNoContent
     * and is the value SubscribeSearchFragment passes.
     */
    int type;
    String searchKey;
    String channelName;
    String channelCode;
    /**
     * The recommend card item, built once by handleRecommendListResult and then reinserted at the
     * head of each refreshed hot page.
     */
    private NewsItemBean subListBean;
    private boolean needCache = false;
    private SubscribeNewsListWrapper.Presenter presenter;
    /**
     * 3 turns off pull-to-refresh and makes a refresh event only scroll to the top; 1, together
     * with type 0, enables the recommend card.
     */
    private int recommendType;

    /**
     * Short form used by search. recommendType, channel name and channel code are left out of the
     * arguments, so initBundle reads 0 and null for them.
     */
    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, boolean needCache) {
        return (SubscribeNewsFragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment")
                .withInt("type", type).withString("searchKey", searchKey).withBoolean("needCache", needCache).navigation();
    }

    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, int recommendType, boolean needCache, String themeColor, String channelName, String channelCode) {
        return (SubscribeNewsFragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment")
                .withInt("type", type).withInt("recommendType", recommendType).withString("searchKey", searchKey).withBoolean("needCache", needCache).withString("channelName", channelName).withString("channelCode", channelCode).navigation();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Each key matches what getNewInstance puts into the arguments; missing keys fall back to
        // 0, false or null.
        type = bundle.getInt("type");
        needCache = bundle.getBoolean("needCache");
        recommendType = bundle.getInt("recommendType");
        searchKey = bundle.getString("searchKey");
        channelName = bundle.getString("channelName");
        channelCode = bundle.getString("channelCode");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Creates and starts the presenter only once, so running initData again keeps the same
        // one.
        if (presenter == null) {
            presenter = new SubscribeNewsListPresenter(getContext(), this);
            presenter.start();
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ((NewsItemAdapter) adapter).setListType(111);
        // With recommendType 3 only pull-to-refresh is switched off; otherwise load more is
        // switched on explicitly.
        if (recommendType == 3) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    protected void requestNewsList() {
        super.requestNewsList();
        // pageNum is read for whichever mode type selects; any other type sends no request.
        switch (type) {
            case 0:
                initHotList(pageNum);
                break;
            case 1:
                initFollowList(pageNum);
                break;
            case 2:
                initSearchList(pageNum);
                break;
            default:
                break;
        }
    }

    private void loadRecommend() {
        // Guarded so that a call outside type 0 with recommendType 1 sends nothing.
        if (type == 0 && recommendType == 1) {
            presenter.requestRecommendList();
        }
    }

    @Override
    protected void showNoContent() {
        ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
        ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(type == 2 ? 17 : 9);
    }

    private void initHotList(int pageNum) {
        HotListParams hotListParams = new HotListParams();
        hotListParams.setPageNum(pageNum);
        hotListParams.setPageSize(pageSize);
        hotListParams.setNeedCache(needCache);
        if (presenter != null) {
            // A channel code switches to the code-based request, which takes only the page number,
            // so page size and the cache setting are not sent.
            if (TextUtils.isEmpty(channelCode)) {
                presenter.requestHotList(hotListParams);
            } else {
                presenter.requestMediaNewsByCode(channelCode, pageNum);
            }
        }
    }

    private void initFollowList(int pageNum) {
        FollowListParams hotListParams = new FollowListParams();
        hotListParams.setPageNum(pageNum);
        hotListParams.setPageSize(pageSize);
        hotListParams.setNeedCache(needCache);
        if (presenter != null) {
            // Same switch as the hot list: with a channel code, only the code and the page go out.
            if (TextUtils.isEmpty(channelCode)) {
                presenter.requestFollowList(hotListParams);
            } else {
                presenter.requestAttentionNewsList(channelCode, pageNum);
            }

        }
    }

    /**
     * Search never uses the cache flag or the channel code.
     */
    private void initSearchList(int pageNum) {
        HotListParams hotListParams = new HotListParams();
        hotListParams.setKeyword(searchKey);
        hotListParams.setPageNum(pageNum);
        hotListParams.setPageSize(pageSize);
        if (presenter != null) {
            presenter.requestSearchList(hotListParams);
        }
    }

    private void handleResult(NewsContentResult result) {
        handleResult(result, result.getList());
    }

    /**
     * Every result first posts RefreshOrMoreEvent(true), then a second event with false once
     * pageNum reaches the page total, e.g. page 4 of 4.
     */
    private void handleResult(NewsContentResult result, List<NewsItemBean> list) {
        handleNewsList(list);
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        if (pageNum >= result.getPages()) {
            EventBus.getDefault().post(new RefreshOrMoreEvent(false, type));
        }
    }

    @Override
    public void handleError(boolean closePage, String classTag, int errorCode, String errorMsg) {
        // Both spinners stop and the same true event as on success is posted. The empty view shows
        // only if nothing was loaded before.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        if (adapter != null && adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    @Override
    public void handleFollowListResult(NewsContentResult newsContentResult) {
        handleResult(newsContentResult);
        // Only the follow list updates the count after handling its page.
        UpdateCountUtils.updateCount();
    }

    @Override
    public void handleHotListResult(NewsContentResult newsContentResult) {
        List<NewsItemBean> newsList = newsContentResult.getList();
        // On refresh, the existing recommend card is put back at index 0 of the new page, creating
        // the list if the server sent none, so a refresh keeps the card.
        if (subListBean != null && isRefresh) {
            if (newsList == null) {
                newsList = new ArrayList<>();
            }
            newsList.add(0, subListBean);
        }
        handleResult(newsContentResult, newsList);
        // The recommend request goes out only after page 1 is handled, so its card lands on top of
        // the fresh content.
        if (type == 0 && recommendType == 1 && pageNum == 1) {
            loadRecommend();
        }
    }

    @Override
    public void handleSearchListResult(NewsContentResult newsContentResult) {
        handleResult(newsContentResult);
    }

    /**
     * Left empty; the presenter stays the one created in initData.
     */
    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {
    }

    @Override
    public void handleNewsList(NewsContentResult newsContentResult) {
        handleResult(newsContentResult);
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult subscribeRecommendListResult) {
        // An empty or missing recommend list leaves any existing card untouched.
        if (subscribeRecommendListResult.getList() == null || subscribeRecommendListResult.getList().isEmpty()) {
            return;
        }
        ArrayList<NewsItemBean> newsItemBeans = new ArrayList<>();
        // Each recommended media becomes its own NewsItemBean holding just the SubscribeBean, the
        // shape the card's content list uses.
        for (SubscribeBean bean : subscribeRecommendListResult.getList()) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setSubscribeBean(bean);
            newsItemBeans.add(newsItemBean);
        }
        // On the first answer the card is built with a random id, inserted at position 0 and
        // scrolled to. Later answers swap the card's contents and redraw position 0 with the extra
        // payload; position 0 is where the card was inserted and where handleHotListResult puts it
        // back on refresh.
        if (subListBean == null) {
            subListBean = new NewsItemBean();
            subListBean.setId(UUID.randomUUID().toString());
            subListBean.setContentType(20);
            StyleCardBean styleCardBean = new StyleCardBean();
            styleCardBean.setTitle(getString(R.string.recommend_follow));
            styleCardBean.setLogoRes(R.drawable.icon_recommend_subscribe);
            styleCardBean.setCardType(4);
            styleCardBean.setContentList(newsItemBeans);
            subListBean.setStyleCardBean(styleCardBean);
            adapter.addData(0, subListBean);
            recyclerView.scrollToPosition(0);
        } else {
            StyleCardBean styleCardBean = subListBean.getStyleCardBean();
            styleCardBean.setContentList(newsItemBeans);
            adapter.notifyItemChanged(0, NewsItemAdapter.VIEW_TYPE_EXTRA);
        }
    }

    @Override
    public void itemClick(int position, Object bean, View view) {
        NewsItemBean newsItemBean = (NewsItemBean) bean;
        AudioBean audioBean = null;
        // Only items with contentType 5 or 15 get an AudioBean. A search keyword takes precedence
        // over type, and a type other than 0 or 1 leaves fromType at the bean's default.
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean = new AudioBean();
            if (!TextUtils.isEmpty(searchKey)) {
                audioBean.setFromType(0);
            } else {
                if (type == 0) {
                    audioBean.setFromType(5);//订阅热门音频
                } else if (type == 1) {
                    audioBean.setFromType(4);//订阅关注音频
                }
            }
        }
        NewsRouter.openNewsItemWithAudio(context, newsItemBean, audioBean);
        // Tracks the click after opening it, using channelName from the arguments, which is null
        // when the short factory was used.
        AnalyticsManager.getInstance().trackNewsListClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), channelName);
    }

    /**
     * A follow or unfollow reaches the recommend card's media too, so their buttons redraw with
     * the new state (and a second tap unfollows).
     */
    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(com.dravator.basic.dao.model.events.MediaFollowEvent event) {
        // Recommend entries are matched by media id before the base handler updates the regular
        // rows.
        if (subListBean != null) {
            for (NewsItemBean item : subListBean.getStyleCardBean().getContentList()) {
                if (TextUtils.equals(item.getSubscribeBean().getId(), event.getMediaId())) {
                    item.getSubscribeBean().setIsSubscribe(event.getIsSubscribe());
                }
            }
        }
        super.MediaFollowHandle(event);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowListChangeEvent event) {
        // A change in the follow list reloads from the top and scrolls there.
        refresh();
        recyclerView.scrollToPosition(0);
    }

    public void refresh() {
        onRefresh(refreshLayout);
    }

    @Override
    public void refreshEvent(RefreshEvent event) {
        // Refresh is disabled for recommendType 3, so a refresh event only scrolls to the top.
        if (recommendType != 3) {
            super.refreshEvent(event);
        } else {
            //到新闻顶部
            recyclerView.scrollToPosition(0);
        }
    }
}
