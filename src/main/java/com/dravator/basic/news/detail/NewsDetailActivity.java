/*
 * Shows one news article: route extras or a passed NewsItemBean give its id and type, the
 * presenter fetches the detail, NewsDetailFragment renders the body, and a comment list, bottom
 * bar and speech button surround it. initView2 injects extras and calls initNewsData, which may
 * show the fragment at once from list data before requesting the detail; handleNewsDetailResult
 * then sets articleDetail, which most actions require. The first comment page loads once both the
 * detail and onWebViewPageFinished have arrived, whichever comes second. Results return through
 * the wrapper and CommentManager callbacks implemented here, and speech uses the shared
 * ListAudioPlayer held by VideoManager.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.NetworkUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.SpeechHelper;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType2;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.news.NewsDetailActivityPresenter;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.NewsDetailFragment;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.functions.Function1;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;
import events.CommentPraiseEvent;

/**
 * Reached through the /news/webDetail route; besides the wrapper view it listens to CommentManager
 * for new comments, comment lists and comment praise, so those results land in the handler methods
 * below.
 */
@Route(path = "/news/webDetail")
public class NewsDetailActivity extends BaseActivity<NewsDetailActivityPresenter> implements NewsDetailActivityWrapper.View, CommentManager.AddCommentListener, CommentManager.NormalCommentListener, CommentManager.PraiseListener {

    @BindView(R.id.recyclerview_comment)
    LRecyclerView recyclerViewComment;


    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.scrollView)
    CustomerScrollView scrollView;

    /**
     * Set from the route extra by ARouter injection in initView2, then replaced by the
     * NewsItemBean's id when initNewsData finds one; it keys the detail, collect, praise and
     * comment list requests and the audio id checks.
     */
    @Autowired(name = "contentId")
    String contentId;
    /**
     * Route extra with the same override rule as contentId; sent with the detail request and,
     * joined to contentId, in the speech text request.
     */
    @Autowired(name = "contentType")
    int contentType;
    /**
     * Channel values fill articleDetail and share info only where those left them empty.
     */
    @Autowired
    String channelId;
    @Autowired
    String channelName;

    @BindView(R.id.bb_bottom)
    BottomBar mBottomBar;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    @BindView(R.id.rl_news_container)
    RelativeLayout rl_news_container;

    @BindView(R.id.content_view)
    LinearLayout contentView;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.link_frame_layout)
    FrameLayout linkFrameLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;

    @BindView(R.id.left_btn)
    ImageButton left_btn;

    @BindView(R.id.ic_audio)
    ImageButton icAudio;

    @BindView(R.id.lottie_view)
    LottieAnimationView lottieAnimationView;

    @BindView(R.id.right_btn)
    ImageButton rightBtn;


    /**
     * Becomes true on the first onWebViewPageFinished call; with detailLoaded it decides when
     * loadComments may run, so the first comment page is requested only after both the page body
     * and the detail are ready.
     */
    private boolean webPageFinished = false;
    /**
     * Assigned in setPresenter; the detail, collect, praise and speech-text requests on this
     * screen go through it.
     */
    private NewsDetailActivityWrapper.Presenter presenter;
    /**
     * Created once per intent in showDetailFragment and reused; onNewIntent removes and nulls it
     * so the next article gets a new fragment.
     */
    private NewsDetailFragment detailFragment;
    /**
     * Null until handleNewsDetailResult receives a non-null detail and again after onNewIntent;
     * the bottom bar handlers return early while it is null, and share info falls back to the list
     * item meanwhile.
     */
    private ArticleDetailResult articleDetail;
    /**
     * Built by initParams from contentId when the fragment is first shown; the collect and praise
     * handlers reuse these objects for every request.
     */
    private AddCollectParams addCollectParams;
    private CancelCollectParams cancelCollectParams;
    private NewsAddPraiseParams addPraiseParams;
    private CommentManager commentHelper;
    private LRecyclerViewAdapter commentAdapter;
    private CommentAdapter2 commentListAdapter;
    @BindView(R.id.rl_comment_list)
    LinearLayout rlCommentLayout;

    @BindView(R.id.rl_reward)
    RelativeLayout rlReward;

    /**
     * Comment total shown in the bottom bar: taken from the detail, raised by one for each new
     * top-level comment, and replaced by the total returned in onActivityResult.
     */
    private int commentCount;
    /**
     * Copy of the detail's link type: 0 shows the body in frame_layout, any other value uses
     * link_frame_layout and hides the refresh layout.
     */
    private int linkType;
    private boolean detailLoaded;
    private NewsItemBean newsItem;
    /**
     * Largest scrollY seen so far, kept as a maximum so scrolling back up never lowers the read
     * proportion computed by getScrollProportion.
     */
    private double scrollDistance;

    /**
     * Runs the scroll-settle checks started by the touch listener; onDestroy clears its queue so
     * no check runs after the screen is gone.
     */
    private Handler handler = new Handler();

    /**
     * scrollY and lastScrollY are compared by syncFragmentScroll to tell when a fling has stopped.
     */
    private int scrollY = 0;
    /**
     * The article's isComment flag, first from the list item's article bean (0 when there is
     * none), then from the detail; it controls comment praise display and, with isShield, the
     * comment area.
     */
    private int commentEnabled;
    private int lastScrollY = 0;
    /**
     * Item handed to the audio player for speech: built in initNewsData, given title and text by
     * handleArticlesTxtInfo, and compared by id against the player's current item.
     */
    private NewsItemBean voiceNewsItem;
    /**
     * Keeps the speech icon in step with the shared player: begin and start show the playing icon
     * only when the player's current item has this article's id, while complete, close and pause
     * restore the headset icon. It is set on the player in onResume, initNewsData,
     * showFloatWindowDelay and startVoice, and detached in finish and onBackPressed.
     */
    ListAudioPlayer.PlaybackListener audioListener = new ListAudioPlayer.PlaybackListener() {

        @Override
        public void onComplete() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onBegin() {
            if (VideoManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
                // Size must exceed playPosition before get is called, so a list of one item at
                // position 1 is skipped instead of throwing.
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                    NewsItemBean newsItemBean = audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                    if (newsItemBean != null) {
                        if (TextUtils.equals(newsItemBean.getId(), contentId)) {
                            updateVoiceIcon();
                        }
                    }
                }
            }
        }

        @Override
        public void onClose() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onPause() {
            icAudio.setImageResource(R.drawable.vc_headset);
        }

        @Override
        public void onStart() {
            ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
            if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                NewsItemBean newsItemBean = audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                if (newsItemBean != null) {
                    if (TextUtils.equals(newsItemBean.getId(), contentId)) {
                        updateVoiceIcon();
                    }
                }
            }
        }
    };

    /**
     * Runs the screen setup, and runs again from onNewIntent. Extras are injected before
     * presenter.setContentType and initNewsData read contentType and contentId; the bottom bar
     * listener can be attached first because each of its callbacks returns while articleDetail is
     * null.
     */
    @Override
    protected void initView2() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        icAudio.setImageResource(R.drawable.vc_headset);
        ImageLoader.applyTheme(this, icAudio);
        mBottomBar.setBottomClickListener(new BottomBar.BottomClickListener() {
            @Override
            public void commentIconListener() {
                if (articleDetail == null) {
                    return;
                }
                openCommentList();
            }

            @Override
            public void collectClickListener(int collectState) {
                if (articleDetail == null) {
                    return;
                }
                // A state of 0 means not collected yet, so the click adds; any other value
                // cancels, and the analytics call receives true only for an add. The bar's collect
                // state itself changes only in handleAddCollect or handleCancelCollect.
                if (collectState == 0) {
                    presenter.addCollect(addCollectParams);
                    StatisticsUtils.onCollect(buildPageInfo());
                } else {
                    presenter.cancelCollect(cancelCollectParams);
                }
                if (articleDetail != null) {
                    AnalyticsManager.getInstance().trackCollect(collectState == 0, articleDetail.getId(), articleDetail.getTitle(), articleDetail.getUrl(), articleDetail.getChannelId(), articleDetail.getChannelName());
                }
            }

            @Override
            public void praiseClickListener(int praiseState) {
                if (articleDetail == null) {
                    return;
                }
                onPraiseClick(praiseState);
            }

            @Override
            public void share() {
                if (articleDetail == null) {
                    return;
                }
                handleShare(true);
            }


            @Override
            public void skipToCommentList() {
                if (articleDetail == null) {
                    return;
                }
                openCommentList();
            }

            @Override
            public void addCommentListener(String commentContent) {
                if (articleDetail == null) {
                    return;
                }
                // Empty reply and first-comment ids make this a comment on the article itself
                // rather than a reply.
                publishComment("", commentContent, "");
            }
        });
        // Reads the current intent, so after onNewIntent has called setIntent the new extras
        // replace the old field values.
        ARouter.getInstance().inject(this);
        initRefresh();
        emptyLayout.setOnLayoutClickListener(v -> onRetryClick(v));
        presenter.setContentType(contentType);
        initNewsData();
        // Runs after initNewsData, so the id credited for reading is the NewsItemBean's id when
        // one was passed.
        IntegralUtils.addReadIntegral(this, contentId);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift any pending check is dropped, the position is noted and a check
                // is scheduled 50 ms later, so only the last lift of a gesture drives
                // syncFragmentScroll; returning false leaves scrolling to the view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.removeCallbacksAndMessages(null);
                    lastScrollY = scrollView.getScrollY();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            syncFragmentScroll();
                        }
                    }, 50);
                }
                return false;
            }
        });
    }

    private void onRetryClick(View v) {
        requestNewsDetail();
    }

    /**
     * Passes the scroll position to the fragment once the scroll view has settled.
     */
    private void syncFragmentScroll() {
        // Example: after a lift at 300 px the view reads 420 at 50 ms, which differs, so it checks
        // again 500 ms later; reading 420 again, it sends px2dp(420) to the fragment.
        scrollY = scrollView.getScrollY();
        if (lastScrollY != scrollY) {
            lastScrollY = scrollY;
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        syncFragmentScroll();
                    }
                }, 500);
            }
        } else if (detailFragment != null && scrollView != null) {
            detailFragment.setScrollY(DensityUtils2.px2dp(scrollView.getScrollY()));
        }
    }

    private void initNewsData() {
        Intent intent = getIntent();
        // A NewsItemBean passed by a list takes priority over route extras: its id and type
        // replace contentId and contentType, and non-empty channel values from its article bean
        // replace the injected ones.
        newsItem = intent.getParcelableExtra("newsItemBean");
        NewsArticleBean articleBean = null;
        if (newsItem != null) {
            articleBean = newsItem.getArticleBean();
            contentId = newsItem.getId();
            contentType = newsItem.getContentType();
            if (articleBean != null && !TextUtils.isEmpty(articleBean.getChannelId())) {
                channelId = articleBean.getChannelId();
            }
            if (articleBean != null && !TextUtils.isEmpty(articleBean.getChannelName())) {
                channelName = articleBean.getChannelName();
            }
            // The speech item copies the identity fields and the article bean from the list item;
            // startVoice later checks that bean's link type and price.
            voiceNewsItem = new NewsItemBean();
            voiceNewsItem.setContentId(newsItem.getContentId());
            voiceNewsItem.setContentType(newsItem.getContentType());
            voiceNewsItem.setArticleBean(newsItem.getArticleBean());
            voiceNewsItem.setId(newsItem.getId());
            voiceNewsItem.setSignType(newsItem.getSignType());
            commentEnabled = null == articleBean ? 0 : articleBean.getIsComment();
        } else {
            // Without a list item the speech item gets only id and type, and no article or media
            // bean is copied into it for startVoice's checks.
            voiceNewsItem = new NewsItemBean();
            voiceNewsItem.setId(contentId);
            voiceNewsItem.setContentType(contentType);
        }
        // Fast path: a list item with a non-empty url, no pay amount above 0 and link type 0 lets
        // the fragment open at once from a partial ArticleDetailResult built from list data. The
        // full detail is still requested, and usesDirectLink tells the result and error handlers
        // the body is already on screen.
        if (newsItem != null && articleBean != null && !TextUtils.isEmpty(articleBean.getUrl()) && !(articleBean.getPayAmount() > 0) && articleBean.getLinkType() == 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            ArticleDetailResult cacheArticleDetail = new ArticleDetailResult();
            cacheArticleDetail.setContentType(this.contentType);
            cacheArticleDetail.setId(this.contentId);
            cacheArticleDetail.setTitle(articleBean.getTitle());
            cacheArticleDetail.setMCoverImg_s(articleBean.getCoverImg_s());
            cacheArticleDetail.setUrl(articleBean.getUrl());
            cacheArticleDetail.setLinkType(articleBean.getLinkType());
            cacheArticleDetail.setIsComment(articleBean.getIsComment());
            showDetailFragment(articleBean.getLinkType(), cacheArticleDetail);
            commentEnabled = articleBean.getIsComment();
            usesDirectLink = true;
            requestNewsDetail();
        } else {
            requestNewsDetail();
        }
        // Attaching the listener here lets the icon react to a player that was already running
        // when the screen opened.
        if (VideoManager.getInstance().getAudioPlayer() != null) {
            ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
            audioPlayer.setListener(audioListener);
        }
        setVoiceState();
    }

    /**
     * True when initNewsData showed the fragment before the detail arrived; then a failed or empty
     * detail response keeps the page instead of showing the error layout, and
     * handleNewsDetailResult does not add the fragment a second time. onNewIntent resets it.
     */
    private boolean usesDirectLink;

    private void requestNewsDetail() {
        // No network or a 2G connection shows the network error layout without sending a request;
        // tapping that layout calls this method again through onRetryClick.
        if (NetworkUtils.getNetworkType(context) == NetworkUtils.NetworkType.NONE || NetworkUtils.getNetworkType(context) == NetworkUtils.NetworkType.NET_2G) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            if (ThemeUtils.getInstance().isNightMode()) {
                emptyLayout.setBackgroundResource(R.color.color_bg_ff_1d1d1e);
            }
            NewsDetailParams newsDetailParams = new NewsDetailParams();
            newsDetailParams.setId(contentId);
            newsDetailParams.setContentType(contentType);
            presenter.requestNewsDetailResult(newsDetailParams);
        }
    }

    /**
     * Builds the collect, cancel and praise request objects from the current contentId;
     * showDetailFragment calls it, so they are rebuilt for each new article.
     */
    private void initParams() {
        addCollectParams = new AddCollectParams();
        addCollectParams.setContentId(contentId);
        cancelCollectParams = new CancelCollectParams();
        cancelCollectParams.setContentIds(contentId);

        addPraiseParams = new NewsAddPraiseParams();
        addPraiseParams.setId(contentId);

    }

    private void initRefresh() {
        // Both pull actions start disabled; handleNormalComments turns load-more on once a page
        // returns comments. Load-more waits 500 ms and asks for pageNum plus one, refresh waits
        // 1000 ms and restarts from page 1.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                    loadNextPage();
                }, 500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                    refreshComments(refreshLayout);
                }, 1000);
            }

            private void loadNextPage() {
                pageNum++;
                loadComments();
            }

            private void refreshComments(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadComments();
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });
    }

    private void showDetailFragment(int linkType, ArticleDetailResult result) {
        // An existing fragment is reused. Link type 0 puts it in frame_layout and keeps the
        // refresh layout visible; any other type uses link_frame_layout and hides that layout.
        // commitAllowingStateLoss lets this run from the detail callback even after the state was
        // saved.
        if (null == detailFragment) {
            detailFragment = NewsDetailFragment.newInstance(result);
        }
        linkFrameLayout.setVisibility(linkType == 0 ? View.GONE : View.VISIBLE);
        mRefreshLayout.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().beginTransaction().add(linkType == 0 ? R.id.frame_layout : R.id.link_frame_layout, detailFragment).commitAllowingStateLoss();
        // commentHelper, used by loadComments, exists only after this call.
        initParams();
        initCommentList();
        initRefresh();
    }

    /**
     * The bottom bar passes true and the title-bar share button false; with false the third option
     * is true only when the link type, from the detail or else the list item's article bean, is 0.
     */
    public void handleShare(boolean useRawUrl) {
        ShareInfo shareInfo = getNewsDetailShareInfo();
        if (null != shareInfo) {
            if (useRawUrl) {
                ShareHelper.getInstance().showShareWithOptions(this, shareInfo, false, true);
            } else {
                ShareHelper.getInstance().showShareWithOptions(this, shareInfo, (articleDetail != null ? articleDetail.getLinkType() : newsItem.getArticleBean().getLinkType()) == 0, true);
            }
        }
    }

    @Nullable
    public ShareInfo getNewsDetailShareInfo() {
        if (null == articleDetail) {
            if (newsItem != null && newsItem.getArticleBean() != null) {
                return ShareInfo.getShareInfo(newsItem.getArticleBean());
            } else {
                return null;
            }
        }
        if (TextUtils.isEmpty(articleDetail.getChannelName())) {
            articleDetail.setChannelName(channelName);
        }
        return ShareInfo.getShareInfo(articleDetail);
    }

    private void initCommentList() {
        // Comment type 11 and commentEnabled configure the row adapter; the divider before the
        // first row is hidden.
        commentListAdapter = new CommentAdapter2(context);
        commentListAdapter.setCommentType(11);
        commentListAdapter.setShowPraise(commentEnabled);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewComment.addItemDecoration(new ItemDivider.Builder(context)
                .visibilityProvider(new ItemDivider.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int i, RecyclerView recyclerView) {
                        return i == 0;
                    }


                }).drawable(R.drawable.shape_divider)
                .sizeResId(R.dimen.dimen12)
                .build());
        // The LRecyclerViewAdapter wrapper has its own pull refresh and load-more turned off, so
        // paging runs through mRefreshLayout; praise updates map row indexes through its
        // getAdapterPosition before notifying it.
        commentAdapter = new LRecyclerViewAdapter(commentListAdapter);
        recyclerViewComment.setAdapter(commentAdapter);
        recyclerViewComment.setLoadMoreEnabled(false);
        recyclerViewComment.setPullRefreshEnabled(false);
        commentListAdapter.setItemViewClickListener((baseClickAdapter, view, position) -> onCommentItemClick(baseClickAdapter, view, position));
        // CommentManager sends its results to this activity's listener methods, which update the
        // same adapter.
        commentHelper = new CommentManager(activity);
        commentHelper.setAddCommentListener(this);
        commentHelper.setNormalCommentListener(this);
        commentHelper.setPraiseListener(this);
    }

    /**
     * This method only sends the request; the praise state and count are stored in handleAddPraise
     * or handleCancelPraise. On add, the animation plays and the count and integral events post
     * only for a logged-in user; the statistics call receives true for an add.
     */
    private void onPraiseClick(int praiseFlag) {
        if (praiseFlag == 1) {//取消点赞 1是已点赞
            presenter.cancelPraise(addPraiseParams);
        } else {
            presenter.addPraise(addPraiseParams);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            if (UserInfoManager.getInstance().isLoggedIn()) {
                EventBus.getDefault().post(new AddCountEvent(contentId, 0, 2));
                EventBus.getDefault().post(new AddIntegralEvent(this.contentId, 0, 2));
            }
            if (articleDetail != null) {
                AnalyticsManager.getInstance().trackNewsPraise(articleDetail.getId(), articleDetail.getTitle(), articleDetail.getUrl(), articleDetail.getChannelId(), articleDetail.getChannelName());
            }
        }
        StatisticsUtils.onPraise(praiseFlag != 1, buildPageInfo());
    }

    private void onCommentItemClick(BaseClickAdapter baseClickAdapter, View view, int position) {
        // position indexes the adapter's items directly. The action icon opens a reply with the
        // comment's id as both reply and first-level id, the child-comment area opens the comment
        // detail screen with the current total, and the praise button calls updateNormalPraise
        // with true when the row's isPraise is 0.
        CommentBean commentBean = (CommentBean) commentListAdapter.getItems().get(position);
        if (R.id.iv_comment_action == view.getId()) {
            showCommentDialog(commentBean.getUsername(), commentBean.getId(), commentBean.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            CommentActionBean commentActionBean = new CommentActionBean();
            commentActionBean.setPosition(position);
            commentActionBean.setCommentBean(commentBean);
            commentActionBean.setArticleDetailResult(articleDetail);
            commentActionBean.setId(articleDetail.getId());
            commentActionBean.setIsComment(articleDetail.getIsComment());
            commentActionBean.setIsShield(articleDetail.getIsShield());
            commentActionBean.setCommentTotal(commentCount);
            NewsRouter.openNewsCommentDetail(commentActionBean, activity, buildPageInfo());
        } else if (R.id.tv_comment_praise == view.getId()) {
            NormalCommentPraiseParams normalCommentParams = new NormalCommentPraiseParams();
            normalCommentParams.setCommentId(commentBean.getId());
            commentHelper.updateNormalPraise(commentBean.getIsPraise() == 0, normalCommentParams);
        }
    }

    /**
     * 用于显示文字悬浮框
     *
     * @param replyUserInfo 回复人信息
     * @param replyId       	 回复题id
     * @param firstCommentId 一级评论id,如果是评论文章，此item等于replyId
     */
    private void showCommentDialog(String replyUserInfo, String replyId, String firstCommentId) {
        ReplyDialog replyDialog = new ReplyDialog(context, replyUserInfo);
        replyDialog.setReplyListener((v, content) -> sendReply(replyId, firstCommentId, v, content));
        replyDialog.show();
    }

    private void sendReply(String replyId, String firstCommentId, View v, String content) {
        publishComment(replyId, content, firstCommentId);
    }

    @Override
    public boolean isEventBus() {
        return true;
    }


    @Override
    public void handleError(boolean isRepeat, String logicName, int code, String errorMsg) {
        // Errors are matched by logic class name, ignoring case. A failed detail request shows the
        // network error only when no body is on screen from the fast path, and hides the share
        // button either way; collect and praise failures show errorMsg as a toast.
        if (logicName.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            if (!usesDirectLink) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                emptyLayout.show();
            }
            rightBtn.setVisibility(View.GONE);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.show(errorMsg);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.show(errorMsg);
        } else if (logicName.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils.show(errorMsg);
        } else if (logicName.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.show(errorMsg);
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseState(1, true);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseState(0, false);
    }

    @Override
    public void handleAddCollect(CommonResponse response) {
        mBottomBar.setIsCollect(1);
        ToastUtils.show(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
        EventBus.getDefault().post(new AddIntegralEvent(this.contentId, 0, 16));

    }

    @Override
    public void handleCancelCollect(CommonResponse response) {
        mBottomBar.setIsCollect(0);
        ToastUtils.show(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(contentId));
    }

    private void updatePraiseState(int praiseState, boolean praiseFlag) {
        // The praise click guard requires articleDetail before a request is sent. The flag goes to
        // addPraise before the state is stored, and the bar then reads the count back from the
        // detail.
        articleDetail.addPraise(praiseFlag);
        articleDetail.setIsPraise(praiseState);
        mBottomBar.setPraiseInfo(articleDetail.getPraiseCount(), praiseState, articleDetail.getOpenPraise());
    }

    /**
     * Passes the list item's page info when the screen was opened from a list, else null.
     */
    private void reportPageView() {
        StatisticsUtils.onPageView(buildPageInfo(), newsItem != null ? newsItem.getPageInfoBean() : null);
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult detailResult) {
        // A null detail shows the network error only when the fast path has not already displayed
        // the body; either way nothing else is updated.
        articleDetail = detailResult.getArticleDetailResult();
        if (null == articleDetail && !usesDirectLink) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        if (articleDetail == null) {
            return;
        }
        // A poster query made by the page before share info existed was parked in posterCallback
        // and is answered now.
        if (null != posterCallback) {
            jsBridgeShareNeedPoster(posterCallback);
        }
        // For link type 1 the url is first handed to PlatformNavigator; when that returns true,
        // this screen finishes on arrival and the rest of the setup is skipped.
        if (articleDetail.getLinkType() == 1) {
            if (PlatformNavigator.navigateWithCallback(this, articleDetail.getUrl(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            })) {
                return;
            }
        }
        commentEnabled = articleDetail.getIsComment();
        // The speech button is visible only for link type 0 with content type 1 or 11, the same
        // types startVoice can play.
        icAudio.setVisibility((articleDetail.getLinkType() == 0 && (articleDetail.getContentType() == 1 || articleDetail.getContentType() == 11)) ? View.VISIBLE : View.GONE);
        detailLoaded = true;
        if (TextUtils.isEmpty(articleDetail.getChannelId())) {
            articleDetail.setChannelId(channelId);
        }
        if (TextUtils.isEmpty(articleDetail.getChannelName())) {
            articleDetail.setChannelName(channelName);
        }
        linkType = this.articleDetail.getLinkType();
        mBottomBar.setPraiseInfo(articleDetail.getPraiseCount(), articleDetail.getIsPraise(), articleDetail.getOpenPraise());
        mBottomBar.setIsCollect(articleDetail.getIsCollect());
        commentCount = articleDetail.getCommentCount();
        // For link type 1 the bar is hidden when footShow is 0, or when isShield is 1 with
        // isComment and openPraise both 0; in every other case it shows the count and flags.
        if (linkType == 1 && ((articleDetail.getIsShield() == 1 && articleDetail.getIsComment() == 0 && articleDetail.getOpenPraise() == 0) ||
                articleDetail.getFootShow() == 0)) {
            mBottomBar.setVisibility(View.GONE);
        } else {
            mBottomBar.setVisibility(View.VISIBLE);
            mBottomBar.setCommentInfo(commentCount, linkType == 1, articleDetail.getIsShield(), commentEnabled);
        }
        emptyLayout.hide();
        rightBtn.setVisibility(View.VISIBLE);
        // The scroll listener is attached only now, so onScrollChanged can rely on linkType and
        // commentCount being set.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        reportPageView();
        // Without the fast path this is where the fragment first appears; with it, only the
        // comment praise setting is refreshed from the full detail.
        if (!usesDirectLink) {
            showDetailFragment(linkType, articleDetail);
        } else if (commentListAdapter != null) {
            commentListAdapter.setShowPraise(articleDetail.getIsComment());
            commentListAdapter.notifyDataSetChanged();
        }
        // Loads the first comment page here when the web page finished earlier; otherwise
        // onWebViewPageFinished does it.
        if (webPageFinished && detailLoaded) {
            loadComments();
        }
        if (articleDetail != null) {
            AnalyticsManager.getInstance().trackPageStayWithPercent(true, articleDetail.getId(), articleDetail.getTitle(), articleDetail.getUrl(), articleDetail.getChannelId(), articleDetail.getChannelName(), getScrollProportion());
        }
        if (null != articleDetail && linkType == 1) {
            NewsPropertiesUtils.onNewsClick(new NewsItemBean(articleDetail.getId(), articleDetail.getContentType()));
        }
    }


    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Shielded articles skip tracking. The comment state switches to 1 once scrollY reaches
        // the body's height; for link type 0 that is frame_layout's height, otherwise
        // link_frame_layout's height minus 10, so 1500 px gives a threshold of 1490.
        if (articleDetail != null && articleDetail.getIsShield() == 1) {
            return;
        }
        scrollDistance = Math.max(scrollDistance, scrollY);
        Logger.info("详情页滑动距离：" + scrollDistance);
        if (scrollY >= (linkType == 0 ? frameLayout.getHeight() : linkFrameLayout.getHeight() - 10)) {
            mBottomBar.setCommentStateAndNum(1, commentCount);
        } else {
            mBottomBar.setCommentStateAndNum(0, commentCount);
        }
    }

    private void scrollToComments() {
        if (mBottomBar.getCommentState() == 1) {
            mBottomBar.setCommentStateAndNum(0, commentCount);
            scrollView.scrollTo(0, 0);
        } else {
            scrollView.scrollTo(0, linkType == 0 ? frameLayout.getHeight() : linkFrameLayout.getHeight());
            mBottomBar.setCommentStateAndNum(1, commentCount);
        }
    }

    private MaterialContainerTransform createContainerTransform(boolean entering) {
        // Builds the 500 ms shared-element transform for rl_news_container, filling container
        // colours with the theme's colorSurface.
        MaterialContainerTransform transform = new MaterialContainerTransform(this, entering);
        transform.setAllContainerColors(MaterialColors.getColor(findViewById(R.id.rl_news_container), com.google.android.material.R.attr.colorSurface));
        transform.addTarget(R.id.rl_news_container);
        transform.setDuration(500);
        return transform;
    }

    @Override
    public void handleNormalComments(CommentListResult commentListResult) {
        // The first argument to updateItems is true only for page 1 and false for later pages. An
        // empty page disables load-more and shows the placeholder only if the list holds nothing
        // yet, so an empty later page keeps the rows already shown.
        mRefreshLayout.finishLoadMore();
        boolean first = false;
        if (commentListResult.getList() != null && commentListResult.getList().size() > 0) {
            mRefreshLayout.setEnableLoadMore(true);
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
            commentListAdapter.updateItems(pageNum == 1 ? true : first, commentListResult.getList());
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            if (commentListAdapter.getItems().isEmpty()) {
                tvNoComment.setVisibility(View.VISIBLE);
                recyclerViewComment.setVisibility(View.GONE);
            } else {
                tvNoComment.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.VISIBLE);
            }
        }
        // Posted to the comment layout's queue, so the visibility check runs after this callback
        // returns.
        rlCommentLayout.post(() -> updateCommentLayoutVisibility());

    }

    @Override
    public void handleNormalChildComments(CommentListResult commentListResult) {

    }

    @Override
    public void delPraiseSuccess(int praiseNum, int adapterPos, String commentId) {
        for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
            CommentBean commentBean = (CommentBean) commentListAdapter.getItems().get(i);
            if (TextUtils.equals(commentId, commentBean.getId())) {
                commentBean.setPraiseNum(praiseNum);
                commentBean.setIsPraise(0);
                commentListAdapter.getItems().set(i, commentBean);
                commentAdapter.notifyItemChanged(commentAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {
        // Only the first returned entry is used; the text set on the speech item is its title, two
        // spaces and its txt, and startVoice follows at once.
        if (null != response && response.isSuccess()) {
            List<ArticlesTxtInfoBean> articlesTxtInfoBeans = response.getList();
            if (null != articlesTxtInfoBeans && !articlesTxtInfoBeans.isEmpty()) {
                voiceNewsItem.setTitle(articlesTxtInfoBeans.get(0).getTitle());
                voiceNewsItem.setTxt(articlesTxtInfoBeans.get(0).getTitle() + "  " + articlesTxtInfoBeans.get(0).getTxt());
                startVoice();
            }
        }
    }

    @Override
    public void setPresenter(NewsDetailActivityWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    private void openCommentList() {
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setArticleDetailResult(articleDetail);
        commentActionBean.setId(articleDetail.getId());
        commentActionBean.setIsComment(articleDetail.getIsComment());
        commentActionBean.setIsShield(articleDetail.getIsShield());
        commentActionBean.setCommentTotal(commentCount);
        NewsRouter.openNewsComments(commentActionBean, activity, buildPageInfo());
    }

    private void publishComment(String replayId, String content, String firstId) {
        // Checks run in order: not logged in opens login, no bound phone opens the phone-binding
        // route, empty text shows a prompt; only then is the comment sent, using articleDetail's
        // id, which the bottom bar callers require to be set.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.comment_empty_prompt));
                } else {
                    AddCommentParams addCommentParams = new AddCommentParams();
                    addCommentParams.setTxt(content);
                    addCommentParams.setContentId(articleDetail.getId());
                    addCommentParams.setFirstCommentId(firstId);
                    addCommentParams.setReplyId(replayId);
                    commentHelper.addNormalComment(addCommentParams);
                    StatisticsUtils.onComment(buildPageInfo());
                    if (articleDetail != null) {
                        AnalyticsManager.getInstance().sendComment(articleDetail.getId(), articleDetail.getChannelId(), articleDetail.getChannelName(), articleDetail.getTitle(), articleDetail.getUrl(), replayId);
                    }
                }
            } else {
                //跳到绑定手机号界面
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    private PageInfoBean buildPageInfo() {
        // Without a detail the bean stays empty, so statistics sent before loading, or after the
        // load failed, carry no article fields.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (null != articleDetail) {
            pageInfoBean.setChannelId(articleDetail.getChannelId());
            pageInfoBean.setChannelName(articleDetail.getChannelName());
            pageInfoBean.setContentId(articleDetail.getId());
            pageInfoBean.setTitle(articleDetail.getTitle());
            pageInfoBean.setUrl(articleDetail.getUrl());
            pageInfoBean.setPublishTime(articleDetail.getPublishTime());
            pageInfoBean.setContentType(articleDetail.getContentType());
            pageInfoBean.setPageSource(AppConstants.emptyString);
        }
        return pageInfoBean;
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, String oldFirstId) {
        ToastUtils.show(msg);
        if (articleDetail == null || articleDetail.getIsShield()== 1) {
            return;
        }
        if (TextUtils.isEmpty(commentBean.getFirstCommentId())) {
            commentCount++;
            mBottomBar.setCommentNum(commentCount);
            if (commentListAdapter.getItems().size() == 0) {
                tvNoComment.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.VISIBLE);
            }

            commentListAdapter.addItemAt(0, commentBean);
            commentListAdapter.notifyDataSetChanged();
        } else {
            // A reply refreshes its parent's preview: when childNum is 2 or more, the entry at
            // index 1 is removed before the reply is inserted first, so [A, B] with childNum 5
            // becomes [reply, A] with childNum 6.
            for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
                CommentBean bean = (CommentBean) commentListAdapter.getItems().get(i);
                if (TextUtils.equals(bean.getId(), commentBean.getFirstCommentId())) {
                    int childNum = bean.getChildNum();
                    List<CommentBean> childCommentList = bean.getList();
                    if (childNum >= 2) {
                        childCommentList.remove(1);
                    }
                    childNum++;
                    childCommentList.add(0, commentBean);
                    bean.setList(childCommentList);
                    bean.setChildNum(childNum);
                    commentListAdapter.getItems().set(i, bean);
                    commentListAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void addCommentSuccess(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addCommentFailure(int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void praiseSuccess(int praiseNum, int adapterPos, String commentId) {
        for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
            CommentBean commentBean = (CommentBean) commentListAdapter.getItems().get(i);
            if (TextUtils.equals(commentId, commentBean.getId())) {
                commentBean.setPraiseNum(praiseNum);
                commentBean.setIsPraise(1);
                commentListAdapter.getItems().set(i, commentBean);
                commentAdapter.notifyItemChanged(commentAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }


    @Override
    public void finish() {
        if (null != detailFragment) {
            detailFragment.onDestroyView();
        }
        if (VideoManager.getInstance().getAudioPlayer() != null) {
            VideoManager.getInstance().getAudioPlayer().setListener(null);
        }
        super.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (null != detailFragment) {
            getSupportFragmentManager().beginTransaction().remove(detailFragment).commitAllowingStateLoss();
            detailFragment = null;
        }
        usesDirectLink = false;
        articleDetail = null;
        initView2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 with result 10002 and data is handled: the returned total replaces
        // commentCount, and the row with the returned comment's id takes its children, child count
        // and praise values.
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");
            if (commentActionBean != null) {
                commentCount = commentActionBean.getCommentTotal();
                mBottomBar.setCommentNum(commentCount);
                if (articleDetail != null) {
                    articleDetail.setCommentCount(commentActionBean.getCommentTotal());
                }
                CommentBean resultComment = commentActionBean.getCommentBean();
                if (resultComment == null) {
                    return;
                }
                if (commentListAdapter != null && commentListAdapter.getItems().size() > 0) {
                    for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
                        CommentBean bean = (CommentBean) commentListAdapter.getItems().get(i);
                        if (TextUtils.equals(bean.getId(), resultComment.getId())) {
                            bean.setList(resultComment.getList());
                            bean.setChildNum(resultComment.getChildNum());
                            bean.setIsPraise(resultComment.getIsPraise());
                            bean.setPraiseNum(resultComment.getPraiseNum());
                            commentListAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
        // Forwarded for every result, so the share SDK receives it whether or not the block above
        // ran.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleRequestError(String msg, int code) {
        ToastUtils.show(msg);
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onResume() {
        // The listener is set again and the icon refreshed on each resume; with no player the
        // headset icon is shown. The stay-tracking call with true here pairs with the false call
        // in onPause.
        super.onResume();
        if (VideoManager.getInstance().getAudioPlayer() != null) {
            ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
            audioPlayer.setListener(audioListener);
            setVoiceState();
        } else {
            icAudio.setImageResource(R.drawable.vc_headset);
        }
        if (articleDetail != null) {
            AnalyticsManager.getInstance().trackPageStayWithPercent(true, articleDetail.getId(), articleDetail.getTitle(), articleDetail.getUrl(), articleDetail.getChannelId(), articleDetail.getChannelName(), getScrollProportion());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (articleDetail != null) {
            AnalyticsManager.getInstance().trackPageStayWithPercent(false, articleDetail.getId(), articleDetail.getTitle(), articleDetail.getUrl(), articleDetail.getChannelId(), articleDetail.getChannelName(), getScrollProportion());
        }
    }

    @Override
    public void onDestroy() {
        // Pending scroll checks are cleared first so none runs on a destroyed screen; the exit
        // statistic carries the final read proportion.
        handler.removeCallbacksAndMessages(null);
        StatisticsUtils.onPageExit(buildPageInfo(), getScrollProportion(), enterTime);
        if (null != articleDetail && !TextUtils.isEmpty(articleDetail.getUrl())) {
            FileUtils.deleteFile(new File(articleDetail.getUrl()));
        }
        toggleSoftInput(false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If VideoManager consumes the back press nothing else runs; otherwise the listener is
        // dropped and the keyboard hidden before leaving.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        if (null != articleDetail && !TextUtils.isEmpty(articleDetail.getUrl())) {
            FileUtils.deleteFile(new File(articleDetail.getUrl()));
        }
        audioListener = null;
        if (VideoManager.getInstance().getAudioPlayer() != null) {
            ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
            audioPlayer.setListener(null);
        }
        toggleSoftInput(false);
        super.onBackPressed();
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.content_view, R.id.ic_audio})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.right_btn) {
            handleShare(false);
        } else if (id == R.id.ic_audio) {
            // Tapping speech closes any float window first. If the player's current id equals the
            // speech item's id, startVoice is called directly; otherwise the text is fetched with
            // ids like "abc_1" for contentId abc and type 1, and handleArticlesTxtInfo starts
            // playback.
            if (FloatWindowUtils.isShowing()) {
                FloatWindowUtils.dismiss();
            }
            if ((VideoManager.getInstance().getAudioPlayer() != null) && (VideoManager.getInstance().getAudioPlayer().getCurrentPositionId()!=null)) {
                if (VideoManager.getInstance().getAudioPlayer().getCurrentPositionId().equals(voiceNewsItem.getId())) {
                    startVoice();
                } else {
                    GetArticlesTxtInfoParams getArticlesTxtInfoParams = new GetArticlesTxtInfoParams();
                    getArticlesTxtInfoParams.setIds(String.format("%s_%d", contentId, contentType));
                    presenter.requestArticlesTxtInfo(getArticlesTxtInfoParams);
                }
            } else {
                GetArticlesTxtInfoParams getArticlesTxtInfoParams = new GetArticlesTxtInfoParams();
                getArticlesTxtInfoParams.setIds(String.format("%s_%d", contentId, contentType));
                presenter.requestArticlesTxtInfo(getArticlesTxtInfoParams);
            }
        } else if (id == R.id.content_view) {
            toggleSoftInput(false);
        } else if (id == R.id.btn_float) {
            ARouter.getInstance().build("/subscribe/webDetailRecommendList")
                    .withString("contentId",
                            contentId)
                    .withParcelable("result",
                            articleDetail).navigation();
        }
    }

    /**
     * Holds a poster query from the page that arrived before share info existed;
     * handleNewsDetailResult answers it.
     */
    private Function1<Boolean, Unit> posterCallback;

    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> callback) {
        ShareInfo shareInfo = getNewsDetailShareInfo();
        if (null == shareInfo) {
            posterCallback = callback;
        } else {
            boolean needPoster = ShareHelper.getInstance().isPosterEligible(shareInfo);
            callback.invoke(needPoster);
        }
    }

    public void onWebViewPageFinished() {
        // Only the first call counts; comments load here if the detail came first, else
        // handleNewsDetailResult loads them.
        if (!webPageFinished) {
            webPageFinished = true;
            if (articleDetail != null) {
                loadComments();
            }
        }
    }

    public void jsBridgeSharePoster() {
        ShareInfo shareInfo = getNewsDetailShareInfo();
        if (null == shareInfo) {
            return;
        }
        ShareHelper.getInstance().showPosterSheet(this, shareInfo);
    }

    private void loadComments() {
        // Requests the current pageNum of first-level comments only for a loaded, unshielded
        // article; otherwise any running refresh or load-more is closed, load-more disabled and
        // the no-comment text shown.
        if (articleDetail != null && articleDetail.getIsShield() == 0) {
            GetFirstCommentListParams getFirstCommentListParams = new GetFirstCommentListParams();
            getFirstCommentListParams.setId(contentId);
            getFirstCommentListParams.setPageNum(pageNum);
            getFirstCommentListParams.setPageSize(pageSize);
            commentHelper.requestNormalComments(getFirstCommentListParams);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            tvNoComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 立即分享
     */
    public void jsBridgeSingleShare(ShareInfo shareInfo, SHARE_MEDIA shareMedia) {
        // Ignored before the detail loads; the share url is rewritten with the article's type, id,
        // link type 1 flag and openPraise, and the channel values are copied in before sharing.
        if (null != articleDetail) {
            String shareUrl = ShareInfo.convertDetailShareUrl(shareInfo.shareUrl, articleDetail.getContentType(), articleDetail.getId(), articleDetail.getLinkType() == 1, articleDetail.getOpenPraise());
            shareInfo.setShareUrl(shareUrl);
            shareInfo.setChannelId(channelId);
            shareInfo.setChannelName(channelName);
            ShareHelper.getInstance().shareWebToPlatform(activity, shareInfo, shareMedia);
        }
    }

    public void jsBridgeUpdateVisitCount(String articleId, int visitCount) {
        // Counts reported for other articles are ignored; a match is posted on EventBus as a
        // ReadCountEvent carrying the new count.
        if (TextUtils.equals(articleId, contentId)) {
            NewsItemBean newsItemBean = new NewsItemBean(contentId, contentType);
            newsItemBean.setVisitCount(visitCount);
            EventBus.getDefault().post(new ReadCountEvent(newsItemBean));
        }
    }


    @Override
    public void showShareButton(boolean show) {
        rightBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void updateCommentLayoutVisibility() {
        if (rlCommentLayout != null) {
            // The comment area is hidden only when comments are disabled and the loaded article is
            // shielded.
            rlCommentLayout.setVisibility(commentEnabled == 0 && articleDetail != null && articleDetail.getIsShield() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        // Applies a comment praise event through the same id-matching handlers; the position
        // passed is 0 because they ignore it.
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature must come before any content is set, so it runs ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        super.onCreate(savedInstanceState);
        StatusBarUtils.makeActivityStatusBarTransparent(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) appbar_layout.getLayoutParams();
        // The app bar is pushed down by the status bar height because the status bar is made
        // transparent above it.
        params.topMargin = StatusBarUtils.getStatusBarHeight(this);
        View webView = findViewById(R.id.rl_news_container);
        // Shared-element transitions match views by this name, so the opening screen must use the
        // same one.
        webView.setTransitionName("skipDetail");
        getWindow().setSharedElementEnterTransition(createContainerTransform(true));
        getWindow().setSharedElementReturnTransition(createContainerTransform(false));

    }

    @Override
    public void hideTitleBar(boolean hide) {
        super.hideTitleBar(hide);
        appbar_layout.setVisibility(hide ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showFloatWindowDelay() {
        if (VideoManager.getInstance().getAudioPlayer() != null) {
            ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
            audioPlayer.setListener(audioListener);
        }
        super.showFloatWindowDelay();
    }

    public void setVoiceState() {
        // The playing icon appears only when the speech state is 1 and the player's current item
        // has this article's id; every other case shows the headset icon.
        if (SpeechHelper.getInstance().getState() == 1 && VideoManager.getInstance().getAudioPlayer() != null) {
            ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
            if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                NewsItemBean newsItemBean = audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                if (newsItemBean != null) {
                    if (TextUtils.equals(newsItemBean.getId(), contentId)) {
                        updateVoiceIcon();
                    } else {
                        icAudio.setImageResource(R.drawable.vc_headset);
                    }
                } else {
                    icAudio.setImageResource(R.drawable.vc_headset);
                }
            } else {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        } else {
            icAudio.setImageResource(R.drawable.vc_headset);
        }
    }

    private void updateVoiceIcon() {
        // Night mode takes priority; when SiteFeatureUtils.isSecondVariant is true a still image
        // replaces the GIF.
        if (ThemeUtils.getInstance().isNightMode()) {
            ImageLoader.loadGif(ImageLoader.TYPE_GIF, activity, icAudio, R.drawable.gif_voice_playing_dark);
        } else if(SiteFeatureUtils.isSecondVariant()) {
            icAudio.setImageResource(R.drawable.photo_voice_playing);
        } else {
            ImageLoader.loadGif(ImageLoader.TYPE_GIF, activity, icAudio, R.drawable.gif_voice_playing);
        }
    }

    public void startVoice() {
        List<NewsItemBean> playList = new ArrayList<>();
        // Plays only type 1 with an article bean of link type 0 and pay amount 0, or type 11 with
        // a media bean of link type 0 and price 0; anything else does nothing.
        if ((voiceNewsItem.getContentType() == 1 && voiceNewsItem.getArticleBean() != null && voiceNewsItem.getArticleBean().getLinkType() == 0 && voiceNewsItem.getArticleBean().getPayAmount() == 0)
                || (voiceNewsItem.getContentType() == 11 && voiceNewsItem.getMediaBean() != null && voiceNewsItem.getMediaBean().getLinkType() == 0 && voiceNewsItem.getMediaBean().getPrice() == 0)) {
            playList.add(voiceNewsItem);
            if (VideoManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                    NewsItemBean newsItemBean = audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                    if (newsItemBean != null) {
                        // The same item already at the player's position gets its start button
                        // clicked and keeps its place; a different item replaces the playlist with
                        // this one item at index 0.
                        if (TextUtils.equals(newsItemBean.getId(), voiceNewsItem.getId())) {
                            VideoManager.getInstance().getAudioPlayer().setListener(audioListener);
                            audioPlayer.getStartButton().performClick();
                            return;
                        } else {
                            audioPlayer.restartPlayback(playList, 0);
                            audioPlayer.setMediaType(MediaType2.voice, voiceNewsItem.getId());
                        }
                    } else {
                        audioPlayer.restartPlayback(playList, 0);
                        audioPlayer.setMediaType(MediaType2.voice, voiceNewsItem.getId());
                    }
                } else {
                    audioPlayer.restartPlayback(playList, 0);
                    audioPlayer.setMediaType(MediaType2.voice, voiceNewsItem.getId());
                }
            } else {
                // With no player yet one is created with this listener, registered with
                // VideoManager, and then showFloatWindowDelay is called through context.
                ListAudioPlayer listAudioPlayer = new ListAudioPlayer(this.context);
                listAudioPlayer.setListener(audioListener);
                listAudioPlayer.restartPlayback(playList, 0);
                listAudioPlayer.setMediaType(MediaType2.voice, voiceNewsItem.getId());
                VideoManager.getInstance().setAudioPlayer(listAudioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        }
    }

    private double getScrollProportion() {
        // Visible height is the container minus status bar, bottom bar, app bar and comment area.
        // Example: 2000 − 60 − 120 − 140 − 400 = 1280; with contentView 5000 and scrollDistance
        // 1630 the divisor is 5000 − 1280 − 60 − 400 = 3260, giving 0.5. It stays 1 when the web
        // view is no taller than the visible height or no fragment exists, and other link types
        // use the fragment's own proportion.
        int rootViewHeight = rl_news_container.getMeasuredHeight();
        int showContentHeight = rootViewHeight - StatusBarUtils.getStatusBarHeight(context) - mBottomBar.getMeasuredHeight() - appbar_layout.getMeasuredHeight() - rlCommentLayout.getMeasuredHeight();
        double scrollProportion = 1;
        if (detailFragment != null) {
            if (linkType == 0) {
                if (detailFragment.getWebViewHeight() > showContentHeight) {
                    scrollProportion = Math.min(1d, scrollDistance / ((double) (contentView.getMeasuredHeight() - showContentHeight - StatusBarUtils.getStatusBarHeight(context) - rlCommentLayout.getMeasuredHeight())));
                }
            } else {
                scrollProportion = detailFragment.getScrollProp();
            }
        }
        Logger.info("详情页滑动比例：" + scrollProportion + "");
        return scrollProportion;
    }

}
