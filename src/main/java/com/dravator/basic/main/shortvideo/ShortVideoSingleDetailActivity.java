/*
 * Shows one vertical short video full screen, opened by route with a content id and type, or with
 * a whole news item in the intent. initView2 injects the route arguments and then takes one of two
 * paths. A free news item that has a video path plays straight from its article fields; anything
 * else first asks the presenter for the detail. Both paths end in onDetailReady, which posts the
 * count and integral events, records the page entry, binds the player and builds the comment
 * sheet. articleDetail is the shared state: the praise, collect, share and comment callbacks
 * update it and push the new counts to the player. onStart switches the global player and cache
 * factories to Exo, and onDestroy restores the earlier ones.
 */
package com.dravator.basic.main.shortvideo;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.comment.CommentBottomSheet;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoBottomSheetDialog;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.core.widget.media.ViewUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.subscribe.VerticalVideoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper;
import com.dravator.basic.main.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.analytics.AnalyticsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Opened by ARouter at this path; the extras contentId, contentType and, optionally, newsItemBean
 * feed loadIntentData.
 */
@Route(path = "/main/shortVideoSingleDetail")
public class ShortVideoSingleDetailActivity extends BaseActivity<VerticalVideoPresenter> implements VerticalVideoWrapper.View, XYVerticalPlayer.ViewClickActionListener {

    /**
     * Created in initView2 unless setPresenter has already supplied one; destroyed and nulled in
     * onDestroy.
     */
    private VerticalVideoWrapper.Presenter videoPresenter;

    private String collectionId;

    /**
     * Filled from the "contentId" extra by injection, then replaced by the news item's id when an
     * item is passed; praise and collect requests send this id.
     */
    @Autowired
    String contentId;

    /**
     * Taken from the "newsItemBean" extra; it is null when only an id and type are routed.
     */
    private NewsItemBean newsItem;
    /**
     * Null until it is built from the news item or returned by the detail request; the click and
     * event handlers that read it assume a detail has loaded.
     */
    private ArticleDetailResult articleDetail;
    /**
     * Rebuilt for each loaded detail, because onDetailReady clears it before calling
     * initCommentDialog.
     */
    private CommentBottomSheet commentDialog;

    /**
     * When true, the next onResume clears it and skips resuming playback once.
     */
    private boolean skipResume = false;
    /**
     * Set in onPause from whether video was playing, so onResume resumes only playback that
     * onPause paused.
     */
    private boolean resumePlayback = false;



    /**
     * Stays 0 when the intent has no such extra, because injection falls back to the field's
     * current value.
     */
    @Autowired
    int contentType;

    @BindView(R.id.video_view)
    XYVerticalPlayer videoPlayer;

    /**
     * Dismissed in onPause if set.
     */
    private VideoBottomSheetDialog dialog;

    /**
     * The player and cache managers that were active before this screen switched to Exo;
     * releaseCaches puts them back.
     */
    private IPlayerManager playerManager;

    private ICacheManager cacheManager;

    /**
     * Saves the current global managers only on the first call, so later onStart calls cannot
     * overwrite them with the Exo ones set below; it then points both factories at the Exo
     * implementations.
     */
    private void initVideoComponents() {
        if (playerManager == null) {
            playerManager = PlayerFactory.getPlayManager();
            cacheManager = CacheFactory.getCacheManager();
        }
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    @Override
    protected void initView2() {
        StatusBarUtils.setNavigationBarColor(this, Color.BLACK);
        StatusBarUtils.clearLightNavigationBar(this);
        // Must run before loadIntentData, which may replace contentId and contentType with the
        // news item's values.
        ARouter.getInstance().inject(this);

        if (videoPresenter == null) {
            videoPresenter = new VerticalVideoPresenter(context, this);
        }

        // The presenter is always given content type 1, whatever contentType was routed.
        videoPresenter.setContentType(1);

        loadIntentData();
        setupPlayerListener();
    }

    /**
     * The presenter answers through handleNewsDetailResult on success or handleError on failure.
     */
    private void requestDetail() {
        NewsDetailParams newsDetailParams = new NewsDetailParams();
        newsDetailParams.setId(contentId);
        newsDetailParams.setContentType(contentType);
        videoPresenter.requestNewsDetailResult(newsDetailParams);
    }

    /**
     * Either builds articleDetail locally from the intent's news item, or falls back to
     * requestDetail when the item is missing or not playable as is.
     */
    private void loadIntentData() {
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        NewsArticleBean articleBean = null;
        if (newsItem != null) {
            articleBean = newsItem.getArticleBean();
            // When both are present, the news item's id and type win over the routed ones.
            contentId = newsItem.getId();
            contentType = newsItem.getContentType();
        }
        // Only a free article with a video path can be played without loading its detail first
        if (newsItem == null || articleBean == null || TextUtils.isEmpty(articleBean.getMoVideoPath()) || articleBean.getPayAmount() > 0) {
            // For example, an item with payAmount 5 and a video path still requests the detail
            // here instead of being built locally.
            requestDetail();
            return;
        }
        // Only the fields copied below are set; url, channel, isCollect and isShield are not taken
        // from the article here.
        articleDetail = new ArticleDetailResult();
        articleDetail.setId(contentId);
        articleDetail.setContentType(contentType);
        articleDetail.setMCoverImg_s(articleBean.getCoverImg_s());
        articleDetail.setMoVideoPath(articleBean.getMoVideoPath());
        articleDetail.setPayAmount(articleBean.getPayAmount());
        articleDetail.setIsPaid(articleBean.getIsPaid());
        articleDetail.setDescription(articleBean.getDescription());
        // The article's long title becomes the detail title.
        articleDetail.setTitle(articleBean.getLongTitle());

        articleDetail.setUserName(articleBean.getUserName());
        articleDetail.setCreatetime(articleBean.getCreatetime());
        articleDetail.setPublishTime(articleBean.getPublishTime());
        articleDetail.setOpenPraise(articleBean.getOpenPraise());
        articleDetail.setPraiseCount(articleBean.getPraiseCount());
        articleDetail.setIsPraise(articleBean.getIsPraise());
        articleDetail.setCommentCount(articleBean.getCommentCount());
        articleDetail.setIsComment(articleBean.getIsComment());
        articleDetail.setShareCount(articleBean.getShareCount());
        // Posted to the view's queue so onDetailReady runs only after initView2 has returned, by
        // which point setupPlayerListener has configured the player.
        videoPlayer.post(new Runnable() {
            @Override
            public void run() {
                onDetailReady();
            }
        });


    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_single_detail;
    }


    @Override
    public void backClick(View view) {
        finish();
    }

    @Override
    public void commentClick(View view) {
        showCommentDialog();
    }

    /**
     * Only the local collect flag changes; the next collect toggle in shareClick reads this flag
     * to choose between cancel and add.
     */
    @Override
    public void handleAddCollect(CommonResponse response) {
        articleDetail.setIsCollect(1);
        ToastUtils.show(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());

        EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, 16));
    }


    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        // addPraise(true) adjusts the count inside the model before the flag is set;
        // refreshPraiseState then pushes both values to the player.
        articleDetail.addPraise(true);
        articleDetail.setIsPraise(1);
        refreshPraiseState();
    }

    @Override
    public void handleCancelCollect(CommonResponse response) {

        articleDetail.setIsCollect(0);
        ToastUtils.show(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(collectionId));

    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        articleDetail.addPraise(false);
        articleDetail.setIsPraise(0);
        refreshPraiseState();
    }

    @Override
    public void handleError(boolean isDataEmpty, String event, int errorCode, String message) {
        if (RequestNewsDetailLogic.class.getName().equalsIgnoreCase(event)) {
            ToastUtils.show(message);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(event)) {
            ToastUtils.show(message);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(event)) {
            ToastUtils.show(message);
        } else if (event.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils.show(message);
        } else if (event.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.show(message);
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        // A result with no detail stores null here and leaves the screen without video or comment
        // sheet.
        articleDetail = result.getArticleDetailResult();
        if (articleDetail != null) {
            onDetailReady();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent paiPraiseStateEvent) {
        if (isTopActivity()) {
            return;
        }
        // A negative count means no change: -1 is skipped, while 0 is applied and clears the
        // count.
        if (paiPraiseStateEvent.getCommentCount() >= 0) {
            articleDetail.setCommentCount(paiPraiseStateEvent.getCommentCount());
            videoPlayer.updateCommentState(paiPraiseStateEvent.getCommentCount(), articleDetail.getIsComment(), articleDetail.getIsShield());
        }
        if (paiPraiseStateEvent.getPraiseCount() >= 0) {
            articleDetail.setPraiseCount(paiPraiseStateEvent.getPraiseCount());
            articleDetail.setIsPraise(paiPraiseStateEvent.getIsPraise());
            videoPlayer.updatePraise(paiPraiseStateEvent.getPraiseCount(), paiPraiseStateEvent.getIsPraise());
        }
        // The share count must be strictly positive, unlike the two counts above, so a zero share
        // count is ignored.
        if (paiPraiseStateEvent.getShareCount() > 0) {
            articleDetail.setShareCount(paiPraiseStateEvent.getShareCount());
            videoPlayer.updateShareCount(paiPraiseStateEvent.getShareCount());
        }
    }

    /**
     * Runs once per loaded detail, from either path of loadIntentData; the two events use the
     * detail's id but the activity's contentType.
     */
    private void onDetailReady() {
        EventBus.getDefault().post(new AddCountEvent(articleDetail.getId(), contentType, 0));

        EventBus.getDefault().post(new AddIntegralEvent(articleDetail.getId(), contentType, 0));

        StatisticsUtils.enterPage(buildPageInfo());

        bindVideoData(articleDetail);
        // Clearing first forces initCommentDialog to build a sheet for this detail rather than
        // keep one from an earlier intent.
        commentDialog = null;
        initCommentDialog();
    }

    private void refreshPraiseState() {
        videoPlayer.updatePraise(articleDetail.getPraiseCount(), articleDetail.getIsPraise());
    }

    /**
     * Returns an empty PageInfoBean when no detail has loaded, for example when onDestroy runs
     * before any detail arrives.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pi = new PageInfoBean();
        if (articleDetail != null) {
            pi.setContentType(articleDetail.getContentType());
            pi.setContentId(articleDetail.getId());
            pi.setTitle(articleDetail.getTitle());
            pi.setUrl(articleDetail.getUrl());
            pi.setPublishTime(articleDetail.getPublishTime());
            pi.setChannelId(articleDetail.getChannelId());
            pi.setChannelName(articleDetail.getChannelName());
        }
        return pi;
    }


    /**
     * Created at most once per loaded detail. Does nothing until a detail exists.
     */
    private void initCommentDialog() {
        if (commentDialog == null && articleDetail != null) {
            commentDialog = CommentBottomSheet.newInstance(articleDetail.getId(), articleDetail.getIsComment(), articleDetail.getIsShield(), buildPageInfo());
            commentDialog.setDismissListener(newCount -> updateCommentCount(newCount));
        }
    }

    /**
     * Hides the start button, because bindVideoData starts playback by clicking it, and shows the
     * top bar padded below the status bar. The callbacks mostly log and toggle the progress view:
     * it is shown after completion, stop and start errors, and hidden once playback is prepared or
     * resumed.
     */
    private void setupPlayerListener() {
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.getTopLayout().setVisibility(View.VISIBLE);
        StatusBarUtils.addStatusBarPadding(context, videoPlayer.getTopLayout());
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String s, Object... objects) {
                Logger.info(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickBlank(String s, Object... objects) {
                Logger.info(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onClickResume(String s, Object... objects) {
                Logger.info(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartError(String s, Object... objects) {
                super.onClickStartError(s, objects);
                Logger.info(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {
                Logger.info(hashCode() + "onClickStartIcon: ");
                // Chosen from the playing state at the moment the click is reported.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {
                Logger.info(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickStop(String s, Object... objects) {
                super.onClickStop(s, objects);
                Logger.info(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String s, Object... objects) {
                Logger.info(hashCode() + "onPlayError: ");
            }

            @Override
            public void onPrepared(String s, Object... objects) {
                Logger.info(hashCode() + "onPrepared: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                super.onQuitFullscreen(s, objects);
                // Shows the top bar again after leaving full screen.
                videoPlayer.getTopLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartPrepared(String s, Object... objects) {
                super.onStartPrepared(s, objects);
                Logger.info(hashCode() + "onStartPrepared: ");
            }
        });
    }

    /**
     * Sets the player up lazily with looping on and the detail's id as item id and play tag,
     * applies the pay state, and then starts playback.
     */
    private void bindVideoData(ArticleDetailResult articleDetailResult) {
        videoPlayer.setItemId(articleDetailResult.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setPlayTag(articleDetailResult.getId());
        videoPlayer.loadCoverGlide(articleDetailResult.getMCoverImg_s(), R.drawable.vc_default_image_9_16);
        // The true flag turns on caching while playing; no cache path, headers or title are given.
        videoPlayer.setUpLazy(articleDetailResult.getMoVideoPath(), true,
                null, null, null);
        videoPlayer.setDetailed(false);

        // The list item's article is bound only when one came in the intent; the detail itself is
        // always bound.
        if (newsItem != null) {
            videoPlayer.bindArticle(newsItem.getArticleBean());
        }
        videoPlayer.setArticleDetail(articleDetailResult);
        videoPlayer.setViewClickActionInterface(this);

        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        // Paid content means an amount above zero and purchased means isPaid above zero, with the
        // amount passed as text; for example, amount 0 gives false and "0".
        videoPlayer.setPayState(articleDetailResult.getPayAmount() > 0, articleDetailResult.getIsPaid() > 0, articleDetailResult.getPayAmount() + "",articleDetailResult.getContentType(),articleDetailResult.getId());


        // Clicks the hidden start button to begin playback, the same way oneClick toggles it.
        videoPlayer.getStartButton().performClick();
    }

    /**
     * Adds the sheet's count to the stored count without saving the sum: a stored 10 plus newCount
     * 2 shows 12, while articleDetail still holds 10.
     */
    private void updateCommentCount(int newCount) {
        int latestCount = articleDetail.getCommentCount() + newCount;
        videoPlayer.updateCommentCount(latestCount);
    }

    @Override
    public void afterReleaseStopTracking(long progress) {

    }

    @Override
    public void alreadyPraiseClick(View view) {
        ViewUtils.attachView(this, view);
    }

    @Override
    public void channelHomeClick(View view) {
        ViewUtils.detachView(this, view);
    }

    @Override
    public void followClick(View view) {
    }

    @Override
    public void handleAddComment(CommonResponse response) {

    }

    @Override
    public void handleDeletePai(CommonResponse paiDeleteBean) {

    }

    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams followMediaParams) {

    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean newsPraiseBean) {

    }

    @Override
    public void handleMediaContentDetail(MediaBean mediabean) {

    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsPraiseBean) {

    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void mediaClick(View view) {

    }

    /**
     * VideoManager handles the back press first; the activity closes only when it returns false.
     */
    @Override
    public void onBackPressed() {
        if (VideoManager.handleBackPressed(context)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Leaves the video unreleased while a float window is showing, then records the page leave and
     * stay, destroys the presenter and restores the global factories.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!FloatWindowUtils.isFloatWindowShowing()) {
            VideoManager.releaseVideo();
        }
        StatisticsUtils.leavePage(buildPageInfo(), 1.0, enterTime);
        if (articleDetail != null) {
            AnalyticsManager.getInstance().trackPageStay(false, articleDetail.getId(), articleDetail.getTitle(), articleDetail.getUrl(), articleDetail.getChannelId(), articleDetail.getChannelName());
        }

        if (videoPresenter != null) {
            videoPresenter.destroy();
            videoPresenter = null;
        }

        // Reads the managers saved by initVideoComponents, which onStart has called before the
        // activity can be destroyed.
        releaseCaches();
    }

    /**
     * Replaces the intent before rerunning initView2, because injection and loadIntentData both
     * read getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Recorded before pausing, so a video that was already paused stays paused after onResume.
        resumePlayback = VideoManager.getInstance().isPlaying();
        if (resumePlayback) {
            VideoManager.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (skipResume) {
            skipResume = false;
        } else if (resumePlayback) {
            VideoManager.resumeVideo();
        }
        // Page-stay tracking starts on each resume once a detail exists; onDestroy sends the
        // matching stop.
        if (articleDetail != null) {
            AnalyticsManager.getInstance().trackPageStay(true, articleDetail.getId(), articleDetail.getTitle(), articleDetail.getUrl(), articleDetail.getChannelId(), articleDetail.getChannelName());
        }
    }

    /**
     * Switches to the Exo factories every time the activity becomes visible; only the first call
     * saves the earlier managers.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initVideoComponents();
    }

    @Override
    public void oneClick() {
        videoPlayer.getStartButton().performClick();
    }

    /**
     * Decides by the current isPraise flag: 1 cancels, and any other value adds, posts an integral
     * event with code 2 and records praise analytics. The flag changes only when the presenter
     * answers, so trackPraise reports the state before the request: isPraise 0 gives true.
     */
    @Override
    public void praiseClick(View view) {
        NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
        newsAddPraiseParams.setId(contentId);
        if (articleDetail.getIsPraise() == 1) {
            videoPresenter.cancelPraise(newsAddPraiseParams);
        } else {
            videoPresenter.addPraise(newsAddPraiseParams);
            EventBus.getDefault().post(new AddIntegralEvent(articleDetail != null ? articleDetail.getId() : newsAddPraiseParams.getId(), 0, 2));
            if (articleDetail != null) {
                AnalyticsManager.getInstance().trackNewsPraise(articleDetail.getId(), articleDetail.getTitle(), articleDetail.getUrl(), articleDetail.getChannelId(), articleDetail.getChannelName());
            }
        }
        StatisticsUtils.trackPraise(articleDetail.getIsPraise() == 0, buildPageInfo());
    }

    /**
     * Registers collect and dismiss callbacks on the shared ShareHelper before showing the share
     * sheet with list pattern 8.
     */
    @Override
    public void shareClick(View view) {
        ShareInfo shareInfo = ShareInfo.getShareInfo(articleDetail);
        shareInfo.setmListPattern(8);
        ShareHelper.getInstance().setCollectListener(new ShareHelper.CollectListener() {
            @Override
            public void onCollectToggled(int currentContentCollectState) {
                // The choice comes from the local flag set by handleAddCollect and
                // handleCancelCollect, not from the state argument.
                if (articleDetail.getIsCollect() == 1) {
                    CancelCollectParams cancelCollectParams = new CancelCollectParams();
                    cancelCollectParams.setContentIds(contentId);
                    videoPresenter.cancelCollect(cancelCollectParams);
                } else {
                    AddCollectParams addCollectParams = new AddCollectParams();
                    addCollectParams.setContentId(contentId);
                    videoPresenter.addCollect(addCollectParams);
                    StatisticsUtils.trackCollect(buildPageInfo());
                }
                if (articleDetail != null) {
                    // The flag is unchanged until the response arrives, so analytics receives true
                    // exactly when an add was just requested.
                    AnalyticsManager.getInstance().trackCollect(articleDetail.getIsCollect() != 1, articleDetail.getId(), articleDetail.getTitle(), articleDetail.getUrl(), articleDetail.getChannelId(), articleDetail.getChannelName());
                }
            }

            @Override
            public void onShareSheetDismissed() {
                // Each call adds one to the share count, so 7 becomes 8, and the player is updated
                // at once.
                int shareCount = articleDetail.getShareCount();
                articleDetail.setShareCount(shareCount + 1);
                videoPlayer.updateShareCount(articleDetail.getShareCount());
            }
        });
        ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
    }

    @Override
    public void setPresenter(VerticalVideoWrapper.Presenter presenter) {
        this.videoPresenter = presenter;
    }

    @Override
    public void startTracking() {

    }

    @Override
    public void stopTracking() {

    }

    private void showCommentDialog() {
        // Builds the sheet only if a detail has loaded, so opening comments depends on
        // articleDetail being present.
        initCommentDialog();
        commentDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Restores the managers saved by the first initVideoComponents call by their classes, because
     * the factories are set by class.
     */
    private void releaseCaches() {
        PlayerFactory.setPlayManager(playerManager.getClass());
        CacheFactory.setCacheManager(cacheManager.getClass());
    }
}
