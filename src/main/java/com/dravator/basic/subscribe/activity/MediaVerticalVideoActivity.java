/*
 * Shows one media item as a looping vertical video, loads its detail through a presenter and keeps
 * the player's praise, collect, share, comment and follow state in step with the held MediaBean.
 * initView2 reads the bean from the intent, makes the presenter if there is none, asks for the
 * content detail and sets up the player callbacks. The presenter replies through the handle
 * methods, and handleMediaContentDetail sets up and starts the player. Player clicks come back
 * through the ViewClickActionListener methods, which send requests through the presenter, while
 * EventBus events update follow and count state. From onStart to onDestroy the global
 * PlayerFactory and CacheFactory point at the Exo managers, and the managers saved at the first
 * onStart are put back on destroy.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.analytics.AnalyticsManager;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.widget.comment.CommentListDialog;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoBottomSheetDialog;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.core.widget.media.ViewUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.subscribe.VerticalVideoPresenter;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Opened through ARouter by this path; the intent needs a MediaBean under "live_media_bean",
 * because initView2 reads its id straight away to request the detail.
 */
@Route(path = "/subscribe/MediaVerticalVideoActivity")
public class MediaVerticalVideoActivity extends BaseActivity<VerticalVideoPresenter> implements VerticalVideoWrapper.View, CommentManager.MCommentListener, XYVerticalPlayer.ViewClickActionListener {

    @BindView(R.id.video_view)
    XYVerticalPlayer videoPlayer;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;

    /**
     * Starts as the intent's copy and is replaced by the presenter's copy in
     * handleMediaContentDetail; the praise, collect and share handlers change its counters in
     * place.
     */
    private MediaBean mediaBean;
    private CommentManager commentManager;
    /**
     * Only one comment dialog is kept; showCommentDialog dismisses the old one before it makes a
     * new one.
     */
    private CommentListDialog commentDialog;

    /**
     * Built in initView2 only while null, so a later onNewIntent reuses it; onDestroy destroys it
     * and sets it to null.
     */
    private VerticalVideoWrapper.Presenter presenter;
    /**
     * Saves playback positions under keys made of activityKey followed by the content id.
     */
    private LocalDataManager progressManager;
    private VideoBottomSheetDialog progressDialog;

    /**
     * Set to this instance's hashCode and used as a key prefix; getId is concatenated as a String,
     * so hash 12345 and id "abc" give the key "12345abc".
     */
    private int activityKey;
    /**
     * The manager that PlayerFactory held before the switch to Exo; releasePlayerManagers restores
     * its class.
     */
    private IPlayerManager playerManager;
    /**
     * The cache manager that CacheFactory held before the switch; it is restored together with
     * playerManager.
     */
    private ICacheManager cacheManager;
    /**
     * Lets the play report go out once per instance even though looping prepares the video again;
     * initView2 does not reset it.
     */
    private boolean hasReportedStart;

    /**
     * Also runs from onNewIntent, so it reads the MediaBean again and asks for the detail again
     * while it keeps the existing presenter.
     */
    @Override
    protected void initView2() {
        activityKey = hashCode();
        progressManager = new LocalDataManager(this);
        ARouter.getInstance().inject(this);

        commentManager = new CommentManager(activity);
        commentManager.setMCommentListener(this);

        mediaBean = (MediaBean) getIntent().getParcelableExtra("live_media_bean");

        // The presenter has to exist before requestContentDetail below, which uses it.
        if (presenter == null) {
            presenter = new VerticalVideoPresenter(context, this);
            presenter.start();
        }

        requestContentDetail();
        setupVideoCallbacks();
    }

    /**
     * Returning true opts this screen into EventBus delivery for MediaFollowHandle and
     * handleState.
     */
    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_vertical_video;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before initView2, or getIntent there would still return the old
        // extras.
        setIntent(intent);
        initView2();
    }


    /**
     * Stops this player, then restores the global factories, and only then reports the exit and
     * tears down the presenter and the comment manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        releasePlayerManagers();
        // The shared VideoManager is left running while FloatWindowUtils reports a window on
        // screen.
        if (!FloatWindowUtils.isShowing()) {
            VideoManager.releaseAll();
        }
        StatisticsUtils.onPageExit(buildPageInfo(), 1.0, enterTime);
        if (mediaBean != null) {
            // Ends the stay that trackPageStay(true) began in onResume.
            AnalyticsManager.getInstance().trackPageStay(false, mediaBean.getId(), mediaBean.getTitle(),
                mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (commentManager != null) {
            commentManager.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // Pauses both this player and the shared VideoManager, so nothing plays while the
            // screen is hidden.
            videoPlayer.onVideoPause();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        VideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes by itself only on Wi-Fi; on other networks the video stays paused until
        // the user starts it.
        if (CommonUtil.isWifiConnected(context)) {
            VideoManager.resumeVideo();
        }
        if (mediaBean != null) {
            // Called again on every resume, while the matching false call is made only in
            // onDestroy.
            AnalyticsManager.getInstance().trackPageStay(true, mediaBean.getId(), mediaBean.getTitle(),
                mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, but the pair the global factories hold is saved only on the
        // first run.
        initPlayerManagers();
    }


    @Override
    public void setPresenter(VerticalVideoWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A state of 2 or 4 shows the empty view with error type 9 and returns before the player is
     * set up, so such items never play.
     */
    @Override
    public void handleMediaContentDetail(MediaBean bean) {
        mediaBean = bean;
        // The count and integral events go out before the state check, so they fire even for items
        // that are not shown.
        EventBus.getDefault().post(new AddCountEvent(mediaBean.getId(), mediaBean.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), mediaBean.getContentType(), 0));

        StatisticsUtils.onPageView(buildPageInfo());

        if (mediaBean.getState() == 2 || mediaBean.getState() == 4) {
            empty_view.setErrorType(9);
            return;
        }

        videoPlayer.setMediaData(bean);
        videoPlayer.setMediaDetail(bean);
        videoPlayer.loadCoverGlide(bean.getCoverImg_s(), R.drawable.vc_default_image_9_16);
        // The play tag is set to the same video path as the lazy source.
        videoPlayer.setUpLazy(bean.getMoVideoPath(), true, null, null, null);
        videoPlayer.setPlayTag(bean.getMoVideoPath());

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button opens a window-level fullscreen player built from this
                // activity's context.
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });

        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        // With looping on, the video prepares again after each run; hasReportedStart keeps the
        // play report to one.
        videoPlayer.setLooping(true);
        // Called after all the flags above are set, so playback starts with them in place.
        videoPlayer.startPlayLogic();

        // The price goes in as text through concatenation, so a price of 5 becomes "5"; paid and
        // purchased are the tests price > 0 and isPaid > 0.
        videoPlayer.setPayState(bean.getPrice() > 0, bean.getIsPaid() > 0, "" + bean.getPrice(),
            bean.getContentType(), bean.getId());

        // Clicks reach this activity only after a detail has loaded and passed the state check.
        videoPlayer.setViewClickActionInterface(this);
        NewsPropertiesUtils.onNewsClick(new NewsItemBean(bean.getId(), bean.getContentType()));
    }

    @Override
    public void handleAddPraise(NewsPraiseBean data) {
        // Updates the count on the client side, so 10 praises become 11, and then pushes it to the
        // player.
        mediaBean.setPraiseCount(mediaBean.getPraiseCount() + 1);
        mediaBean.setIsPraise(1);
        updatePraiseDisplay(1);
    }

    @Override
    public void handleAddCollect(CommonResponse data) {
        mediaBean.setIsCollect(1);
        ToastUtils.show(getString(R.string.coll_success));
        StatisticsUtils.onCollect(buildPageInfo());
        EventBus.getDefault().post(new AddCollectionEvent());
        if (mediaBean != null) {
            // A collect posts an integral event of kind 16 for this content.
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 16));
            AnalyticsManager.getInstance().trackCollect(true, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
    }

    @Override
    public void handleDeletePai(CommonResponse data) {
        // Closes the loading dialog, shows the server's message and closes the screen.
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.show(data._response);
        finish();
    }


    @Override
    public void handleCancelPraise(NewsPraiseBean data) {
        // Uses MediaBean's own count change and then pushes the stored count and a flag of 0.
        mediaBean.addPraise(false);
        mediaBean.setIsPraise(0);
        updatePraiseDisplay(0);
    }


    @Override
    public void handleCancelCollect(CommonResponse data) {
        mediaBean.setIsCollect(0);
        ToastUtils.show(getString(R.string.coll_cancel));
        if (mediaBean != null) {
            AnalyticsManager.getInstance().trackCollect(false, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
    }

    @Override
    public void handleRequestError(String message, int code) {
        ToastUtils.show(message);
    }

    /**
     * Matches the failing request by the logic class name, ignoring case; each known type shows
     * the message, a delete also closes the loading dialog, and other types are dropped silently.
     */
    @Override
    public void handleError(boolean useDialog, String type, int code, String message) {
        if (RequestNewsDetailLogic.class.getName().equalsIgnoreCase(type)) {
            ToastUtils.show(message);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(type)) {
            ToastUtils.show(message);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(type)) {
            ToastUtils.show(message);
        } else if (type.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils.show(message);
        } else if (type.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.show(message);
        } else if (type.equalsIgnoreCase(DeletePaiPaiLogic.class.getName())) {
            LoadingDialogUtils.dismissLoadingDialog();
            ToastUtils.show(message);
        }
    }

    @Override
    public void startTracking() {
    }

    @Override
    public void stopTracking() {
    }

    /**
     * Saves the played duration under the activity and content key only when it is above zero,
     * then taps the start button in code.
     */
    @Override
    public void afterReleaseStopTracking(long duration) {
        Map<String, Long> actionMap = new HashMap<>();
        String key = activityKey + mediaBean.getId();
        actionMap.put(key, duration);
        if (progressManager != null && duration > 0) {
            progressManager.saveActionMap(actionMap, key);
        }
        videoPlayer.getStartButton().performClick();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // TextUtils.equals treats two nulls as equal; otherwise the follow state changes only for
        // events about this item's media.
        if (mediaBean != null && TextUtils.equals(event.getMediaId(), mediaBean.getMediaId())) {
            // An isSubscribe of 1 shows the item as followed, and any other value as not followed.
            videoPlayer.setFollowState(event.getIsSubscribe() == 1);
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse response) {

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String id) {

    }

    @Override
    public void handleAddComment(CommonResponse response) {

    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {

    }

    @Override
    public void backClick(View view) {
        finish();
    }

    @Override
    public void oneClick() {
        // A single tap on the player acts like a tap on its start button.
        videoPlayer.getStartButton().performClick();
    }

    /**
     * Pauses if playing, saves the current position and then opens the media page for this item.
     */
    @Override
    public void mediaClick(View view) {
        if (videoPlayer.getGSYVideoManager().isPlaying()) {
            videoPlayer.getStartButton().performClick();
        }

        Map<String, Long> map = new HashMap<>();
        String localActionKey = activityKey + mediaBean.getId();
        long currentPos = videoPlayer.getGSYVideoManager().getCurrentPosition();
        // A position of 0 is left out, so an empty map is then saved under the key.
        if (currentPos > 0) {
            map.put(localActionKey, currentPos);
        }
        if (progressManager != null) {
            progressManager.saveActionMap(map, localActionKey);
        }

        NewsRouter.openMediaBean(mediaBean);
    }

    @Override
    public void praiseClick(View view) {
        sendPraise();
    }

    @Override
    public void shareClick(View view) {
        // The collect listener is set on the shared ShareHelper, so it holds this activity's bean
        // until another screen replaces it.
        ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
        shareInfo.setmListPattern(8);
        ShareHelper.getInstance().setCollectListener(new ShareHelper.CollectListener() {
            @Override
            public void onCollectToggled(int currentStatus) {
                MediaAddCollectParams params = new MediaAddCollectParams();
                params.setContentId(mediaBean.getId());
                params.setMediaId(mediaBean.getMediaId());
                params.setUserId(UserInfoManager.getInstance().getUserId());
                // A current status of 0 sends a collect request, and any other value sends an
                // uncollect.
                if (currentStatus == 0) {
                    presenter.requestMediaAddCollect(params);
                    StatisticsUtils.onCollect(buildPageInfo());
                } else {
                    presenter.requestMediaDelCollect(params);
                }
            }

            @Override
            public void onShareSheetDismissed() {
                // The count goes up by one each time the sheet is dismissed, so 7 becomes 8.
                int newCount = mediaBean.getShareCount() + 1;
                mediaBean.setShareCount(newCount);
                if (videoPlayer != null) {
                    videoPlayer.updateShareCount(mediaBean.getShareCount());
                }
            }
        });

        ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
    }

    @Override
    public void commentClick(View view) {
        showCommentDialog();
    }

    /**
     * Only sends the request; the shown state changes in handleFollowMedia when the presenter
     * replies.
     */
    @Override
    public void followClick(View view) {
        FollowMediaParams params = new FollowMediaParams();
        params.mediaId = mediaBean.getMediaId();
        params.userId = UserInfoManager.getInstance().getUserId();
        presenter.requestFollowMedia(params);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        // Ignore count updates while this screen is the top activity
        if (isTopActivity()) {
            return;
        }

        // A negative count means the event carries no value for that counter, so -1 leaves it as
        // it is.
        if (event.getCommentCount() >= 0) {
            mediaBean.setCommentCount(event.getCommentCount());
            videoPlayer.updateCommentState(event.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
        }
        if (event.getPraiseCount() >= 0) {
            mediaBean.setPraiseCount(event.getPraiseCount());
            mediaBean.setIsPraise(event.getIsPraise());
            videoPlayer.updatePraise(event.getPraiseCount(), event.getIsPraise());
        }
        // Unlike the two checks above, a share count of 0 is also ignored.
        if (event.getShareCount() > 0) {
            mediaBean.setShareCount(event.getShareCount());
            videoPlayer.updateShareCount(event.getShareCount());
        }
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean bean) {
        // The player shows the value that addPraise returns as the new praise count.
        videoPlayer.updatePraise(mediaBean.addPraise(true), 1);
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean bean) {
        videoPlayer.updatePraise(mediaBean.addPraise(false), 0);
    }

    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams params) {
        // Any reply shows the item as followed, whatever the response holds.
        videoPlayer.setFollowState(true);
    }

    @Override
    public void alreadyPraiseClick(View view) {
        ViewUtils.attachView(this, view);
    }

    @Override
    public void channelHomeClick(View view) {
        ViewUtils.detachView(this, view);
    }

    /**
     * Chooses between add and remove from isPraise; only the add path posts count and integral
     * events (kind 2) and the analytics praise.
     */
    private void sendPraise() {
        AddPraiseParams praiseParams = new AddPraiseParams();
        praiseParams.setContentId(mediaBean.getId());
        praiseParams.setUserId(UserInfoManager.getInstance().getUserId());

        if (mediaBean.getIsPraise() == 1) {
            presenter.requestMediaDelPraise(praiseParams);
        } else {
            presenter.requestMediaAddPraise(praiseParams);
            EventBus.getDefault().post(new AddCountEvent(mediaBean.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));
            if (mediaBean != null) {
                AnalyticsManager.getInstance().trackNewsPraise(mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
            }
        }

        // Passes true when isPraise is not 1, which matches the add branch as long as no reply has
        // changed it yet.
        StatisticsUtils.onPraise(mediaBean.getIsPraise() != 1, buildPageInfo());
    }

    // Remember the current player and cache managers, then switch to Exo
    private void initPlayerManagers() {
        // Saves only on the first call, so a later onStart does not save the Exo managers
        // themselves as the ones to restore.
        if (playerManager == null) {
            playerManager = PlayerFactory.getPlayManager();
            cacheManager = CacheFactory.getCacheManager();
        }
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    /**
     * Reads the id from mediaBean, so the bean from the intent must not be null.
     */
    private void requestContentDetail() {
        MediaContentDetailParams detailParams = new MediaContentDetailParams();
        detailParams.setContentId(mediaBean.getId());
        presenter.requestMediaContentDetail(detailParams);
    }

    /**
     * When mediaBean is null it returns an empty PageInfoBean instead of failing.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();
        if (mediaBean != null) {
            pageInfo.setContentId(mediaBean.getId());
            pageInfo.setUrl(mediaBean.getUrl());
            pageInfo.setTitle(mediaBean.getTitle());
            pageInfo.setContentType(mediaBean.getContentType());
            pageInfo.setPublishTime(mediaBean.getPublishTime());
            pageInfo.setMediaId(mediaBean.getMediaId());
        }
        return pageInfo;
    }

    private void showCommentDialog() {
        if (mediaBean == null) {
            return;
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }

        commentDialog = CommentListDialog.newInstance(mediaBean.getId(), mediaBean.getIsComment(),
            mediaBean.getIsShield(), buildPageInfo());
        // The dialog hands back how many comments were added on closing; updateCommentCount shows
        // the stored count plus that number.
        commentDialog.setDismissListener(commentCount -> updateCommentCount(commentCount));
        commentDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Hides the start button and shows the top bar, padded below the transparent status bar,
     * before any detail arrives.
     */
    private void setupVideoCallbacks() {
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.getTopLayout().setVisibility(View.VISIBLE);
        StatusBarUtils.addStatusBarPadding(context, videoPlayer.getTopLayout());

        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                Logger.info(hashCode() + "onStartPrepared: ");
                // The first prepare of this instance reports the play; later prepares skip it.
                if (!hasReportedStart) {
                    hasReportedStart = true;
                    IntegralUtils.reportVideoPlay(MediaVerticalVideoActivity.this, mediaBean.getId());
                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                Logger.info(hashCode() + "onClickStartError: ");
                // The progress bar shows when the player is stopped, failed or finished and hides
                // once it is prepared or resumed.
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                Logger.info(hashCode() + "onPlayError: ");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                Logger.info(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Logger.info(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                Logger.info(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                Logger.info(hashCode() + "onClickStartIcon: ");
                // Reads isPlaying at the moment of the click to decide whether the progress bar
                // shows or hides.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                Logger.info(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                Logger.info(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Logger.info(hashCode() + "onPrepared: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // The top bar is shown again when fullscreen ends.
                videoPlayer.getTopLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void updateCommentCount(int addedCount) {
        // With 20 stored and 3 added, 23 is shown, while mediaBean's own count stays 20.
        int totalCount = mediaBean.getCommentCount() + addedCount;
        videoPlayer.updateCommentCount(totalCount);
    }

    private void updatePraiseDisplay(int isPraise) {
        // Pushes the bean's current praise count and flag to the player.
        videoPlayer.updatePraise(mediaBean.getPraiseCount(), mediaBean.getIsPraise());
    }

    // Restore the player and cache managers saved in initPlayerManagers
    private void releasePlayerManagers() {
        // Sets the factories back to the classes saved in initPlayerManagers.
        PlayerFactory.setPlayManager(playerManager.getClass());
        CacheFactory.setCacheManager(cacheManager.getClass());
    }
}
