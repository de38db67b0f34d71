/*
 * Drives a paged news list on top of the recycler base: refresh, load-more, lazy resume and an
 * empty-layout tap all call requestNewsList, which subclasses fill in. When a page arrives,
 * handleNewsList drops repeats, replaces or appends the adapter data, asks for per-item properties
 * and hands the list to the audio player. Clicks on a row's child views lead to follow, praise or
 * comment actions. Follow and praise requests go through a presenter built on first use, and its
 * replies come back through the inner NewsListView. Praise requests wait in a first-in queue, so
 * each success reply updates the item it was sent for.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.manager.CacheKeys;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BaseNewsListFragment extends BaseThemeFragment<FragmentBaseNewsListBinding> implements BaseClickAdapter.OnItemViewClickListener {

    /**
     * Index into the adapter data that handleNewsPraise reads; set on click, then overwritten by
     * handlePendingPraise with the queued item's current index just before each update.
     */
    protected int praisePosition;
    protected RelativeLayout rootView;
    /**
     * Items seen since the last refreshing page, used by distinct to drop repeats across pages;
     * membership uses NewsItemBean's equals and hashCode, and the set is created or cleared only
     * when a refreshing page arrives.
     */
    protected Set<NewsItemBean> newsSets;
    /**
     * Built on demand by getBaseNewsPresenter, then destroyed and set to null in onDestroy, so a
     * later call builds a new one.
     */
    protected BaseNewsListFragmentWrapper.Presenter baseNewsPresenter;
    /**
     * Items whose praise or cancel request is still in flight, in send order; each reply is
     * matched to the head, so the pairing holds only if replies arrive in the order the requests
     * were sent.
     */
    private final Deque<NewsItemBean> pendingPraiseItems = new ArrayDeque<>();

    /**
     * Decides, through isRequestNewsPropertiesList, whether requestNewsProperties fetches per-item
     * properties for each new page.
     */
    public static boolean isRequestNewsProperties() {
        return SiteFeatureUtils.isVariantF() || SiteFeatureUtils.isMainEdition() || SiteFeatureUtils.isSiteX();
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return ItemDecorationUtils.createThemeDivider(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountEvent event) {
        if (adapter instanceof NewsItemAdapter) {
        }
    }

    /**
     * A follow change posted on the bus rebinds all rows in the same way as a follow reply from
     * the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        handleFollowSubscribe();
    }

    /**
     * 音频播放状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent event) {
        if (event == null) {
            return;
        }
        // Only the page whose hashCode the event carries reacts, so other list pages that are
        // still alive do not rebind.
        if (event.getPageIdentityHashCode() == hashCode()) {
            // Passes the audio payload for every row, so the adapter can apply a partial update
            // instead of a full rebind.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsItemAdapter.PAYLOAD_AUDIO_PLAY_CHANGE_KEY);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView = viewBinding.baseRoot;
        // The retry calls requestNewsList directly, so pageNum and isRefresh keep whatever values
        // they had.
        viewBinding.emptyView.setOnLayoutClickListener(v -> requestNewsList());
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The setup below applies only when getRecyclerAdapter returned a NewsItemAdapter, which
        // subclasses may change.
        if (adapter instanceof NewsItemAdapter) {
            ((NewsItemAdapter) adapter).setItemViewClickListener(this);
            ((NewsItemAdapter) adapter).setSourceType(hashCode());
            // On isSiteOrQ, every page expands unless its class name contains
            // SubscribeNewsFragment; elsewhere the host activity's class name must also contain
            // MediaDetailActivity.
            if (SiteFeatureUtils.isSiteOrQ()) {
                ((NewsItemAdapter) adapter).setListExpanded(!getClass().getName().contains("SubscribeNewsFragment"));
            } else {
                ((NewsItemAdapter) adapter).setListExpanded(!getClass().getName().contains("SubscribeNewsFragment") && activity.getClass().getName().contains("MediaDetailActivity"));
            }
        }
    }

    protected boolean isRequestNewsPropertiesList() {
        return isRequestNewsProperties();
    }

    protected void requestNewsList() {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsItemAdapter(context);
    }

    @Override
    public void itemViewClick(BaseClickAdapter adapter, View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItemSafe(position);
        int viewId = view.getId();
        // Branches on the clicked child view: the follow button, the praise views or the comment
        // views; any other id does nothing.
        if (viewId == com.dravator.basic.core.R.id.follow_btn) {
            // Following needs a signed-in user; otherwise the login screen opens and no request is
            // sent.
            if (UserInfoManager.getInstance().isLoggedIn()) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null) {
                    // isSubScribe equal to 1 means the media is already followed, so the request
                    // unfollows; the tracking call gets the opposite flag, which is the new state.
                    followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.trackFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                }
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (viewId == com.dravator.basic.core.R.id.tv_praise || viewId == com.dravator.basic.core.R.id.praiseLayout) {
            onClickPraiseBtn(position, newsItemBean);
        } else if (viewId == com.dravator.basic.core.R.id.tv_comment || viewId == com.dravator.basic.core.R.id.commentLayout) {
            gotoCommentARouter(newsItemBean);
        }
    }

    /**
     * Opens the same news item page as a row tap; subclasses can override this to send comment
     * taps somewhere else.
     */
    protected void gotoCommentARouter(NewsItemBean newsItemBean) {
        NewsRouter.openNewsItem(context, newsItemBean);
    }

    public void onClickPraiseBtn(int position, NewsItemBean newsItemBean) {
        // The result arrives asynchronously. The reply is applied to the oldest pending item, at
        // its index when the presenter reports success.
        praisePosition = position;
        // The praise state comes from the adapter's properties, so the request toggles: an item
        // already praised sends a cancel, otherwise an add.
        NewsPropertiesBean newsPropertiesBean = ((NewsItemAdapter) adapter).getPropertiesOf(newsItemBean);
        //点赞监测
        if (!newsPropertiesBean.isPraise()) {
            EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
            AnalyticsManager.getInstance().trackNewsPraise(newsItemBean.getId(), newsItemBean.getTitle(),
                    newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        }
        //点赞
        if (newsItemBean.isArticle()) {
            NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
            newsAddPraiseParams.setId(newsItemBean.getId());
            // Queued right before the request, so the reply can find this item even if the list
            // has moved since.
            pendingPraiseItems.offer(newsItemBean);
            if (newsPropertiesBean.isPraise()) {
                getBaseNewsPresenter().cancelPraise(newsAddPraiseParams);
            } else {
                getBaseNewsPresenter().addPraise(newsAddPraiseParams);
            }
        } else if (newsItemBean.isSubscribe()) {
            // A subscribe item without a media bean sends nothing and queues nothing, which keeps
            // the queue in step with the requests actually sent.
            if (newsItemBean.getMediaBean() != null) {
                AddPraiseParams addPraiseParams = new AddPraiseParams();
                addPraiseParams.setContentId(newsItemBean.getMediaBean().getId());
                addPraiseParams.setUserId(UserInfoManager.getInstance().getUserId());
                pendingPraiseItems.offer(newsItemBean);
                if (newsPropertiesBean.isPraise()) {
                    getBaseNewsPresenter().mediaDelPraise(addPraiseParams);
                } else {
                    getBaseNewsPresenter().mediaAddPraise(addPraiseParams);
                }
            }
        }
    }

    /**
     * 取消关注或订阅
     */
    private void followSubscribe(String id, boolean haveAttention) {
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(id);
        followMediaParams.setUserId(UserInfoManager.getInstance().getUserId());
        if (haveAttention) {
            getBaseNewsPresenter().requestDelSubscribe(followMediaParams);
        } else {
            getBaseNewsPresenter().requestAddSubscribe(followMediaParams);
        }
    }

    protected void handleFollowSubscribe() {
        if (adapter instanceof NewsItemAdapter) {
            // Rebinds every row, not only the clicked one, with VIEW_TYPE_SIMPLE as the payload.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsItemAdapter.VIEW_TYPE_SIMPLE);
        }
    }

    protected void handleNewsPraise(int praise) {
        if (adapter instanceof NewsItemAdapter) {
            // praisePosition must be a valid index into the data at this point;
            // handlePendingPraise sets it from indexOf just before calling.
            Object item = adapter.getData().get(praisePosition);
            NewsItemBean newsItemBean = (NewsItemBean) item;
            NewsPropertiesBean newsPropertiesBean = ((NewsItemAdapter) adapter).getPropertiesOf(newsItemBean);
            int count = newsPropertiesBean.getPraiseCount();
            // Articles and media items keep their praised ids under separate keys of the user
            // action cache.
            String preKey = newsItemBean.isArticle() ? CacheKeys.ARTICLE_PRAISE_KEY : CacheKeys.MEDIA_PRAISE_KEY;
            // praise is 1 for add and 0 for cancel. The count never goes below zero: a cancel at 5
            // gives 4, a cancel at 0 stays 0, and an add at 5 gives 6.
            if (praise == 1) {
                CacheKeys.getUserActionCache().add(preKey, newsItemBean.getId());
                count++;
            } else {
                CacheKeys.getUserActionCache().remove(preKey, newsItemBean.getId());
                if (count >= 1) {
                    count--;
                } else {
                    count = 0;
                }
            }
            newsPropertiesBean.setPraiseCount(count);
            newsItemBean.setNewsIsPraise(praise);
            ((NewsItemAdapter) adapter).updateProperty(newsPropertiesBean);
        }
    }

    /**
     * Applies a praise reply to the oldest pending item, wherever it now sits; an item no longer
     * listed is skipped.
     */
    private void handlePendingPraise(int praise) {
        // Polling before the index check means each reply uses up exactly one queued entry,
        // whether or not the item is still listed.
        int index = adapter.getData().indexOf(pendingPraiseItems.poll());
        if (index >= 0) {
            praisePosition = index;
            handleNewsPraise(praise);
        }
    }

    protected void showLoading() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    protected void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(9);
    }

    protected void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Subclasses call this when a page loads; the isRefresh flag set by onRefresh or onLoadMore
     * chooses between replacing the list and scrolling to the top, or appending.
     */
    protected void handleNewsList(List<NewsItemBean> newsItemBeans) {
        hideEmptyLayout();
        if (null != newsItemBeans && !newsItemBeans.isEmpty()) {
            // distinct removes repeats from this list in place, so the adapter and the property
            // request get only new items.
            distinct(newsItemBeans);
            if (isRefresh) {
                adapter.setList(newsItemBeans);
                scrollToTop();
            } else {
                adapter.addData(newsItemBeans);
            }
            requestNewsProperties(newsItemBeans);
            updateAudioPlayer();
        } else {
            // A null or empty page clears the list only on refresh and then shows no-content; on
            // load-more the current items stay.
            if (isRefresh) {
                adapter.setList(new ArrayList());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }
        // Runs on every path so the refresh or load-more indicator always stops; noMoreData must
        // be set before this call for the end state to show.
        finishRefreshLayout();
    }

    // Hands the current list to the audio player when it belongs to this page
    protected void updateAudioPlayer() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter instanceof NewsItemAdapter) {
                    ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
                    // Only the page that owns the current player, matched by hashCode, passes its
                    // list; other pages leave the player's list alone.
                    if (audioPlayer != null && BaseNewsListFragment.this.hashCode() == audioPlayer.getPageIdentityHashCode()) {
                        List<NewsItemBean> data = adapter.getData();
                        if (!data.isEmpty()) {
                            // An audio channel resumes at the current track's index within the new
                            // data; other pages give the player the whole list as a voice
                            // playlist.
                            if (isAudioChannel()) {
                                int index = audioPlayer.indexOfItem(data, audioPlayer.getCurrentPositionId());
                                audioPlayer.setPlayItems(data, index);
                            } else {
                                audioPlayer.setVoicePlayList(data);
                            }
                        }
                    }
                }
            }
        });
    }

    protected boolean isAudioChannel() {
        return false;
    }

    protected void requestNewsProperties(List<NewsItemBean> newsItemBeans) {
        // Skipped unless isRequestNewsProperties, or a subclass override of
        // isRequestNewsPropertiesList, allows it.
        if (!isRequestNewsPropertiesList()) {
            return;
        }
        NewsPropertiesUtils.loadNewsProperties(newsItemBeans, new Function1<NewsPropertiesResult, Unit>() {
            @Override
            public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                if (adapter instanceof NewsItemAdapter) {
                    ((NewsItemAdapter) adapter).updateProperties(newsPropertiesResult);
                }
                return null;
            }
        });
    }

    protected void distinct(List<NewsItemBean> newsItemBeans) {
        if (newsItemBeans == null || newsItemBeans.isEmpty()) {
            return;
        }
        // A refreshing page resets the seen set, while load-more pages keep it. Example: page one
        // with A and B, then page two with A and C, appends only C.
        if (isRefresh) {
            if (null == newsSets) {
                newsSets = new HashSet<>();
            } else {
                newsSets.clear();
            }
        }
        // An explicit iterator lets items be removed during the loop, including repeats within one
        // page.
        for (Iterator<NewsItemBean> iterator = newsItemBeans.iterator(); iterator.hasNext(); ) {
            NewsItemBean item = iterator.next();
            if (newsSets.contains(item)) {
                iterator.remove();
            } else {
                newsSets.add(item);
            }
        }
    }

    public void scrollToTop() {
        // Posted, so the scroll runs on a later main-thread turn after the setList that precedes
        // it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // super advances pageNum and clears isRefresh before the subclass request runs; onRefresh
        // below resets to page 1 in the same order.
        requestNewsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestNewsList();
    }

    protected BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        if (baseNewsPresenter == null) {
            // The inner NewsListView is the presenter's view, so every presenter reply lands back
            // in this fragment.
            baseNewsPresenter = new BaseNewsListFragmentPresenter(context, new NewsListView());
        }
        return baseNewsPresenter;
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Fetches without going through onRefresh, so pageNum and isRefresh keep their current
        // values.
        requestNewsList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baseNewsPresenter != null) {
            baseNewsPresenter.destroy();
            baseNewsPresenter = null;
        }
    }

    @Override
    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        Object item = adapter.getItem(position);
        if (item instanceof NewsItemBean) {
            NewsItemBean newsItemBean = (NewsItemBean) item;
            NewsRouter.openNewsItem(context, newsItemBean);
        }
        // For adapters other than BaseClickAdapter, the row at the header count plus position is
        // notified, with the position as the payload.
        if (!(adapter instanceof BaseClickAdapter)) {
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }

    /**
     * Forwards presenter replies to the fragment: follow replies rebind the rows, and praise
     * replies pass 1 or 0 to the pending queue.
     */
    private class NewsListView implements BaseNewsListFragmentWrapper.View {

        @Override
        public void handleAddSubscribe(CommonResponse tData, FollowMediaParams followMediaParams) {
            handleFollowSubscribe();
        }

        @Override
        public void handleDelSubscribe(CommonResponse tData, FollowMediaParams followMediaParams) {
            handleFollowSubscribe();
        }

        @Override
        public void handleAddPraise(NewsPraiseBean data) {
            handlePendingPraise(1);
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean data) {
            handlePendingPraise(0);
        }

        @Override
        public void handleError(boolean showTint, String msg, int iconType, String reqTag) {
            // msg is the failed logic's name; a failed praise leaves the pending queue.
            if (msg != null && msg.endsWith("PraiseLogic")) {
                pendingPraiseItems.poll();
            }
        }

        @Override
        public void setPresenter(BaseNewsListFragmentWrapper.Presenter presenter) {

        }
    }
}
