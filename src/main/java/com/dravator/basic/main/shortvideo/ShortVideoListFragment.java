/*
 * Shows a vertical, full-screen video feed in a ViewPager2 inside a pull-to-refresh layout, seeded
 * from a list passed in the arguments and paged further through a presenter. initBundle reads the
 * arguments, initWidget sets up the pager and refresh layout, and initData builds the detail
 * cache, presenter and adapter in that order before seeding the list and registering listeners.
 * When a page settles, the player on it is started and a detail request for its item is sent once
 * per id, with results written back into the item and the page rebound. Praise, collect, share and
 * follow actions go out through the presenter and return through the handle* callbacks. Those
 * callbacks update the beans and CacheKeys and post PaiPraiseStateEvent tagged with activityFlag,
 * which lets other instances apply the change while this one ignores its own events.
 */
package com.dravator.basic.main.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.VerticalVideoAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.manager.CacheKeys;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.main.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/main/ShortVideoListFragment")
public class ShortVideoListFragment extends BaseFragment implements OnRefreshLoadMoreListener, NewsShortVideoFragmentWrapper.View {

    @BindView(R.id.rl_top)
    protected FrameLayout flTop;

    @BindView(R.id.refreshLayout)
    protected RefreshLayout refreshLayout;

    @BindView(R.id.view_pager)
    protected ViewPager2 viewPager2;

    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    @BindView(R.id.empty_layout)
    protected EmptyLayout emptyLayout;

    private boolean skipResume = false;
    /**
     * One-based page number for requestList. onLoadMore increments it before each request and
     * onRefresh resets it to 1. initBundle may seed it from "page_num", so the first load-more
     * asks for the page after that one.
     */
    protected int videoPageNum = 1;
    /**
     * Page size sent with every list request and used by initData's near-end check. initBundle
     * replaces it with the "pageSize" argument and falls back to 10 when that argument is missing
     * or not positive.
     */
    protected int videoPageSize = 10;
    /**
     * True for a pull-to-refresh and false for a load-more. handleNewsListResult reads it to
     * choose between replacing and appending the list, and finishRefreshLayout reads it to choose
     * which indicator to close.
     */
    protected boolean isRefresh = true;
    protected VerticalVideoAdapter adapter;
    /**
     * Becomes true only when a load-more returns an empty list. Each refresh or load-more first
     * resets it through noMoreData(false).
     */
    protected boolean hasNoMoreData = false;
    /**
     * Passed as both boolean arguments of the adapter constructor.
     */
    private boolean showChannelHomeBtn;
    private String channelId;
    private String channelName;
    private String styleCardId;
    /**
     * Selects the list source in requestList: 1 asks for the already-praised list and also sets
     * the title, 4 asks for style-card contents, and any other value asks for the channel list. A
     * value of 2 keeps initData from enabling refresh and load-more.
     */
    private int shortVideoType;
    private NewsShortVideoFragmentWrapper.Presenter presenter;
    /**
     * Items handed in under "short_video_list". They are shown before any network request is made.
     */
    private List<NewsItemBean> videoList;
    /**
     * Page to open first, read from "mPosition". onPraiseClick also overwrites it with the index
     * of the page that was praised.
     */
    private int startPosition;

    /**
     * Set in onPause from the shared player's state, so onResume only resumes a video that was
     * actually playing.
     */
    private boolean wasPlaying = false;
    /**
     * Detail results keyed by content id. A key that maps to null marks a request already sent, so
     * requestDetail skips it. This same map instance is passed to the adapter constructor, and
     * onRefresh clears it.
     */
    private HashMap<String, Object> detailCache;
    /**
     * This fragment's hashCode. It is stamped on every PaiPraiseStateEvent sent through
     * postStateEvent, and changeItemState drops incoming events that carry it.
     */
    private int activityFlag;
    /**
     * Keyed by page position. setPlayTracking creates it lazily and disposes the entry for a
     * position when tracking for that position stops.
     */
    private HashMap<Integer, Disposable> playDisposables;

    /**
     * Keeps up to three pages on each side of the current one alive, then starts the player on
     * startPosition. initData posts this call so it runs after the pager has handled the
     * setCurrentItem jump.
     */
    private void setupInitialPage() {
        viewPager2.setOffscreenPageLimit(3);
        startPlayerAt(startPosition);
    }

    /**
     * Publishes the adapter's current items so subscribers can sync with the list as it stands
     * when the user backs out.
     */
    private void postVideoListUpdate() {
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getItems()));
    }

    /**
     * Posts the view-count and integral events on every call, including repeat visits to a page,
     * and only then checks the cache. startPlayerAt passes the item's content id as detailSiteId
     * and the item's own id as contentId. Subscribe-type items go to the media detail request, and
     * all others go to the news detail request.
     */
    private void requestDetail(String detailSiteId, String contentId, int contentType) {
        EventBus.getDefault().post(new AddCountEvent(detailSiteId, contentType, 0));
        EventBus.getDefault().post(new AddIntegralEvent(detailSiteId, contentType, 0));
        if (detailCache.containsKey(contentId)) {
            return;
        }
        // The null entry is stored before the request is sent, so a second visit returns early
        // even while the first response is still pending. The key stays in the map until onRefresh
        // clears it.
        detailCache.put(contentId, null);

        // Media and news details come back through different callbacks, handleMediaDetail and
        // handleNewsDetailResult, which look up their page in different ways.
        if (NewsItemBean.isSubscribe(contentType)) {
            MediaContentDetailParams mediaContentDetailParams = new MediaContentDetailParams();
            mediaContentDetailParams.setContentId(contentId);
            mediaContentDetailParams.setCId(detailSiteId);
            this.presenter.requestMediaDetail(mediaContentDetailParams);
        } else {
            NewsDetailParams newsDetailParams = new NewsDetailParams();
            newsDetailParams.setId(contentId);
            newsDetailParams.setContentType(contentType);
            this.presenter.requestNewsDetailResult(newsDetailParams);
        }
    }

    /**
     * Copies the praise and comment counts and the praise flag onto the list item, and the full
     * set of detail fields onto its article bean. User name, description and long title go through
     * NumberFormatUtils.format before they are stored. The long title becomes the article title.
     */
    private void copyDetailToBean(NewsItemBean newsItemBean, NewsArticleBean article, ArticleDetailResult articleDetailResult) {
        newsItemBean.setPraiseCount(articleDetailResult.getPraiseCount());
        newsItemBean.setCommentCount(articleDetailResult.getCommentCount());
        newsItemBean.setNewsIsPraise(articleDetailResult.getIsPraise());

        article.setIsPraise(articleDetailResult.getIsPraise());
        article.setPraiseCount(articleDetailResult.getPraiseCount());
        article.setCommentCount(articleDetailResult.getCommentCount());
        article.setIsComment(articleDetailResult.getIsComment());
        article.setIsShield(articleDetailResult.getIsShield());
        article.setPayAmount(articleDetailResult.getPayAmount());
        article.setMoVideoPath(articleDetailResult.getMoVideoPath());
        article.setLinkType(articleDetailResult.getLinkType());
        article.setUserName(NumberFormatUtils.format(articleDetailResult.getUserName()));
        article.setDescription(NumberFormatUtils.format(articleDetailResult.getDescription()));
        article.setCoverImg(articleDetailResult.getCoverImg());
        article.setCoverImg_s(articleDetailResult.getMCoverImg_s());
        article.setOpenPraise(articleDetailResult.getOpenPraise());
        article.setCreatetime(articleDetailResult.getCreatetime());
        article.setPublishTime(articleDetailResult.getPublishTime());
        article.setId(articleDetailResult.getId());
        article.setPayAmount(articleDetailResult.getPayAmount());
        article.setTitle(NumberFormatUtils.format(articleDetailResult.getLongTitle()));
        article.setShorttitle(articleDetailResult.getShorttitle());
        article.setShareCount(articleDetailResult.getShareCount());
    }

    /**
     * Starts or ends page-stay tracking for the item at a position. When getItemSafe yields no
     * item, nothing is tracked at all. On start it also adds video points for the item. On stop it
     * disposes any still-active Disposable stored for that position.
     */
    private void setPlayTracking(int position, boolean start) {
        NewsItemBean currentVideoItemBean = adapter.getItemSafe(position);
        if (currentVideoItemBean != null) {
            AnalyticsManager.getInstance().trackPageStay(start, currentVideoItemBean.getId(), currentVideoItemBean.getTitle(), currentVideoItemBean.getUrl(),
                    currentVideoItemBean.getChannelId(), currentVideoItemBean.getChannelName());
            if (playDisposables == null) {
                playDisposables = new HashMap<>();
            }
            if (start) {
                // The points are posted at once, so no task is kept to cancel on stop.
                IntegralUtils.addVideoIntegral(attachedContext, currentVideoItemBean.getId());
            } else {
                Disposable disposable = playDisposables.get(position);
                if (disposable != null) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            }
        }

    }

    /**
     * The bundle's keys are the ones initBundle reads, such as "short_video_list", "mPosition",
     * "channelId" and "shortVideoType".
     */
    public static ShortVideoListFragment newInstance(Bundle bundle) {
        final ShortVideoListFragment fragment = new ShortVideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after createAdapter, because it registers the action listener on the adapter.
     * initData calls it after the adapter is set on the pager.
     */
    private void initListeners() {
        // A single PageChangeListener instance owns the selected position used for playback,
        // tracking and the near-end check.
        viewPager2.registerOnPageChangeCallback(new PageChangeListener());
        adapter.setListener(new VerticalVideoAdapter.VideoActionListener() {
            @Override
            public void onShare(String s, XYVerticalPlayer player) {

            }

            @Override
            public void onPlayStart(int position) {
            }

            @Override
            public void onShareClick(int position) {
                shareItem(position);
            }

            @Override
            public void onPause(int position) {
            }

            @Override
            public void onAlreadyPraiseClick(int position) {
                // Opens the already-praised screen only for a logged-in user, passing
                // shortVideoType 1, the value that selects the already-praised list and title in
                // this fragment.
                if (!NewsRouter.isNotLoggedIn()) {
                    ARouter.getInstance().build("/main/AlreadyPraiseVideoActivity")
                            .withInt("shortVideoType", 1).navigation();
                }
            }

            @Override
            public void onSeek(long l, int position) {

            }

            @Override
            public void onBackClick(int position) {
                // The list is published before the video is released and back handling runs, so
                // subscribers get the items while this screen is still alive.
                postVideoListUpdate();
                VideoManager.releaseVideo();
                ShortVideoListFragment.this.onBackPressed();
            }

            @Override
            public void onChannelHomeClick(int position) {
                // The channel id is read from the item's article bean, not from this fragment's
                // channelId.
                NewsItemBean item = adapter.getItems().get(position);
                ARouter.getInstance().build("/main/ShortVideoChannelHomeActivity")
                        .withString("channelId", item.getArticleBean().getChannelId())
                        .navigation();
            }

            @Override
            public void onFollowClick(int position) {
                // Only the request is sent here. The follow state in the UI changes when
                // handleFollowMedia receives the result, while the follow statistic is recorded at
                // once.
                NewsItemBean item = adapter.getItems().get(position);
                FollowMediaParams followMediaParams = new FollowMediaParams();
                followMediaParams.mediaId = item.getMediaBean().getMediaId();
                followMediaParams.userId = UserInfoManager.getInstance().getUserId();
                presenter.requestFollowMedia(followMediaParams);
                StatisticsUtils.trackFollow(true, 1, followMediaParams.mediaId);
            }

            @Override
            public void onMediaClick(int position, long progress) {
                // Set before the type check, so it is set even when a content type 18 item with
                // another cast state opens nothing.
                skipResume = true;
                NewsItemBean bean = adapter.getItems().get(position);
                HashMap<String, Object> progressMap = new HashMap<>();
                progressMap.put(activityFlag + adapter.getItems().get(position).getId(), progress);
                // Content type 18 opens the media page only for cast state 2 or 5. Every other
                // content type opens it unconditionally.
                if (bean.getContentType() == 18) {
                    MediaBean mediaBean = bean.getMediaBean();
                    if (mediaBean.getCastState() == 2 || mediaBean.getCastState() == 5) {
                        NewsRouter.openMediaBean(bean.getMediaBean());
                    }
                } else {
                    NewsRouter.openMediaBean(bean.getMediaBean());
                }
            }

            @Override
            public void onPraiseClick(int position) {
                // CacheKeys status 1 means the item is already praised, so the click toggles it:
                // cancel when the status is 1, otherwise add. Only the add path posts the count
                // and integral events, and it uses action code 2. The result comes back through
                // the matching handle*Praise callback.
                NewsItemBean item = adapter.getItems().get(position);
                // Records the praised page in startPosition.
                startPosition = position;
                if (NewsItemBean.isSubscribe(item.getContentType())) {
                    AddPraiseParams addPraiseParams = new AddPraiseParams();
                    addPraiseParams.setContentId(item.getId());
                    if (CacheKeys.getInstance().getStatus(CacheKeys.MEDIA_PRAISE_KEY, item.getId()) == 1) {
                        presenter.mediaDelPraise(addPraiseParams);
                    } else {
                        presenter.mediaAddPraise(addPraiseParams);
                        EventBus.getDefault().post(new AddCountEvent(item.getId(), 0, 2));
                        EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 0, 2));
                    }
                } else {
                    NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
                    newsAddPraiseParams.setId(item.getId());
                    if (CacheKeys.getInstance().getStatus(CacheKeys.NEWS_PRAISE_KEY, item.getId()) == 1) {
                        presenter.cancelPraise(newsAddPraiseParams);
                    } else {
                        presenter.addPraise(newsAddPraiseParams);
                        EventBus.getDefault().post(new AddCountEvent(item.getId(), 0, 2));
                        EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 0, 2));
                    }
                }

            }

            @Override
            public void startTracking() {
                // From startTracking until stopTracking the pager ignores user swipes, so touches
                // the item handles itself are not also taken as page turns.
                viewPager2.setUserInputEnabled(false);
            }

            @Override
            public void stopTracking() {
                viewPager2.setUserInputEnabled(true);
            }
        });
    }

    /**
     * Tags the event with this fragment's flag before posting, so this fragment's own
     * changeItemState subscriber drops it.
     */
    private void postStateEvent(PaiPraiseStateEvent stateEvent) {
        stateEvent.setActivityFlag(activityFlag);
        EventBus.getDefault().post(stateEvent);
    }

    /**
     * Unlike postPraiseState, this does not call handleState. The callers set the collect flag on
     * the bean themselves.
     */
    private void postCollectState(String newsId, int isCollect) {
        PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
        stateEvent.setId(newsId);
        stateEvent.setIsCollect(isCollect);
        postStateEvent(stateEvent);
    }

    /**
     * Because this fragment ignores its own events, the change is also applied locally through
     * handleState right after posting.
     */
    private void postPraiseState(String newsId, int isPraise, int praiseCount) {
        PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
        stateEvent.setId(newsId);
        stateEvent.setIsPraise(isPraise);
        stateEvent.setPraiseCount(praiseCount);
        postStateEvent(stateEvent);
        handleState(stateEvent);
    }

    private void shareItem(int position) {
        NewsItemBean item = adapter.getItems().get(position);
        // Because && binds tighter than ||, this reads as (a subscribe item whose media state is
        // 3) or (an article item). Any other item opens no share sheet.
        if (!(NewsItemBean.isSubscribe(item.getContentType()) && item.getMediaBean().getState() == 3
                || item.isArticle())) {
            // Nothing to share for this item
            return;
        }
        ShareInfo shareInfo = null;
        if (NewsItemBean.isSubscribe(item.getContentType())) {
            shareInfo = ShareInfo.getShareInfo(item.getMediaBean());
        } else {
            shareInfo = ShareInfo.getShareInfo(item.getArticleBean());
        }
        // The share info carries list pattern 8 and the fragment's channel id and name, not the
        // channel on the item.
        shareInfo.setmListPattern(8);
        shareInfo.setChannelId(channelId);
        shareInfo.setChannelName(channelName);
        ShareHelper.getInstance().setShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // count stays 0 when the item is neither a subscribe item nor an article. An event
                // with share count 0 changes nothing, because handleState only applies share
                // counts above 0. For example, a media item with share count 4 becomes 5, and both
                // the event and the holder get 5.
                int count = 0;
                if (NewsItemBean.isSubscribe(item.getContentType())) {
                    MediaBean mediaBean = item.getMediaBean();
                    count = mediaBean.getShareCount() + 1;
                    mediaBean.setShareCount(count);
                } else if (item.isArticle()) {
                    NewsArticleBean articleBean = item.getArticleBean();
                    count = articleBean.getShareCount() + 1;
                    articleBean.setShareCount(count);
                }
                PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
                stateEvent.setId(item.getId());
                stateEvent.setShareCount(count);
                postStateEvent(stateEvent);
                handleState(stateEvent);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        });
        // Both listeners are set on the ShareHelper singleton, and they capture this particular
        // item for use in their callbacks.
        ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
        ShareHelper.getInstance().setCollectListener(new ShareHelper.CollectListener() {
            @Override
            public void onCollectToggled(int isCollect) {
                if (NewsItemBean.isSubscribe(item.getContentType())) {
                    MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                    mediaAddCollectParams.setContentId(item.getId());
                    mediaAddCollectParams.setMediaId(item.getMediaBean().getMediaId());
                    mediaAddCollectParams.setUserId(UserInfoManager.getInstance().getUserId());
                    if (isCollect == 0) {
                        presenter.mediaAddCollect(mediaAddCollectParams);
                    } else {
                        presenter.mediaDelCollect(mediaAddCollectParams);
                    }
                } else {
                    if (isCollect == 1) {
                        CancelCollectParams cancelCollectParams = new CancelCollectParams();
                        cancelCollectParams.setContentIds(item.getId());
                        presenter.cancelCollect(cancelCollectParams);
                    } else {
                        AddCollectParams addCollectParams = new AddCollectParams();
                        addCollectParams.setContentId(item.getId());
                        presenter.addCollect(addCollectParams);
                    }
                }
            }

            @Override
            public void onShareSheetDismissed() {

            }
        });
    }

    /**
     * 请求网络
     */
    protected void requestList() {
        // A type 1 list is paged by number and size alone, and a type 4 list also sends the
        // channel, the style card and style-card type 3. For every other type the channel list is
        // requested only when channelId is non-empty. Otherwise nothing is sent.
        if (shortVideoType == 1) {
            // 已赞
            AlreadyPraiseVideoListParams params = new AlreadyPraiseVideoListParams();
            params.setPageNum(videoPageNum);
            params.setPageSize(videoPageSize);
            presenter.requestAlreadyPraise(params);
        } else if (shortVideoType == 4) {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(channelId);
            params.setStyleCardId(styleCardId);
            params.setStyleCardType(3);
            params.setPageNum(videoPageNum);
            params.setPageSize(videoPageSize);
            presenter.requestStyleCardContents(params);
        } else {
            if (!TextUtils.isEmpty(channelId)) {
                NewsContentListParams newsContentListParams = new NewsContentListParams();
                newsContentListParams.setChannelId(channelId);
                newsContentListParams.setPageNum(videoPageNum);
                newsContentListParams.setPageSize(videoPageSize);
                presenter.requestNewsListResult(newsContentListParams);
            }
        }
    }

    /**
     * Calls onLoadMore directly rather than through the refresh layout. It does nothing once an
     * empty load-more has set hasNoMoreData.
     */
    protected void loadMoreIfNeeded() {
        if (!hasNoMoreData) {
            onLoadMore(refreshLayout);
        }
    }

    /**
     * 开始播放
     *
     * @param position
     */
    protected void startPlayerAt(int position) {
        // Returns at once on an empty list, so it is safe to call before any data arrives.
        if (adapter.getData().size() == 0) {
            return;
        }

        // The bound holder is found by view type and item id. Only the media and normal vertical
        // holders expose a player. For any other holder nothing plays and no detail is requested.
        BaseItemBinder baseItemBinder = adapter.getHolder(adapter.resolveViewType(position), adapter.getItems().get(position).getId());
        XYVerticalPlayer videoPlayer = null;
        if (baseItemBinder instanceof MediaVerticalVideoHolder) {
            videoPlayer = ((MediaVerticalVideoHolder) baseItemBinder).getVideoPlayer();
        } else if (baseItemBinder instanceof NormalVerticalVideoHolder) {
            videoPlayer = ((NormalVerticalVideoHolder) baseItemBinder).getVideoPlayer();
        }
        if (videoPlayer != null) {
            // The item is read from the player's tag. Without a tag, nothing starts and no detail
            // request is sent.
            final NewsItemBean item = (NewsItemBean) videoPlayer.getTag();
            if (item == null) {
                return;
            }
            // A paid item (payAmount above 0) that does not come from the same original site is
            // not played. The shared video is released, and the other site's info is requested
            // instead. handleOtherSiteInfo then rebinds the matching pages with payload 1.
            if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
                VideoManager.releaseVideo();
                OtherSiteParams otherSiteParams = new OtherSiteParams();
                otherSiteParams.setOtherSite(item.getDetailSiteId());
                presenter.requestOtherSiteInfo(otherSiteParams);
            } else {
                if (!videoPlayer.isInPlayingState()) {
                    videoPlayer.startPlayLogic();
                }
            }
            // The detail request is posted to run after the current work on the pager, so playback
            // starts first.
            viewPager2.post(new Runnable() {
                @Override
                public void run() {
                    requestDetail(item.getContentId(), item.getId(), item.getContentType());
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent mediaFollowEvent) {
        // Events can arrive before initData has created the adapter.
        if (null == adapter) {
            return;
        }
        // Follow changes from elsewhere are applied only while another screen is on top. Follows
        // started on this screen are handled by handleFollowMedia.
        if (ActivityUtils.getTopActivity() == activity) {
            return;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = adapter.getItems().get(i);
            if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                // Every subscribe item from the same media gets the new state, and each match
                // triggers a full rebind.
                if (TextUtils.equals(mediaFollowEvent.getMediaId(), newsItemBean.getMediaBean().getMediaId())) {
                    newsItemBean.getMediaBean().setIsSubScribe(mediaFollowEvent.getIsSubscribe());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent stateEvent) {
        // Events posted by this fragment carry its own flag and were already applied through
        // handleState.
        if (this.activityFlag == stateEvent.getActivityFlag()) {
            return;
        }
        handleState(stateEvent);
        adapter.notifyDataSetChanged();
    }

    protected void finishRefreshLayout() {

        // Closes whichever indicator the last request opened, using the "no more data" variant
        // once hasNoMoreData is set. handleNewsListResult sets that flag before calling this.
        if (isRefresh) {
            if (hasNoMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (hasNoMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }

        }
    }

    /**
     * Returns the first item whose id matches. When no item matches, it returns a new, empty
     * NewsItemBean instead of null, so the collect callbacks never get a null item back.
     */
    public NewsItemBean getCurrentItemBean(String contentId) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean bean = adapter.getItems().get(i);
            if (TextUtils.equals(contentId, bean.getId())) {
                return bean;
            }
        }
        return new NewsItemBean();
    }

    @Override
    public void handleAddCollect(CommonResponse commonResponse, String contentId) {
        // Marks the article collected, tells other instances through a state event, and records
        // the collect for analytics.
        ToastUtils.show(getString(R.string.coll_success));
        NewsItemBean newsItemBean = getCurrentItemBean(contentId);
        NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
        newsArticleBean.setIsCollect(1);
        postCollectState(contentId, 1);

        AnalyticsManager.getInstance().trackCollect(true, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(),
                newsItemBean.getChannelId(), newsItemBean.getChannelName());
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean, NewsAddPraiseParams addPraiseParams) {
        // Only a non-null result with a non-empty id changes anything. The CacheKeys entry is
        // updated first, because handleState reads praise status from CacheKeys.
        if (null != newsPraiseBean) {
            String id = addPraiseParams.getId();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            CacheKeys.getInstance().add(CacheKeys.NEWS_PRAISE_KEY, id);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getItems().get(i);
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                // Items without an article bean are skipped. Only the first article with the id is
                // updated, since the loop returns after it.
                if (null == articleBean || !articleBean.getId().equals(id)) {
                    continue;
                }
                articleBean.setIsPraise(1);
                // adapter.addPraise returns the new count, which is then used for both the bean
                // and the event.
                articleBean.setPraiseCount(adapter.addPraise(id, true));
                postPraiseState(id, 1, articleBean.getPraiseCount());

                AnalyticsManager.getInstance().trackNewsPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(),
                        newsItemBean.getChannelId(), newsItemBean.getChannelName());
                return;
            }

        }
    }

    @Override
    public void handleCancelCollect(CommonResponse commonResponse, String contentId) {
        // Mirrors handleAddCollect with collect state 0 and an uncollect analytics record.
        ToastUtils.show(getString(R.string.coll_cancel));
        NewsItemBean newsItemBean = getCurrentItemBean(contentId);
        NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
        newsArticleBean.setIsCollect(0);
        postCollectState(contentId, 0);
        AnalyticsManager.getInstance().trackCollect(false, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(),
                newsItemBean.getChannelId(), newsItemBean.getChannelName());
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean, NewsAddPraiseParams addPraiseParams) {
        // Removes the praise from CacheKeys, then updates the first matching article with the
        // decremented count from adapter.addPraise(id, false) and praise flag 0.
        if (null != newsPraiseBean) {
            String id = addPraiseParams.getId();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            CacheKeys.getInstance().remove(CacheKeys.NEWS_PRAISE_KEY, id);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getItems().get(i);
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                if (null == articleBean || !articleBean.getId().equals(id)) {
                    continue;
                }
                articleBean.setPraiseCount(adapter.addPraise(id, false));
                articleBean.setIsPraise(0);
                postPraiseState(id, 0, articleBean.getPraiseCount());
                return;
            }
        }
    }

    @Override
    public void handleError(boolean status, String logicName, int errorNo, String strMsg) {
        // Logic names are compared case-insensitively with the class names. A failed praise or
        // unpraise shows the server message. A failed list load hides the empty layout and closes
        // the open indicator. Errors from other logic names are ignored.
        if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.show(strMsg);

        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.show(strMsg);
        } else if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(logicName)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            finishRefreshLayout();
        }
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams params) {
        // Every item with the followed media id is marked subscribed (state 1). The current page's
        // holder is updated in place, while other pages are rebound with notifyItemChanged.
        if (!TextUtils.isEmpty(params.getMediaId())) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getItems().get(i);
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null) {
                    if (TextUtils.equals(mediaBean.getMediaId(), params.getMediaId())) {
                        mediaBean.setIsSubScribe(1);
                        if (i == viewPager2.getCurrentItem()) {
                            if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                                // View type 1 is the media holder and 2 the normal holder, the
                                // same codes handleState uses.
                                MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, newsItemBean.getId());
                                holder.changeFollowState(true, mediaBean.getId());
                            } else {
                                NormalVerticalVideoHolder holder = (NormalVerticalVideoHolder) adapter.getHolder(2, newsItemBean.getId());
                                holder.changeFollowState(true, newsItemBean.getId());
                            }
                        } else {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }


            }
        }

    }

    @Override
    public void handleMediaAddCollect(CommonResponse commonResponse, String contentId) {
        // Besides the state event, posts a PaiCollectEvent with collect state 1 for the content
        // id, then marks the media bean collected.
        EventBus.getDefault().post(new PaiCollectEvent(1, contentId));
        ToastUtils.show(getString(R.string.coll_success));
        NewsItemBean newsItemBean = getCurrentItemBean(contentId);
        newsItemBean.getMediaBean().setIsCollect(1);
        postCollectState(contentId, 1);
        AnalyticsManager.getInstance().trackCollect(true, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(),
                newsItemBean.getChannelId(), newsItemBean.getChannelName());
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean newsPraiseBean) {
        // Unlike the news variant, this keeps scanning after a match, so every item whose media
        // bean has the id gets the new count and flag, and each match posts its own state event.
        if (null != newsPraiseBean) {
            String id = newsPraiseBean.getId();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            CacheKeys.getInstance().add(CacheKeys.MEDIA_PRAISE_KEY, id);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getItems().get(i);
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (null != mediaBean && mediaBean.getId().equals(id)) {
                    AnalyticsManager.getInstance().trackNewsPraise(newsItemBean.getId(), newsItemBean.getTitle(),
                            newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
                    mediaBean.setPraiseCount(adapter.addPraise(id, true));
                    mediaBean.setIsPraise(1);
                    postPraiseState(id, 1, mediaBean.getPraiseCount());
                }
            }

        }
    }

    @Override
    public void handleMediaDelCollect(CommonResponse commonResponse, String contentId) {
        // Mirrors handleMediaAddCollect, with collect state 0 in both events and on the bean.
        EventBus.getDefault().post(new PaiCollectEvent(0, contentId));
        ToastUtils.show(getString(R.string.coll_cancel));
        NewsItemBean newsItemBean = getCurrentItemBean(contentId);
        newsItemBean.getMediaBean().setIsCollect(0);
        postCollectState(contentId, 0);
        AnalyticsManager.getInstance().trackCollect(false, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(),
                newsItemBean.getChannelId(), newsItemBean.getChannelName());
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsPraiseBean) {
        // Removes the media praise from CacheKeys, then sets each matching media bean to the
        // decremented count and praise flag 0.
        if (null != newsPraiseBean) {
            String id = newsPraiseBean.getId();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            CacheKeys.getInstance().remove(CacheKeys.MEDIA_PRAISE_KEY, id);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getItems().get(i);
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (null != mediaBean && mediaBean.getId().equals(id)) {
                    mediaBean.setPraiseCount(adapter.addPraise(id, false));
                    mediaBean.setIsPraise(0);
                    postPraiseState(id, 0, mediaBean.getPraiseCount());
                }
            }

        }
    }

    @Override
    public void handleMediaDetail(MediaBean result) {
        // A late result can arrive before the adapter exists.
        if (adapter == null) {
            return;
        }
        // The result is stored and applied to the page whose item has the result's id, or to the
        // current page when no item matches.
        int position = viewPager2.getCurrentItem();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (TextUtils.equals(result.getId(), adapter.getItems().get(i).getId())) {
                position = i;
                break;
            }
        }
        final int currentPosition = position;
        final NewsItemBean item = adapter.getItem(currentPosition);
        // Description, long title and media name go through NumberFormatUtils.format, and the
        // formatted long title replaces the title.
        result.setDescription(NumberFormatUtils.format(result.getDescription()));
        result.setTitle(NumberFormatUtils.format(result.getLongTitle()));
        result.setMediaName(NumberFormatUtils.format(result.getMediaName()));
        // Replaces the null placeholder that requestDetail left under this id.
        detailCache.put(item.getId(), result);
        boolean videoEmpty = TextUtils.isEmpty(item.getPlayUrl());

        // When the item has no play URL, the detail becomes the item's media bean. After the
        // posted rebind, startPlayerAt retries playback with the new data.
        if (videoEmpty) {
            item.setMediaBean(result);
            adapter.notifyItemChanged(currentPosition);
        }

        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                // Rebinds with payload 100 after the current frame, the same payload used when a
                // page settles.
                adapter.notifyItemChanged(currentPosition, 100);
                if (videoEmpty) {
                    startPlayerAt(currentPosition);
                }
            }
        });
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        if (adapter == null) {
            return;
        }
        // The detail is cached under the article detail's id but is applied to whatever page is
        // current when the result arrives, without matching ids.
        final ArticleDetailResult articleDetailResult = result.getArticleDetailResult();
        detailCache.put(articleDetailResult.getId(), articleDetailResult);

        final int currentPosition = viewPager2.getCurrentItem();
        final NewsItemBean item = adapter.getItem(currentPosition);
        boolean videoEmpty = TextUtils.isEmpty(item.getPlayUrl());
        // Only an item without a play URL takes the detail fields. Playback is then retried after
        // the posted rebind.
        if (videoEmpty) {
            copyDetailToBean(item, item.getArticleBean(), articleDetailResult);
            adapter.notifyItemChanged(currentPosition);
        }

        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(currentPosition, 100);
                if (videoEmpty) {
                    startPlayerAt(currentPosition);
                }
            }
        });
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // The empty-state overlay is hidden before the result is checked, so a previous error view
        // does not stay on top.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsItemBean> list = newsContentResult.getList();
        if (list != null && !list.isEmpty()) {
            // On refresh the list is replaced and the pager jumps to page 0 without animation.
            // Playback is posted so it runs after the pager has taken the new list. A load-more
            // appends without moving.
            if (isRefresh) {
                adapter.setList(newsContentResult.getList());
                viewPager2.setCurrentItem(0, false);
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlayerAt(0);
                    }
                });
            } else {
                adapter.appendItems(newsContentResult.getList());
            }
        } else {
            // An empty refresh clears the list and shows empty-layout type 23. An empty load-more
            // sets hasNoMoreData and turns load-more off.
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(23);
                }
            } else {
                noMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }


        // Runs after noMoreData, so an empty load-more closes with the "no more data" indicator.
        finishRefreshLayout();
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String otherSite) {
        // Content type 13 items match on the media bean's site id, and all others on the article
        // bean's site id. Every match gets the result and a rebind with payload 1.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean item = adapter.getItems().get(i);
            if (item.getContentType() == 13) {
                MediaBean mediaBean = item.getMediaBean();
                if (null != mediaBean && TextUtils.equals(otherSite, mediaBean.getSiteId())) {
                    item.setOtherSiteResult(otherSiteResult);
                    adapter.notifyItemChanged(i, 1);
                }
            } else {
                NewsArticleBean articleBean = item.getArticleBean();
                if (null != articleBean && TextUtils.equals(otherSite, articleBean.getSiteId())) {
                    item.setOtherSiteResult(otherSiteResult);
                    adapter.notifyItemChanged(i, 1);
                }
            }
        }
    }

    /**
     * Applies a state event to each item with the event's id. Comment and praise counts apply when
     * they are 0 or more, and share counts only when they are above 0. The bound holder is updated
     * directly: view type 1 for subscribe items and 2 for others. The praise status shown comes
     * from CacheKeys rather than from the event's isPraise.
     */
    public void handleState(PaiPraiseStateEvent stateEvent) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = adapter.getItems().get(i);
            if (TextUtils.equals(newsItemBean.getId(), stateEvent.getId())) {
                if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                    MediaBean mediaBean = newsItemBean.getMediaBean();
                    if (stateEvent.getCommentCount() >= 0) {
                        mediaBean.setCommentCount(stateEvent.getCommentCount());
                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, stateEvent.getId());
                        holder.initComment(stateEvent.getId(), stateEvent.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
                    }
                    if (stateEvent.getPraiseCount() >= 0) {
                        mediaBean.setPraiseCount(stateEvent.getPraiseCount());
                        mediaBean.setIsPraise(stateEvent.getIsPraise());
                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, stateEvent.getId());
                        holder.changePraise(mediaBean.getId(), CacheKeys.getInstance().getStatus(CacheKeys.MEDIA_PRAISE_KEY, mediaBean.getId()), stateEvent.getPraiseCount());
                    }
                    if (stateEvent.getShareCount() > 0) {
                        mediaBean.setShareCount(stateEvent.getShareCount());
                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, stateEvent.getId());
                        holder.initShare(stateEvent.getShareCount(), stateEvent.getId());
                    }
                } else {
                    NewsArticleBean prop = newsItemBean.getArticleBean();
                    if (stateEvent.getCommentCount() >= 0) {
                        prop.setCommentCount(stateEvent.getCommentCount());
                        NormalVerticalVideoHolder holder = (NormalVerticalVideoHolder) adapter.getHolder(2, stateEvent.getId());
                        holder.initComment(stateEvent.getId(), stateEvent.getCommentCount(), prop.getIsComment(), prop.getIsShield());
                    }
                    if (stateEvent.getPraiseCount() >= 0) {
                        prop.setPraiseCount(stateEvent.getPraiseCount());
                        prop.setIsPraise(stateEvent.getIsPraise());
                        NormalVerticalVideoHolder holder = (NormalVerticalVideoHolder) adapter.getHolder(2, stateEvent.getId());
                        holder.changePraise(prop.getId(), CacheKeys.getInstance().getStatus(CacheKeys.NEWS_PRAISE_KEY, prop.getId()), stateEvent.getPraiseCount());

                    }
                    if (stateEvent.getShareCount() > 0) {
                        prop.setShareCount(stateEvent.getShareCount());
                        NormalVerticalVideoHolder holder = (NormalVerticalVideoHolder) adapter.getHolder(2, stateEvent.getId());
                        holder.initShare(stateEvent.getShareCount(), stateEvent.getId());
                    }
                }
            }
        }

    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Reads the launch arguments. Missing keys fall back to the defaults given here, and
        // page_num falls back to the field's own default of 1.
        videoList = bundle.getParcelableArrayList("short_video_list");
        startPosition = bundle.getInt("mPosition", 0);
        videoPageNum = bundle.getInt("page_num", videoPageNum);
        channelId = bundle.getString("channelId");
        channelName = bundle.getString("channelName");
        showChannelHomeBtn = bundle.getBoolean("showChannelHomeBtn");
        videoPageSize = bundle.getInt("pageSize", 0);
        shortVideoType = bundle.getInt("shortVideoType", 0);
        styleCardId = bundle.getString("styleCardId");
        // For example, no "pageSize" argument gives 0 here, which becomes 10.
        if (videoPageSize <= 0) {
            videoPageSize = 10;
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must be set before any state event is posted, because postStateEvent and changeItemState
        // compare against it.
        activityFlag = this.hashCode();
        // Created before createAdapter, because the adapter constructor takes this map.
        detailCache = new HashMap<>();
        presenter = new NewsShortVideoFragmentPresenter(attachedContext, this);
        viewPager2.setAdapter(createAdapter());

        List<NewsItemBean> list = videoList;
        // With a seeded list, the pager jumps to startPosition without animation. Playback starts
        // from the posted setupInitialPage.
        if (list != null && !list.isEmpty()) {
            adapter.appendItems(videoList);
            viewPager2.setCurrentItem(startPosition, false);
            viewPager2.post(() -> setupInitialPage());
        }

        // Refresh and load-more are switched on only for a channel feed whose type is not 2.
        if (!TextUtils.isEmpty(channelId) && shortVideoType != 2) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);

        }
        initListeners();
        //紧邻最后一页本地缓存的是否自动加载新数据
        if ((videoPageSize - startPosition) < 3) {
            // The near-end check compares the start position with the page size, not with the list
            // length. For example, with page size 10 and start position 8, 10 - 8 = 2 is below 3,
            // so the next page loads at once.
            loadMoreIfNeeded();
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Registers this fragment as the refresh and load-more listener, lays pages out vertically
        // and pads the top bar below the status bar. Type 1 lists get the already-praised title.
        super.initWidget(savedInstanceState);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        StatusBarUtils.addStatusBarPadding(attachedContext, flTop);
        if (shortVideoType == 1) {
            tvTitle.setText(R.string.alreadyPraise);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }


    /**
     * Left empty. initData creates the presenter itself.
     */
    @Override
    public void setPresenter(NewsShortVideoFragmentWrapper.Presenter presenter) {

    }

    /**
     * Only updates the flag. finishRefreshLayout and loadMoreIfNeeded read it later.
     */
    public void noMoreData(boolean noMore) {
        hasNoMoreData = noMore;
    }

    @Override
    public boolean onBackPressed() {
        // The shared video manager gets the back press first, and back handling continues only
        // when it does not consume it.
        if (VideoManager.handleBackPressed(attachedContext)) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * The share button shares the current page's item, and the back icon finishes the host
     * activity.
     */
    @OnClick({R.id.iv_share, R.id.ic_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_share) {
            shareItem(viewPager2.getCurrentItem());
        } else if (id == R.id.ic_back) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the shared video, destroys the presenter and clears the reference, then
        // unregisters from EventBus.
        super.onDestroy();
        VideoManager.releaseVideo();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Clears hasNoMoreData and switches to append mode before incrementing the page. For
        // example, after the seeded page 1, this requests page 2.
        noMoreData(false);
        isRefresh = false;
        videoPageNum++;
        requestList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records whether the shared player was playing, so onResume resumes only in that case.
        wasPlaying = VideoManager.getInstance().isPlaying();
        if (wasPlaying) {
            VideoManager.pauseVideo();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 in replace mode and clears the detail cache, so every item's detail is
        // requested again after the refresh.
        noMoreData(false);
        isRefresh = true;
        videoPageNum = 1;
        detailCache.clear();
        requestList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // skipResume is set by onMediaClick before it opens a media page. The next resume
        // consumes the flag and leaves the video paused.
        if (skipResume) {
            skipResume = false;
        } else {
            if (wasPlaying) {
                VideoManager.resumeVideo();
            }
        }
        // Tracking starts again on every resume and ends in onStop, so each visible period of the
        // current page is tracked.
        setPlayTracking(viewPager2.getCurrentItem(), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends tracking for the page shown when the fragment stops.
        setPlayTracking(viewPager2.getCurrentItem(), false);
    }

    protected VerticalVideoAdapter createAdapter() {
        // Assigns the adapter field as a side effect and returns it. detailCache must already
        // exist here.
        return adapter = new VerticalVideoAdapter(attachedContext, detailCache, showChannelHomeBtn, showChannelHomeBtn);
    }

    /**
     * Empty hook called from onPageSelected with the newly selected position.
     */
    protected void onPageChanged(int position) {

    }

    /**
     * Drives playback, tracking and paging from page changes. Selection only records the position
     * and schedules tracking, while the idle state starts playback on the recorded page.
     */
    class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        /**
         * Stays -1 until the first selection. The idle handler does nothing while it is negative.
         */
        private int selectedPosition;

        public PageChangeListener() {
            this.selectedPosition = -1;
        }

        /**
         * Ends tracking for the previous position and starts it for the given position.
         */
        private void settlePage(int previous, int position) {
            setPlayTracking(previous, false);
            setPlayTracking(position, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // State 0 is ViewPager2.SCROLL_STATE_IDLE. Once the pager settles, the selected page
            // is rebound with payload 100 and its player is started.
            if (state == 0) {
                if (selectedPosition >= 0) {
                    adapter.notifyItemChanged(selectedPosition, 100);
                    viewPager2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Measured against the full list. For example, with 20 items and page
                            // 18 settled, 20 - 18 = 2 is below 3, so the next page is requested
                            // 100 ms later.
                            if ((adapter.getData().size() - selectedPosition) < 3) {
                                loadMoreIfNeeded();
                            }
                        }
                    }, 100L);
                    startPlayerAt(selectedPosition);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The old position is captured before it is overwritten, so the delayed call ends
            // tracking for the right page. For example, swiping from page 0 to page 1 runs
            // settlePage(0, 1) 100 ms later, and the first selection passes -1 as previous.
            final int previous = selectedPosition;
            viewPager2.postDelayed(() -> settlePage(previous, position), 100L);
            selectedPosition = position;
            onPageChanged(position);
        }
    }

}
