/*
 * Shows one subscription media content item: a detail fragment for the body or external link, a
 * paged comment list, and a bottom bar for commenting, praising, collecting and sharing, plus
 * reward payment and read-aloud audio. initView2 wires the bottom bar and calls parseIntentData,
 * which reads the passed NewsItemBean, may show a free plain-body item at once, and always asks
 * the presenter for full detail. handleContentDetail then stores the returned mediaBean, picks
 * displayMode from its link type, builds the fragment if needed, loads comments through
 * CommentManager and sets up rewards and audio state. mediaBean, commentCount, displayMode and the
 * pageNum counter are shared by the bottom bar, the comment callbacks and the analytics reports.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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

import app.analytics.AnalyticsManager;

import app.common.AppConstants;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.SpeechHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.utils.pay.PayController;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.CommentView;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType2;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.dao.MediaFollowDao;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.RwdUserBean;
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.BaseItemDivider;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 媒体号稿件详情
 */
@Route(path = "/subscribe/contentDetailActivity")
public class MediaNewsDetailActivity extends BaseActivity<MediaContentDetailPresenter>
        implements MediaContentDetailWrapper.View, CommentManager.MAddCommentListener,
        CommentManager.PraiseListener, OnRefreshLoadMoreListener, CommentManager.MCommentListener {
    /**
     * Its measured height is subtracted in computeScrollProp to find how much of the body fits on
     * screen.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    /**
     * Hidden as soon as content is shown, either from intent data or from the detail response;
     * shows a network error when the detail request fails.
     */
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * Holds the detail fragment when displayMode is 0; its height is the scroll offset of the
     * comment area and the base of the threshold in onScrollChanged.
     */
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * Holds the detail fragment when displayMode is 1; it is the only visible content container in
     * that mode.
     */
    @BindView(R.id.link_frame_layout)
    FrameLayout linkFrameLayout;
    /**
     * Drives comment paging; pull-to-refresh stays off and load-more is turned on only after a
     * non-empty comment page arrives.
     */
    @BindView(11890)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerViewComment)
    LRecyclerView recyclerViewComment;
    /**
     * Hidden only when comments are disabled and the content is shielded, see
     * updateCommentVisibility.
     */
    @BindView(R.id.rlCommentLayout)
    LinearLayout rlCommentLayout;
    /**
     * Its scroll events feed maxWebScroll and switch the bottom bar between news and comment
     * state.
     */
    @BindView(R.id.scrollView)
    CustomerScrollView scrollView;
    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    /**
     * Shows a headset icon while idle and an animated GIF while the shared audio player is playing
     * this content.
     */
    @BindView(R.id.ic_audio)
    ImageButton icAudio;
    /**
     * Its comment state (0 news, 1 comments) is read by updateCommentScroll and written by
     * onScrollChanged.
     */
    @BindView(10676)
    BottomBar mBottomBar;
    @BindView(R.id.tvNoComment)
    TextView tvNoComment;
    /**
     * Its measured height is the total screen area used in computeScrollProp.
     */
    @BindView(R.id.rl_news_container)
    RelativeLayout rl_news_container;

    /**
     * base_appreciates_layout       赞赏
     */
    @BindView(R.id.base_appreciates_layout)
    LinearLayout base_appreciates_layout;
    @BindView(R.id.appreciates_layout)
    AppreciatesLayout appreciates_layout;
    @BindView(R.id.appreciates_tv)
    TextView appreciates_tv;
    /**
     * Shown only after the web page has finished loading and the content allows rewards and the
     * app has pay ability.
     */
    @BindView(R.id.rl_reward)
    RelativeLayout rl_reward;
    @BindView(R.id.tv_reward)
    TextView tv_reward;//赞赏按钮
    /**
     * Played each time the user adds a praise, before the request result is known.
     */
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;

    /**
     * Read from the "newsItemBean" intent extra; initView2 and fetchContentDetail use it without a
     * null check, so the intent must carry it.
     */
    private NewsItemBean newsItem;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private CommentAdapter2 commentAdapter;
    /**
     * Created in setupCommentList; every comment request and its callbacks go through it, so
     * loadComments does nothing until it exists.
     */
    private CommentManager commentPresenter;
    /**
     * Stays cached across detail responses; it is reset to null when the link type changes or a
     * new intent arrives, which makes initFragment build a new one.
     */
    private MediaNewsDetailFragment detailFragment;

    /**
     * 是否可评论
     */
    private int commentEnabled;
    /**
     * Starts as the bean embedded in the intent item and is replaced by the bean from
     * handleContentDetail.
     */
    private MediaBean mediaBean;       //媒体号信息
    private int displayMode;            //0正文 1外链
    private MediaContentDetailWrapper.Presenter presenter;
    /**
     * Largest vertical scroll offset seen so far, in pixels; computeScrollProp divides it by the
     * web view height.
     */
    private double maxWebScroll;        //webView最大滚动距离
    /**
     * Set when parseIntentData already placed the fragment, so handleContentDetail does not place
     * it a second time.
     */
    private boolean linkLoaded;        //详情页是否已加载
    /**
     * Local comment total shown on the bottom bar; raised on each successful post and overwritten
     * by the count returned from the comment screens.
     */
    private int commentCount;
    private PayController rewardDialog;
    /**
     * Chooses the request type in submitComment: false posts a top-level comment, true posts a
     * reply; it must be set before submitComment runs.
     */
    private boolean replyingToChild;// 回复评论和回复楼中楼评论
    /**
     * Set once by onWebViewPageFinished; lets the reward button be decided whichever of page load
     * and detail response finishes last.
     */
    private boolean webPageLoaded = false;


    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
        // Stores the presenter that every content, praise, collect and audio-text request in this
        // activity goes through.
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_news_detail;
    }

    @Override
    protected void initView2() {
        // Also called again from onNewIntent, so the bottom bar listener is replaced and the
        // intent is parsed again for the new item.
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn = findViewById(R.id.right_btn);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        icAudio.setImageResource(R.drawable.vc_headset);
        // Both gestures start off; handleMComments turns load-more on once a page with comments
        // arrives.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mBottomBar.setBottomClickListener(new BottomBar.BottomClickListener() {
            @Override
            public void addCommentListener(String commentText) {
                // The bottom bar input always posts a top-level comment, so any reply mode left
                // over from a dialog is cleared first.
                replyingToChild = false;
                // Empty ids because a top-level comment has no reply target or first-level parent.
                submitComment("", commentText, "");
            }

            @Override
            public void commentIconListener() {
                // Without detail data there is no content id or count to pass to the comment list
                // screen.
                if (mediaBean == null) {
                    return;
                }
                openCommentList();
            }

            @Override
            public void skipToCommentList() {
                if (mediaBean == null) {
                    return;
                }
                openCommentList();
            }

            @Override
            public void praiseClickListener(int status) {
                handlePraise(status);
            }

            @Override
            public void collectClickListener(int status) {
                if (mediaBean == null) {
                    return;
                }
                MediaAddCollectParams collectParams = new MediaAddCollectParams();
                collectParams.setUserId(UserInfoManager.getInstance().getUserId());
                collectParams.setContentId(mediaBean.getId());
                collectParams.setMediaId(mediaBean.getMediaId());
                // Status 1 means the item is already collected, so the click removes it; any other
                // status adds it. The bottom bar icon changes only in handleAddCollect or
                // handleDelCollect.
                if (status != 1) {
                    presenter.mediaAddCollect(collectParams);
                    StatisticsUtils.reportCollect(buildPageInfo());
                } else {
                    presenter.mediaDelCollect(collectParams);
                }
                if (mediaBean != null) {
                    AnalyticsManager.getInstance().trackCollect(status != 1,
                            mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
                }
            }

            @Override
            public void share() {
                // The bottom bar share always takes the branch of handleShare that passes false as
                // the share flag.
                handleShare(true);
            }
        });
        // parseIntentData can call initFragment before commentEnabled is assigned below, so an
        // adapter made there gets the earlier value; handleContentDetail later pushes the server
        // value to it.
        parseIntentData();
        if (mediaBean != null) {
            commentEnabled = mediaBean.getIsComment();
        } else {
            commentEnabled = 0;
        }
        // Read points are requested once per initView2 call, keyed on the incoming item id.
        IntegralUtils.addReadIntegral(MediaNewsDetailActivity.this, newsItem.getId());
    }

    /**
     * Places the detail fragment in the container chosen by displayMode and sets up the comment
     * list. The fragment is built through ARouter only when detailFragment is null, with
     * contentId, cId and the media bean as arguments. Example: displayMode 1 hides the refresh
     * layout, shows linkFrameLayout and puts the fragment in it. mediaBean must be non-null here,
     * since the bottom bar is filled from it.
     */
    private void initFragment() {
        if (detailFragment == null) {
            detailFragment = (MediaNewsDetailFragment) ARouter.getInstance()
                    .build("/subscribe/fragment/MediaNewsDetailFragment").withString("contentId", newsItem.getId()).withString("cId", newsItem.getContentId()).withParcelable("media_bean", mediaBean).navigation();
        }
        mRefreshLayout.setVisibility(displayMode == 0 ? View.VISIBLE : View.GONE);
        linkFrameLayout.setVisibility(displayMode == 0 ? View.GONE : View.VISIBLE);
        // commitAllowingStateLoss lets the transaction go through even if it runs after the
        // activity state was saved, for example when a network response arrives late.
        getSupportFragmentManager().beginTransaction().replace(displayMode == 0 ? R.id.frame_layout : R.id.link_frame_layout, detailFragment).commitAllowingStateLoss();

        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), mediaBean.getIsPraise(), mediaBean.getOpenPraise());
        mBottomBar.setIsCollect(mediaBean.getIsCollect());

        // Each call makes a new adapter and a new CommentManager, so the comment list starts empty
        // after the fragment is rebuilt.
        setupCommentList();
    }

    /**
     * 页面上报
     */
    private void reportPageInfo() {
        // The incoming item's own page info is sent along as the referring page, or null when
        // there is no item.
        PageInfoBean pageInfo = buildPageInfo();
        StatisticsUtils.reportPageView(pageInfo, newsItem == null ? null : newsItem.getPageInfoBean());
    }

    /**
     * 处理点赞
     *
     * @param praiseStatus 点赞状态 1:已点赞  0:未点赞
     */
    private void handlePraise(int praiseStatus) {
        // Status 1 means the user has already praised, so the click removes the praise; otherwise
        // it adds one. The count and icon change only in handleAddPraise or handleDelPraise after
        // the server answers, but the add animation, points event and analytics fire right away.
        if (mediaBean == null) {
            return;
        }
        AddPraiseParams addPraiseParams = new AddPraiseParams();
        addPraiseParams.setContentId(mediaBean.getId());
        addPraiseParams.setUserId(UserInfoManager.getInstance().getUserId());
        if (praiseStatus == 1) {
            //取消点赞
            presenter.mediaDelPraise(addPraiseParams);
        } else {
            //去点赞
            presenter.mediaAddPraise(addPraiseParams);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            //添加点赞事件后，触发增加积分
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));
            if (mediaBean != null) {
                AnalyticsManager.getInstance().trackNewsPraise(mediaBean.getId(),
                        mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
            }
        }
        // Reports true for an add and false for a removal, using the same status test as the
        // branch above.
        StatisticsUtils.reportPraise(praiseStatus != 1, buildPageInfo());
    }

    /**
     * 提交评论
     *
     * @param content 评论内容
     */
    private void submitComment(String commentId, String content, String firstCommentId) {
        // Checks in order: logged in, then phone bound, then non-empty text; the first failing
        // check opens login, opens phone binding or shows a toast. Example: a logged-in user with
        // no bound phone is routed to "/me/bindPhone" and nothing is posted. A valid comment goes
        // to CommentManager, whose result comes back in addMCommentSuccess or
        // addMChildCommentSuccess.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.comment_empty_prompt));
                } else {
                    if (replyingToChild) {
                        // 回复评论
                        MAddChildCommentParams mAddChildCommentParams = new MAddChildCommentParams();
                        mAddChildCommentParams.setContent(content);
                        mAddChildCommentParams.setContentId(mediaBean.getId());
                        mAddChildCommentParams.setReplyId(commentId);
                        mAddChildCommentParams.setFirstCommentId(firstCommentId);
                        commentPresenter.addMChildComment(mAddChildCommentParams);
                    } else {
                        MAddFirstCommentParams addCommentParams = new MAddFirstCommentParams();
                        addCommentParams.setContent(content);
                        addCommentParams.setContentId(mediaBean.getId());
                        commentPresenter.addMComment(addCommentParams);
                    }

                    // Statistics and analytics are sent when the request is made, not when the
                    // server confirms it.
                    StatisticsUtils.reportComment(buildPageInfo());
                    if (mediaBean != null) {
                        AnalyticsManager.getInstance().sendComment(mediaBean.getId(),
                                mediaBean.getChannelId(), mediaBean.getChannelName(), mediaBean.getTitle(), mediaBean.getUrl(), commentId);
                    }
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    /**
     * 底部显示评论列表 头部显示新闻内容
     */
    private void updateCommentScroll() {
        // Toggles between reading and comment view: state 1 (comments shown) scrolls back to the
        // top, any other state jumps past the content container to the comment area, whose height
        // depends on displayMode.
        if (mBottomBar.getCommentState() == 1) {
            //显示新闻
            mBottomBar.setCommentStateAndNum(0, commentCount);
            scrollView.scrollTo(0, 0);// 滑回顶部
        } else {
            //显示评论
            mBottomBar.setCommentStateAndNum(1, commentCount);
            scrollView.scrollTo(0, displayMode == 0 ? frameLayout.getHeight() : linkFrameLayout.getHeight());
        }
    }

    private void updateAudioIcon() {
        // Chooses the dark or light playing GIF by the current night mode.
        if (ThemeUtils.getInstance().isNightMode()) {
            ImageLoader.loadGif(ImageLoader.TYPE_GIF, activity, icAudio, R.drawable.gif_voice_playing_dark);
        } else {
            ImageLoader.loadGif(ImageLoader.TYPE_GIF, activity, icAudio, R.drawable.gif_voice_playing);
        }
    }

    /**
     * 计算文章阅读进度
     */
    private double computeScrollProp() {
        // Returns the share of the content the user has read, between 0 and 1; it stays 1.0 when
        // there is no fragment or the body fits on screen. Example in body mode: container 2000
        // px, bottom bar 150, app bar 150 gives 1700 visible; a 5000 px web view with maxWebScroll
        // 2500 gives 0.5. In link mode the fragment reports its own proportion.
        double scrollProp = 1.0;
        if (detailFragment != null) {
            int visibleMaxHeight = rl_news_container.getMeasuredHeight() -
                    mBottomBar.getMeasuredHeight() -
                    appbar_layout.getMeasuredHeight();

            if (displayMode == 0) {
                if (detailFragment != null && detailFragment.getWebViewHeight() > visibleMaxHeight) {
                    scrollProp = Math.min(1.0, maxWebScroll / detailFragment.getWebViewHeight());
                }
            } else {
                if (detailFragment != null) {
                    scrollProp = detailFragment.getScrollProp();
                }
            }
        }
        return scrollProp;
    }

    private void parseIntentData() {
        // A free item (price 0 or less) with a URL and link type 0 is shown at once from the
        // intent data, before the server answers. Both branches still fetch the detail, so the
        // early view is later refreshed by handleContentDetail.
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        if (newsItem != null) {
            mediaBean = newsItem.getMediaBean();
        }
        if (newsItem != null && mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl())
                && mediaBean.getPrice() <= 0 && mediaBean.getLinkType() == 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            //如果有地址，直接加载网页
            if (!TextUtils.isEmpty(mediaBean.getUrl())) {
                // In this branch the link type is always 0, so the fragment goes into
                // frame_layout.
                displayMode = mediaBean.getLinkType();
                initFragment();
                linkLoaded = true;
            }
            fetchContentDetail();
        } else {
            fetchContentDetail();
        }
        // Reattaches this screen's audio callbacks if a shared player already exists, so the
        // headset icon follows playback that started elsewhere.
        if (VideoManager.getInstance().getAudioPlayer() != null) {
            VideoManager.getInstance().getAudioPlayer().setListener(audioListener);
        }
    }

    /**
     * 构建页面流量中的页面信息
     *
     * @return 页面信息
     */
    private PageInfoBean buildPageInfo() {
        // With no media bean this returns an empty PageInfoBean, without even a page name, and the
        // statistics calls still receive it.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            pageInfoBean.setContentId(mediaBean.getId());
            pageInfoBean.setContentType(mediaBean.getContentType());
            pageInfoBean.setTitle(mediaBean.getTitle());
            pageInfoBean.setUrl(mediaBean.getUrl());
            pageInfoBean.setPublishTime(mediaBean.getPublishTime());
            pageInfoBean.setMediaId(mediaBean.getMediaId());
            pageInfoBean.setPageName(AppConstants.MEDIA_DETAIL_PAGE);
        }
        return pageInfoBean;
    }

    /**
     * 打开评论列表
     */
    private void openCommentList() {
        // Passes the media bean and the local comment total so the comment screen starts with the
        // same count.
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setMediaBean(mediaBean);//稿件信息
        commentActionBean.setCommentTotal(commentCount);
        NewsRouter.openComments(commentActionBean, activity, buildPageInfo());
    }

    /**
     * 赞赏
     */
    private void setupRewardDialog() {
        // Builds a fresh PayController for the current item; handleContentDetail calls this on
        // every detail response, so mediaBean is non-null here. On payment success the current
        // user is removed from the supporters list, the list is capped, the user is put first, the
        // reward count goes up by one and the avatar row is redrawn.
        rewardDialog = new PayController(this, new PayController.PayCallback() {
            @Override
            public void onCheckResult(CommonResponse result, boolean isSuccess) {
                //支付成功
                ToastUtils.show(getResources().getString(R.string.string_appreciate_success));

                if (mediaBean != null) {
                    List<RwdUserBean> rwdUserBeans = new ArrayList<>();
                    if (mediaBean.getRwdUserList() != null) {
                        rwdUserBeans.addAll(mediaBean.getRwdUserList());
                    }

                    if (rwdUserBeans.size() > 0) {
                        for (int i = 0; i < rwdUserBeans.size(); i++) {
                            if (TextUtils.equals(UserInfoManager.getInstance().getUserId(), rwdUserBeans.get(i).getUserId())) {
                                //过滤掉自己
                                rwdUserBeans.remove(i);
                            }
                        }
                        if (rwdUserBeans.size() > 6) {
                            rwdUserBeans = rwdUserBeans.subList(0, 5);
                        }
                    }
                    RwdUserBean rwdUserBean = new RwdUserBean();
                    rwdUserBean.setHeadImg(UserInfoManager.getInstance().getUserInfo().getHeadimg());
                    rwdUserBean.setUserId(UserInfoManager.getInstance().getUserId());
                    rwdUserBeans.add(0, rwdUserBean);
                    mediaBean.setRwdUserList(rwdUserBeans);
                    mediaBean.setRewardCount(mediaBean.getRewardCount() + 1);
                    refreshRewardView();
                }
            }

            @Override
            public void showMessage(String msg, boolean isSuccess) {
                ToastUtils.show(msg);
            }
        }, mediaBean.getContentType(), mediaBean.getId(), false);
        // Draws the supporter avatars from the server data right away, before any payment.
        refreshRewardView();
    }

    /**
     * 设置RecyclerView
     */
    private void setupCommentList() {
        // Comment type 21 and the show-praise flag are given to the adapter before any data
        // arrives.
        commentAdapter = new CommentAdapter2(context);
        commentAdapter.setCommentType(21);
        commentAdapter.setShowPraise(commentEnabled);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(context));
        // The divider is hidden above adapter position 0 and shown between all later items.
        ItemDivider itemDecoration = new ItemDivider.Builder(context).visibilityProvider(new BaseItemDivider.VisibilityProvider() {
            @Override
            public boolean shouldHideDivider(int adapterPosition, RecyclerView parent) {
                if (adapterPosition == 0) {
                    return true;
                }
                return false;
            }
        }).drawable(R.drawable.shape_divider).sizeResId(R.dimen.dimen12).build();
        recyclerViewComment.addItemDecoration(itemDecoration);

        lRecyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerViewComment.setAdapter(lRecyclerAdapter);
        // The LRecyclerView's own pull and load-more stay off because paging is driven by
        // mRefreshLayout, which is given this activity as its listener below.
        recyclerViewComment.setPullRefreshEnabled(false);
        recyclerViewComment.setLoadMoreEnabled(false);
        commentAdapter.setItemViewClickListener(this::onCommentItemClick);

        // CommentManager reports list, post and praise results back to this activity through the
        // three listener setters.
        commentPresenter = new CommentManager(activity);
        commentPresenter.setMAddCommentListener(this);
        commentPresenter.setMCommentListener(this);
        commentPresenter.setPraiseListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 评论列表滚动监听
     */
    private void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Records the deepest scroll for the reading progress and flips the bottom bar to comment
        // state once the screen bottom reaches the comment area. Example: screen 2000 px, scrollY
        // 500 gives 2500; in body mode with a 2300 px frame plus 120 dp (360 px at 3x density) the
        // threshold is 2660, so the state stays 0.
        maxWebScroll = Math.max(maxWebScroll, t);
        // 滚动到评论
        int viewContentMax = t + DensityUtils.getScreenHeight(MediaNewsDetailActivity.this);
        int visH = (displayMode == 0 ? frameLayout.getHeight() + DensityUtils2.dp2px(120.0F) : linkFrameLayout.getHeight());
        if (viewContentMax >= visH) {
            mBottomBar.setCommentStateAndNum(1, commentCount);
        } else {
            mBottomBar.setCommentStateAndNum(0, commentCount);
        }
    }

    /**
     * Callbacks from the shared audio player; start events only animate the icon when the playing
     * item's id equals this content's id, while stop, pause and close events always reset it.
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
                // Guards the index so a play position past the end of the list is not read.
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                    NewsItemBean bean = (NewsItemBean) audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                    if (bean != null && mediaBean != null && TextUtils.equals(bean.getId(), mediaBean.getId())) {
                        updateAudioIcon();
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
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onStart() {
            ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
            if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                NewsItemBean bean = (NewsItemBean) audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                if (bean != null && mediaBean != null && TextUtils.equals(bean.getId(), mediaBean.getId())) {
                    updateAudioIcon();
                }
            }
        }
    };

    private void updateCommentVisibility() {
        if (rlCommentLayout != null && mediaBean != null) {
            // The list is hidden only when comments are off and the content is shielded; either
            // one alone keeps it visible.
            rlCommentLayout.setVisibility(commentEnabled == 0 && mediaBean.getIsShield() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * position is used directly as an index into the adapter's items. The reply icon opens a reply
     * dialog using the comment's id as both reply target and first-level parent; the child area
     * opens the reply detail screen; the praise label toggles, praising when isPraise is 0 and
     * removing otherwise.
     */
    private void onCommentItemClick(BaseClickAdapter adapter, View view, int position) {
        MNewsCommentResponse commentBean = (MNewsCommentResponse) commentAdapter.getItems().get(position);
        if (R.id.iv_comment_action == view.getId()) {
            //回复(头像回复 文字回复)
            replyingToChild = true;
            showReplyDialog(commentBean.getUserName(), commentBean.getId(), commentBean.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            //回复(查看全部回复)
            // 查看楼中楼
            CommentActionBean commentActionBean = new CommentActionBean();
            commentActionBean.setPosition(position);
            commentActionBean.setMediaBean(mediaBean);
            commentActionBean.setCommentTotal(commentCount);
            commentActionBean.setMNewsCommentResponse(commentBean);
            NewsRouter.openCommentsDetail(commentActionBean, activity, buildPageInfo());
        } else if (R.id.tv_comment_praise == view.getId()) {
            // 点赞
            MCommentPraiseParams mCommentPraiseParams = new MCommentPraiseParams();
            mCommentPraiseParams.setId(commentBean.getId());
            mCommentPraiseParams.setLevel(commentBean.getLevel());
            commentPresenter.setMCommentPraise(commentBean.getIsPraise() == 0, mCommentPraiseParams);
        }
    }

    private void onReplyClicked(String commentId, String firstCommentId, View view, String content) {
        // replyingToChild was set to true before the dialog opened, so submitComment sends a child
        // comment.
        submitComment(commentId, content, firstCommentId);
    }

    private void updatePraiseState(int isPraise, boolean isAdd) {
        // The media bean updates its own praise count from isAdd before the bottom bar is redrawn
        // with it.
        mediaBean.addPraise(isAdd);
        mediaBean.setIsPraise(isPraise);
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), isPraise, mediaBean.getOpenPraise());
    }

    /**
     * Finds comments by id and updates their praise data; the index is converted with
     * getAdapterPosition(false, i) because the LRecyclerViewAdapter wrapper can shift positions,
     * and payload 2 lets the item update only part of its view.
     */
    private void updateCommentPraise(int praiseNum, String id, int isPraise) {
        MNewsCommentResponse commentResponse;
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            commentResponse = (MNewsCommentResponse) commentAdapter.getItems().get(i);
            if (TextUtils.equals(commentResponse.getId(), id)) {
                commentResponse.setPraiseNum(praiseNum);
                commentResponse.setIsPraise(isPraise);
                lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    /**
     * 加载评论
     */
    private void loadComments() {
        // Requests the page in pageNum; handleMComments advances it. Shielded content, no bean or
        // no CommentManager stops paging and closes any running refresh instead.
        if (mediaBean != null && mediaBean.getIsShield() == 0
                && commentPresenter != null) {
            MQueryCommentsParams mQueryCommentsParams = new MQueryCommentsParams();
            mQueryCommentsParams.setId(mediaBean.getId());
            mQueryCommentsParams.setPageNum(pageNum);
            mQueryCommentsParams.setPageSize(pageSize);
            commentPresenter.requestMComments(mQueryCommentsParams);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 获取文章内容
     */
    private void fetchContentDetail() {
        // Both the item id and its content id are sent; the reply arrives in handleContentDetail
        // or handleError.
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(newsItem.getId());
        params.setCId(newsItem.getContentId());
        presenter.requestContentDetail(params);
    }

    @Override
    public void handleContentDetail(MediaBean mediaBean) {
        // The server value for commenting replaces the one from the intent and is pushed to an
        // existing adapter.
        if (mediaBean != null) {
            commentEnabled = mediaBean.getIsComment();
            if (commentAdapter != null) {
                commentAdapter.setShowPraise(commentEnabled);
                commentAdapter.notifyDataSetChanged();
            }

            // An item that arrived without a media bean takes the server one, with its id and
            // type, so audio and read-count code can match on them.
            if (newsItem.getMediaBean() == null) {
                newsItem.setMediaBean(mediaBean);
                newsItem.setContentType(mediaBean.getContentType());
                newsItem.setId(mediaBean.getId());
            }
            emptyLayout.hide();
            rightBtn.setVisibility(View.VISIBLE);
            this.mediaBean = mediaBean;

            // When the server link type differs from the one used for the early view, the fragment
            // and the loaded flag are dropped so initFragment rebuilds it in the other container.
            // Example: preview in mode 0, server says 1, so a new fragment goes into
            // linkFrameLayout.
            if (displayMode != mediaBean.getLinkType()) {
                displayMode = mediaBean.getLinkType();
                detailFragment = null;
                linkLoaded = false;
            }
            // The audio button appears only in body mode for content type 1 or 11, the same types
            // startVoice accepts.
            icAudio.setVisibility(displayMode == 0 && (this.mediaBean.getContentType() == 1 || this.mediaBean.getContentType() == 11) ? View.VISIBLE : View.GONE);
            scrollView.setVisibility(displayMode == 0 ? View.VISIBLE : View.GONE);
            commentCount = this.mediaBean.getCommentCount();
            mBottomBar.setPraiseInfo(this.mediaBean.getPraiseCount(), this.mediaBean.getIsPraise(), this.mediaBean.getOpenPraise());
            mBottomBar.setIsCollect(this.mediaBean.getIsCollect());

            // The bottom bar is hidden only when all four hold: link mode, shielded, commenting
            // off and praise off.
            if (displayMode == 1 && this.mediaBean.getIsShield() == 1
                    && this.mediaBean.getIsComment() == 0 && this.mediaBean.getOpenPraise() == 0) {
                mBottomBar.setVisibility(View.GONE);
            } else {
                mBottomBar.setVisibility(View.VISIBLE);
                mBottomBar.setCommentInfo(commentCount, displayMode == 1, this.mediaBean.getIsShield(), this.mediaBean.getIsComment());
            }
            //评论列表滚动监听
            scrollView.setOnScrollChangeListener((new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
                }
            }));

            // Skipped when parseIntentData already placed a fragment that is still valid.
            if (!linkLoaded) {
                initFragment();
            }
            loadComments();

            // If the page finished before this response, the reward button is decided here;
            // otherwise onWebViewPageFinished decides it later.
            if (webPageLoaded) {
                if (this.mediaBean.getIsReward() == 0 || AppThemeInstance.getInstance().getPayAbility() == 0) {
                    rl_reward.setVisibility(View.GONE);
                } else {
                    rl_reward.setVisibility(View.VISIBLE);
                }
            }

            setupRewardDialog();

            reportPageInfo();
            setVoiceState();
            // Only link-mode content is recorded as a news click here.
            if (this.mediaBean != null && displayMode == 1) {
                NewsPropertiesUtils.onNewsClick(new NewsItemBean(this.mediaBean.getId(), this.mediaBean.getContentType()));
            }
        } else {
            // A null bean leaves the error layout showing and hides the share button.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleRelatedContent(NewsContentResult newsContentResult) {

    }

    @Override
    public void handleAddCollect(CommonResponse response) {
        // The icon and toast do not depend on mediaBean; only the points event needs its id.
        mBottomBar.setIsCollect(1);
        ToastUtils.show(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
        if (mediaBean == null) {
            return;
        }
        EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 16));
    }

    @Override
    public void handleDelCollect(CommonResponse response) {
        mBottomBar.setIsCollect(0);
        ToastUtils.show(getString(R.string.coll_cancel));
    }

    @Override
    public void handleFollowMedia(CommonResponse response) {

    }

    @Override
    public void handleDelMedia(CommonResponse response) {

    }

    @Override
    public void handleAddPraise(NewsPraiseBean response) {
        updatePraiseState(1, true);
    }

    @Override
    public void handleDelPraise(NewsPraiseBean response) {
        updatePraiseState(0, false);
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int type, String msg) {
        // Only failures of the content detail request turn the page into an error view; errors
        // tagged with other requests are ignored here.
        if (TextUtils.equals(tag, RequestMediaContentDetailLogic.class.getName())) {
            ToastUtils.show(msg);
            emptyLayout.setErrorMessage(EmptyLayout.NETWORK_ERROR, msg);
            emptyLayout.show();
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleErrorMsg(int type, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void handleMComments(MNewsCommentListResponse data) {
        // Both finish calls run so whichever gesture started the load ends. A non-empty page
        // replaces the list when pageNum is 1 and appends otherwise; an empty page stops load-more
        // and shows the empty text only if nothing is listed yet. pageNum rises after every
        // response. Example: a first page of 10 comments replaces the list and sets pageNum to 2.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (data != null && data.getList().size() > 0) {
            mRefreshLayout.setEnableLoadMore(true);
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
            commentAdapter.updateItems(pageNum == 1, data.getList());
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            if (commentAdapter.getItems().isEmpty()) {
                tvNoComment.setVisibility(View.VISIBLE);
                recyclerViewComment.setVisibility(View.GONE);
            } else {
                tvNoComment.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.VISIBLE);
            }
        }
        pageNum++;
        // Posted so the visibility check runs after the layout pass that follows this update.
        rlCommentLayout.post(new Runnable() {
            @Override
            public void run() {
                updateCommentVisibility();
            }
        });
    }

    @Override
    public void praiseSuccess(int isPraise, int delta, String id) {
        // Marks the comment as praised, storing the callback's first value as its praise count.
        updateCommentPraise(isPraise, id, 1);
    }

    @Override
    public void delPraiseSuccess(int isPraise, int delta, String id) {
        // Marks the comment as not praised, storing the callback's first value as its praise
        // count.
        updateCommentPraise(isPraise, id, 0);
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse data, String commentId) {

    }

    @Override
    public void addMChildCommentSuccess(String message, String commentId, MNewsCommentResponse data) {
        // Raises the total and refreshes the parent comment's reply preview. The preview keeps at
        // most two replies: when childNum is already 2 or more, the item at index 1 is removed
        // before the new reply goes first. Example: preview [A, B] with childNum 5 becomes [new,
        // A] with childNum 6. The parent's list must be non-null.
        ToastUtils.show(message);
        ++commentCount;
        mBottomBar.setCommentNum(commentCount);

        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            MNewsCommentResponse parent = (MNewsCommentResponse) commentAdapter.getItems().get(i);
            if (TextUtils.equals(parent.getId(), commentId)) {
                List<MNewsCommentResponse> list = parent.getList();
                int childNum = parent.getChildNum();
                if (childNum >= 2) {
                    // 隐藏评论列表的最后一条评论替换为新评论
                    list.remove(1);
                }
                childNum++;
                list.add(0, data);
                parent.setList(list);
                parent.setChildNum(childNum);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void addMCommentSuccess(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void addMCommentFailure(int retCode, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addMCommentSuccess(String s, MNewsCommentResponse mNewsCommentResponse) {
        ToastUtils.show(s);
        // Shielded content keeps no visible list, so neither the list nor the count changes.
        if (mediaBean.getIsShield() == 1) {
            return;
        }
        if (commentAdapter == null) {
            return;
        }
        // The first comment on an empty list swaps the empty text for the list.
        if (commentAdapter.getItems().isEmpty()) {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
        commentAdapter.addItemAt(0, mNewsCommentResponse);
        commentAdapter.notifyDataSetChanged();
        ++commentCount;
        mBottomBar.setCommentNum(commentCount);
    }

    /**
     * Restores whichever of list or empty text matches the current items, so a failed page leaves
     * a consistent view.
     */
    @Override
    public void handleRequestError(String msg, int type) {
        ToastUtils.show(msg);
        if (commentAdapter.getItems().isEmpty()) {
            tvNoComment.setVisibility(View.VISIBLE);
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The headset click requests the article text first when no player exists or the player is on
     * another item, with ids formatted as "id_type" (for example "abc_11"); handleArticlesTxtInfo
     * then calls startVoice. If the player is already on this item, startVoice runs directly.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.ic_audio, R.id.tv_reward})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            onBackPressed();
        } else if (view.getId() == R.id.right_btn) {
            handleShare(false);
        } else if (view.getId() == R.id.ic_audio) {
            if (VideoManager.getInstance().getAudioPlayer() == null || !VideoManager.getInstance().getAudioPlayer().getCurrentPositionId().equals(newsItem.getId())) {
                GetArticlesTxtInfoParams getArticlesTxtInfoParams = new GetArticlesTxtInfoParams();
                getArticlesTxtInfoParams.setIds(String.format("%s_%d", newsItem.getId(), newsItem.getContentType()));
                presenter.requestArticlesTxtInfo(getArticlesTxtInfoParams);
            } else {
                startVoice();
            }
        } else if (view.getId() == R.id.tv_reward) {
            if (rewardDialog != null) {
                rewardDialog.onRewardClick();
            }
        }
    }

    /**
     * The true branch passes false as the share flag; the false branch, used by the top-right
     * button, passes whether the link type is 0. Both need a media bean.
     */
    public void handleShare(boolean showSharePoster) {
        if (showSharePoster) {
            if (mediaBean != null) {
                ShareInfo shareInfo = com.dravator.basic.dao.model.others.ShareInfo.getShareInfo(mediaBean);
                ShareHelper.getInstance().showShareWithFlag(this, shareInfo, false);
            }
        } else {
            if (mediaBean != null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
                ShareHelper.getInstance().showShareWithFlag(this, shareInfo, mediaBean.getLinkType() == 0);
            }
        }

    }

    /**
     * Only a count for the item currently shown is forwarded; a fresh bean with the visit count is
     * posted as a ReadCountEvent.
     */
    public void jsBridgeUpdateVisitCount(String cId, int visitCount) {
        if (newsItem != null && TextUtils.equals(cId, newsItem.getId())) {
            NewsItemBean bean = new NewsItemBean(newsItem.getId(), newsItem.getContentType());
            bean.setVisitCount(visitCount);
            EventBus.getDefault().post(new ReadCountEvent(bean));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with result code 10002 and non-null data is handled.
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");
            if (commentActionBean == null) {
                return;
            }
            // The comment screen's total replaces the local one in three places: the field, the
            // bean and the bottom bar.
            commentCount = commentActionBean.getCommentTotal();
            if (mediaBean != null) {
                mediaBean.setCommentCount(commentCount);
            }
            if (mBottomBar != null) {
                mBottomBar.setCommentNum(commentCount);
            }

            // Without a returned comment only the total is synced.
            MNewsCommentResponse mNewsCommentResponse = commentActionBean.getMNewsCommentResponse();
            if (mNewsCommentResponse == null) {
                return;
            }
            if (commentAdapter != null && commentAdapter.getItems().size() > 0) {
                MNewsCommentResponse commentBean;
                for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                    commentBean = (MNewsCommentResponse) commentAdapter.getItems().get(i);
                    // The matching comment takes the returned replies, reply count and praise data
                    // so the list matches what was changed on the detail screen.
                    if (TextUtils.equals(commentBean.getId(), mNewsCommentResponse.getId())) {
                        commentBean.setList(mNewsCommentResponse.getList());
                        commentBean.setChildNum(mNewsCommentResponse.getChildNum());
                        commentBean.setIsPraise(mNewsCommentResponse.getIsPraise());
                        commentBean.setPraiseNum(mNewsCommentResponse.getPraiseNum());
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Runs only the first time; it decides the reward button when detail data is already present,
     * and otherwise handleContentDetail does it after the flag is set.
     */
    public void onWebViewPageFinished() {
        if (!webPageLoaded) {
            webPageLoaded = true;
            if (mediaBean != null) {
                if (mediaBean.getIsReward() == 0 || AppThemeInstance.getInstance().getPayAbility() == 0) {
                    rl_reward.setVisibility(View.GONE);
                } else {
                    rl_reward.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Does nothing when there are no supporters, leaving the row as it was. Counts above 10000 use
     * the 万 unit with one decimal: 25000 shows "2.5万人已支持", while exactly 10000 shows "10000人已支持".
     */
    private void refreshRewardView() {
        //刷新赞赏
        if (mediaBean != null && mediaBean.getRwdUserList() != null && mediaBean.getRwdUserList().size() > 0) {
            base_appreciates_layout.setVisibility(View.VISIBLE);
            List<String> headList = new ArrayList<>();
            for (RwdUserBean rwdUserBean : mediaBean.getRwdUserList()) {
                headList.add(rwdUserBean.getHeadImg());
            }
            appreciates_layout.setUrls(headList);
            int rewardCount = mediaBean.getRewardCount();
            String rewardCountStr;
            if (rewardCount > 10000) {
                rewardCountStr = format(rewardCount / 10000.0) + "万人已支持";
            } else {
                rewardCountStr = rewardCount + "人已支持";
            }

            appreciates_tv.setText(rewardCountStr);
        }
    }

    public String format(double num) {
        return String.format("%.1f", num);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent mediaFollowEvent) {
        if (context != null) {
            MediaFollowDao mediaFollowDao = AppDataBase.getInstance(context).getLivePwdVerDao();
            if (mediaFollowEvent.getIsSubscribe() == 1) {
                mediaFollowDao.insert(new MediaFollowData(mediaFollowEvent.getMediaId()));
                EventBus.getDefault().post(new AddIntegralEvent(mediaFollowEvent.getMediaId(), 0, 100));
            } else {
                mediaFollowDao.deleteById(mediaFollowEvent.getMediaId());
            }
        }
    }

    private void showReplyDialog(String username, String commentId, String firstCommentId) {
        // The dialog's callback keeps both ids, so the reply goes to the comment that was tapped.
        ReplyDialog replyDialog = new ReplyDialog(context, username);
        replyDialog.setReplyListener(new CommentView.ReplyListener() {
            @Override
            public void onReply(View view, String content) {
                onReplyClicked(commentId, firstCommentId, view, content);
            }
        });
        replyDialog.show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the page stored in pageNum, which handleMComments has already moved forward.
        loadComments();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes handleMComments replace the list instead of appending.
        pageNum = 1;
        loadComments();
    }

    @Override
    public void onBackPressed() {
        // The media bean's URL string is passed to FileUtils.deleteFile as a File; onDestroy does
        // the same.
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl()))
            FileUtils.deleteFile(new File(mediaBean.getUrl()));
        // The CommentManager is released and the audio listener is detached so the shared player
        // no longer calls back into this activity.
        if (commentPresenter != null)
            commentPresenter.destroy();
        audioListener = null;
        if (VideoManager.getInstance().getAudioPlayer() != null) {
            VideoManager.getInstance().getAudioPlayer().setListener(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first so parseIntentData in initView2 reads the new item; the
        // fragment, loaded flag and page counter are reset so the new content is built fresh.
        setIntent(intent);
        detailFragment = null;
        linkLoaded = false;
        pageNum = 1;
        initView2();
    }

    @Override
    protected void onDestroy() {
        // The leave report carries the read share from computeScrollProp and the enter time;
        // analytics then get the end of the stay that onResume started.
        StatisticsUtils.reportPageLeave(buildPageInfo(), computeScrollProp(), enterTime);
        if (mediaBean != null) {
            AnalyticsManager.getInstance().trackPageStayWithPercent(false,
                    mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName(), computeScrollProp());
        }

        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl()))
            FileUtils.deleteFile(new File(mediaBean.getUrl()));
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a stay record with the current read share each time the screen resumes.
        if (mediaBean != null) {
            AnalyticsManager.getInstance().trackPageStayWithPercent(true,
                    mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName(), computeScrollProp());
        }
    }

    @Override
    public void showFloatWindowDelay() {
        // Reattaches this screen's callbacks before the base class shows the floating player
        // window.
        if (VideoManager.getInstance().getAudioPlayer() != null) {
            VideoManager.getInstance().getAudioPlayer().setListener(audioListener);
        }
        super.showFloatWindowDelay();
    }

    public void setVoiceState() {
        // The GIF is shown only when SpeechHelper's state is 1 and the player's current item is
        // this content; every other case falls through to the headset icon. mediaBean must be
        // non-null, as it is when handleContentDetail calls this.
        if (SpeechHelper.getInstance().getState() == 1) {
            if (VideoManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
                VideoManager.getInstance().getAudioPlayer().setListener(audioListener);
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                    NewsItemBean bean = (NewsItemBean) audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                    if (bean != null && TextUtils.equals(bean.getId(), mediaBean.getId())) {
                        updateAudioIcon();
                        return;
                    }
                }
            }
        }
        icAudio.setImageResource(R.drawable.vc_headset);
    }

    /**
     * 语音播报相关
     */
    public void startVoice() {
        List<NewsItemBean> list = new ArrayList<>();
        if ((newsItem.getContentType() == 1 && newsItem.getArticleBean() != null && newsItem.getArticleBean().getLinkType() == 0 && newsItem.getArticleBean().getPayAmount() == 0) ||
                (newsItem.getContentType() == 11 && newsItem.getMediaBean() != null && newsItem.getMediaBean().getLinkType() == 0 && newsItem.getMediaBean().getPrice() == 0)) {
            list.add(newsItem);
            if (VideoManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer audioPlayer = VideoManager.getInstance().getAudioPlayer();
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition()) {
                    NewsItemBean bean = (NewsItemBean) audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                    if (bean != null && TextUtils.equals(bean.getId(), newsItem.getId())) {
                        VideoManager.getInstance().getAudioPlayer().setListener(audioListener);
                        audioPlayer.getStartButton().performClick();
                        return;
                    }
                }
                audioPlayer.restartPlayback(list, 0);
                audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
            } else {
                // With no shared player, a new one is created, registered in VideoManager and
                // shown as a floating window.
                ListAudioPlayer audioPlayer = new ListAudioPlayer(context);
                audioPlayer.setListener(audioListener);
                audioPlayer.restartPlayback(list, 0);
                audioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                VideoManager.getInstance().setAudioPlayer(audioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        }
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {
        // Only the first returned entry is used; the spoken text is the title, two spaces, then
        // the body, so reading starts with the title.
        if (response != null && response.isSuccess()) {
            List<ArticlesTxtInfoBean> list = response.getList();
            if (list != null && !list.isEmpty()) {
                newsItem.setTitle(list.get(0).getTitle());
                newsItem.setTxt(list.get(0).getTitle() + "  " + list.get(0).getTxt());
                startVoice();
            }
        }
    }
}
