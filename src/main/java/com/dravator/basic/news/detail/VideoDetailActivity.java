/*
 * Shows one video item: the player, title, source or media header, reporters, related news, an
 * advert and a paged comment list, with a bottom bar for comment, praise, collect and share. Ids
 * come from ARouter extras or from a parcelled NewsItemBean; when that item has a free, playable
 * URL the player is set up from it at once, otherwise the screen waits for the detail request.
 * Requests go through the presenter or CommentManager, and results come back through the
 * DetailWrapper.View and CommentManager callbacks, which update articleDetail, commentCount and
 * the inherited pageNum. articleDetail stays null until handleNewsDetailResult runs, so most
 * handlers return early or skip work without it, and the first real comment request waits for it.
 * EventBus posts keep other screens in step on praise, collect and integral changes, and two
 * subscriptions bring follow and comment-praise changes back in.
 */
package com.dravator.basic.news.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.TextFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.ListEdgeDivider;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.ReporterAdapter;
import com.dravator.basic.core.adapter.ReporterTextAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.dao.MediaFollowDao;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestCommentListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.MediaPGCDetailData;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;
import com.dravator.basic.dao.presenter.news.NewsDetailPresenter;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.DetailAvertView;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.CommentPraiseEvent;

/**
 * 视频详情页
 */
@Route(path = "/news/videoDetail")
public class VideoDetailActivity extends BaseActivity<NewsDetailPresenter>
        implements DetailWrapper.View, CommentManager.AddCommentListener,
        CommentManager.NormalCommentListener, CommentManager.PraiseListener {
    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.scrollView)
    CustomerScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    FolderTextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.videoPlayer)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.lottie_animation_view)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.iv_audio_detail_share)
    ImageView iv_audio_detail_share;
    @BindView(R.id.iv_subscribe_logo)
    ImageView iv_subscribe_logo;
    @BindView(R.id.tv_subscribe_name)
    TextView tv_subscribe_name;
    @BindView(R.id.tv_subscribe_sign)
    TextView tv_subscribe_sign;
    @BindView(R.id.mBottomBar)
    BottomBar mBottomBar;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerViewComment)
    LRecyclerView recyclerViewComment;
    @BindView(R.id.ll_comment_container)
    LinearLayout llCommentContainer;
    @BindView(R.id.emptyView)
    EmptyLayout emptyView;
    @BindView(R.id.ll_subscribe_info)
    LinearLayout ll_subscribe_info;
    @BindView(R.id.tv_no_comment)
    TextView noComment;
    @BindView(R.id.follow_btn)
    FollowButton follow_btn;

    @BindView(R.id.rl_reporters_container)
    RelativeLayout rlReportersContainer;

    @BindView(R.id.rv_reporters)
    RecyclerView rvReporters;

    @BindView(R.id.rv_report_reward)
    RecyclerView mRewardRecycler;

    @BindView(R.id.recyclerview_about)
    LRecyclerView recyclerviewAbout;

    @BindView(R.id.tv_original_tag)
    TextView tvOriginalTag;
    @BindView(R.id.rl_related_content)
    LinearLayout tvRelatedContent;
    @BindView(R.id.view_advert)
    DetailAvertView viewAdvert;
    /**
     * Set by the ARouter injector from the "contentId" extra, then replaced in loadFromIntent when
     * a parcelled NewsItemBean is present; the collect and praise params copy it in initParams.
     */
    @Autowired
    String contentId;
    /**
     * Passed to the detail request and to the floating player; a parcelled NewsItemBean overrides
     * it, and startAction launches with 4.
     */
    @Autowired
    int contentType;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;

    /**
     * Seeded from the detail's comment count, raised by one for each locally added comment (unless
     * comments are shielded) and replaced by the total the comment screen returns in
     * onActivityResult.
     */
    private int commentCount;

    private CommentManager commentManager;

    /**
     * The parcelled list item from the intent, or null; it supplies the channel name for the
     * detail and the referring page info for page statistics.
     */
    private NewsItemBean newsItemBean;

    /**
     * Null until handleNewsDetailResult stores the server detail, and set back to null in
     * onNewIntent; requestComments treats null as "do not load comments".
     */
    private ArticleDetailResult articleDetail;
    /**
     * These three param objects hold contentId as it stood when initParams ran, so they must be
     * rebuilt whenever contentId changes, which loadFromIntent does.
     */
    private AddCollectParams addCollectParams;
    private CancelCollectParams cancelCollectParams;
    private NewsAddPraiseParams addPraiseParams;
    private CommentAdapter2 commentAdapter;
    /**
     * Wraps commentAdapter with header and footer support, so its positions are offset from
     * commentAdapter's item indexes; updateCommentPraise converts between them.
     */
    private LRecyclerViewAdapter commentLoadMoreAdapter;

    private NewsListAdapter relatedNewsAdapter;
    private LRecyclerViewAdapter relatedLoadMoreAdapter;
    private com.github.jdsjlzx.ItemDecoration.DividerDecoration relatedDivider;
    private ReporterAdapter reporterAvatarAdapter;

    /**
     * True once loadFromIntent has set up the player from list data, so handleNewsDetailResult
     * does not set it up a second time; onNewIntent clears it.
     */
    private boolean videoPreloaded;

    /**
     * Makes onStartPrepared award the video integral only on the first prepare seen by this
     * instance.
     */
    private boolean hasStartedPlay;

    /**
     * Must run after contentId is final, which is why loadFromIntent calls it after copying the id
     * from the parcelled item.
     */
    private void initParams() {
        addCollectParams = new AddCollectParams();
        addCollectParams.setContentId(contentId);
        cancelCollectParams = new CancelCollectParams();
        cancelCollectParams.setContentIds(contentId);

        addPraiseParams = new NewsAddPraiseParams();
        addPraiseParams.setId(contentId);
    }

    /**
     * The related list has pull refresh off, load-more marked finished and its footer removed, so
     * it only ever shows the items passed to showRelatedNews.
     */
    private void initRelatedNews() {
        relatedDivider = ItemDecorationUtils.createListDivider(this);
        relatedNewsAdapter = new NewsListAdapter(context);
        relatedNewsAdapter.displayMode = 2;
        relatedLoadMoreAdapter = new LRecyclerViewAdapter(relatedNewsAdapter);
        recyclerviewAbout.setAdapter(relatedLoadMoreAdapter);
        recyclerviewAbout.addItemDecoration(relatedDivider);
        recyclerviewAbout.setNoMore(true);
        recyclerviewAbout.setPullRefreshEnabled(false);
        recyclerviewAbout.setLayoutManager(new LinearLayoutManager(context));
        relatedLoadMoreAdapter.removeFooterView();
        relatedNewsAdapter.setItemClickListener(this::onRelatedItemClick);

        // Comment views and the CommentManager are created here, before loadFromIntent runs, so
        // requestComments never meets a null commentManager during the first load.
        initComments();
    }

    /**
     * Pull refresh is off, so in practice only load-more fires; it asks for the page held in
     * pageNum, which handleNormalComments advances after each result.
     */
    private void initRefresh() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestComments();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestComments();
            }
        });
    }

    /**
     * Needs articleDetail set; a null or empty reporter list hides the whole block. When pay
     * ability is 1 the reporters appear as a horizontal avatar list, otherwise as wrapping text
     * chips; in both modes a tap opens the reporter's media page only when a media id is present.
     */
    private void initReporters() {
        if (articleDetail.getReporterArr() != null && articleDetail.getReporterArr().size() > 0) {
            rlReportersContainer.setVisibility(View.VISIBLE);
            if (AppThemeInstance.getInstance().getPayAbility() == 1) {
                // 打赏功能, 使用头像展示
                mRewardRecycler.setVisibility(View.VISIBLE);
                rvReporters.setVisibility(View.GONE);

                LinearLayoutManager reporterLayoutManager = new LinearLayoutManager(this);
                reporterLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

                mRewardRecycler.setLayoutManager(reporterLayoutManager);
                mRewardRecycler.addItemDecoration(new ListEdgeDivider(context));
                reporterAvatarAdapter = new ReporterAdapter(this, articleDetail.getReporterArr());
                mRewardRecycler.setAdapter(reporterAvatarAdapter);
                // A static method reference works here because onReporterClick needs only the
                // clicked bean and no instance state.
                reporterAvatarAdapter.setClickListener(VideoDetailActivity::onReporterClick);
            } else {
                mRewardRecycler.setVisibility(View.GONE);
                rvReporters.setVisibility(View.VISIBLE);

                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setFlexWrap(FlexWrap.WRAP);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);

                rvReporters.setLayoutManager(layoutManager);
                FlexboxItemDecoration dividerDecoration = new FlexboxItemDecoration(context);
                dividerDecoration.setOrientation(2);
                dividerDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_news_detail_reporters));
                rvReporters.addItemDecoration(dividerDecoration);

                // The adapter is final so the anonymous listener can read the tapped item from it
                // by position.
                final ReporterTextAdapter adapter = new ReporterTextAdapter(articleDetail.getReporterArr());
                rvReporters.setAdapter(adapter);

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                        ReporterArrBean bean = (ReporterArrBean) adapter.getItem(position);
                        if (!TextUtils.isEmpty(bean.getReporterMediaId())) {
                            NewsRouter.openMediaById(bean.getReporterMediaId());
                        }
                    }
                });
            }
        } else {
            rlReportersContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 设置视频播放器
     */
    private void setupVideoPlayer(ArticleDetailResult detail) {
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())) {
            if (CoreApplication.instance().getContentId().equals(contentId)) {
                FloatWindowUtils.close();
            }
        }
        // The player and its cover are both forced to 16:9 so the cover fills the player frame
        // before playback starts.
        ImageSizeHelper.getInstance().setVideoPlayerRatioSize(context, videoPlayer, 1, "16:9", 0.0F);
        ImageSizeHelper.getInstance().applyRatioSize(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);

        videoPlayer.loadCoverWithGlide(detail.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        if (detail.getDuration() > 0) {
            videoPlayer.setCoverDurationTxt(DateUtils.formatDuration(detail.getDuration()));
        }
        // Start and pause adverts are chosen by the detail's channel id, so a partial detail must
        // carry the channel id for them to be found.
        AdvertBean startAdv = AdvertManager.getInstance().getVideoStartAdvert(detail.getChannelId());
        AdvertBean suspendAdert = AdvertManager.getInstance().getVideoSuspendAdvert(detail.getChannelId());
        videoPlayer.setUpAdvert(detail.getPlayUrl(), true, null, null, null, startAdv, suspendAdert);
        // The tag (this class's simple name) is how onPause, onResume, onBackPressed and onDestroy
        // tell whether the shared VideoManager is playing this page's video and not another
        // screen's.
        videoPlayer.setPlayTag(getClassTag());
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setShowSmall(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            // Fullscreen is left before the video is released, so the user returns to the page
            // layout when playback ends.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoManager.releaseVideo();
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                if (!hasStartedPlay) {
                    hasStartedPlay = true;
                    IntegralUtils.addVideoIntegral(VideoDetailActivity.this, contentId);
                }
            }
        });
        // Needs float permission; without it the tap does nothing. The page video is released, a
        // FloatPlayerView built on the application context takes the URL, ids, title and a
        // position from the player's manager, and the activity finishes.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionHelper.checkFloatPermission(videoPlayer.getContext())) {
                    VideoManager.releaseVideo();
                    FloatPlayerView playerView = new FloatPlayerView(AppContextUtils.getAppContext());
                    playerView.play(detail.getPlayUrl(), contentId, contentType, detail.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition());
                    // The window is 224x126 dp, placed with its right edge on the screen edge and
                    // its top 226 dp above the bottom: for example, a 1080 px wide screen at 3x
                    // density gives x = 1080 - 672 = 408 px.
                    FloatWindowUtils
                            .with(AppContextUtils.getAppContext())
                            .setView(playerView)
                            .setWidth(DensityUtils2.dp2px(224.0F))
                            .setHeight(DensityUtils2.dp2px(126.0F))
                            //设置控件初始位置
                            .setX(DensityUtils2.getScreenWidth(AppContextUtils.getAppContext()) - DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContextUtils.getAppContext()) - DensityUtils2.dp2px(226.0F))
                            .setGravity(2)
                            .setDraggable(false).build();
                    FloatWindowUtils.getInstance().show();
                    finish();
                }
            }
        });

        // Reached when this content was playing in the floating window; playback starts at the
        // position CoreApplication stored for it.
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())) {
            if (CoreApplication.instance().getContentId().equals(contentId)) {
                videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                videoPlayer.startPlayLogic();
            }
        }
    }

    /**
     * Load-more is turned off on the list itself because the surrounding SmartRefreshLayout drives
     * paging; item clicks go to onCommentItemClick.
     */
    private void initComments() {
        commentAdapter = new CommentAdapter2(context);
        commentAdapter.setCommentType(11);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewComment.addItemDecoration(new DividerItemDecoration2(activity));
        commentLoadMoreAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerViewComment.setAdapter(commentLoadMoreAdapter);
        recyclerViewComment.setLoadMoreEnabled(false);
        recyclerViewComment.setPullRefreshEnabled(false);
        commentAdapter.setItemViewClickListener(this::onCommentItemClick);

        // This activity registers as all three CommentManager listeners, so adds, list results and
        // comment praise results come back to its callback methods.
        commentManager = new CommentManager(activity);
        commentManager.setAddCommentListener(this);
        commentManager.setNormalCommentListener(this);
        commentManager.setPraiseListener(this);
    }

    /**
     * Hides the comment block only when comments are both closed (isComment 0) and shielded
     * (isShield 1); any other pair keeps it visible. Does nothing until articleDetail is loaded.
     */
    private void updateCommentLayout() {
        if (llCommentContainer != null && articleDetail != null) {
            llCommentContainer.setVisibility(articleDetail.getIsComment() == 0 && articleDetail.getIsShield() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Retry starts comments again from page 1 and reloads the detail.
     */
    private void onEmptyViewRetry(View v) {
        pageNum = 1;
        requestNewsDetail();
    }

    /**
     * The current page info is attached to the tapped item so the next detail page can report this
     * one as its referrer.
     */
    private void onRelatedItemClick(int position, Object itemObj, View view) {
        NewsItemBean bean = (NewsItemBean) itemObj;
        bean.setPageInfoBean(buildPageInfo());
        NewsRouter.openNewsItem(context, bean);
    }

    private static void onReporterClick(ReporterArrBean bean) {
        if (!TextUtils.isEmpty(bean.getReporterMediaId())) {
            NewsRouter.openMediaById(bean.getReporterMediaId());
        }
    }

    /**
     * The position indexes commentAdapter's own items. The action icon replies to the comment,
     * with the reply id and first-comment id both set to that comment's id; the child area opens
     * the comment detail screen with a snapshot of the article; the praise label praises when
     * isPraise is 0 and cancels otherwise.
     */
    private void onCommentItemClick(BaseClickAdapter adapter, View view, int position) {
        CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(position);
        if (R.id.iv_comment_action == view.getId()) {
            showReplyDialog(commentBean.getUsername(), commentBean.getId(), commentBean.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            CommentActionBean bean = new CommentActionBean();
            bean.setPosition(position);
            bean.setArticleDetailResult(articleDetail);
            bean.setId(articleDetail.getId());
            bean.setIsComment(articleDetail.getIsComment());
            bean.setIsShield(articleDetail.getIsShield());
            bean.setCommentTotal(articleDetail.getCommentCount());
            bean.setCommentBean(commentBean);
            NewsRouter.openNewsCommentDetail(bean, activity, buildPageInfo());
        } else if (R.id.tv_comment_praise == view.getId()) {
            NormalCommentPraiseParams params = new NormalCommentPraiseParams();
            params.setCommentId(commentBean.getId());
            commentManager.updateNormalPraise(commentBean.getIsPraise() == 0, params);
        }
    }

    /**
     * The dialog gives the text last, while submitComment takes the reply id, then the text, then
     * the first-comment id.
     */
    private void onReplyConfirm(String commentId, String firstCommentId, View view, String content) {
        submitComment(commentId, content, firstCommentId);
    }

    /**
     * Runs only after the server confirms, from handleAddPraise or handleCancelPraise;
     * articleDetail updates its own count through addPraise, and the StateEvent carries the new
     * count and state so other screens showing this item can follow.
     */
    private void updatePraiseState(int praiseState, boolean isPraise) {
        if (articleDetail != null) {
            articleDetail.addPraise(isPraise);
            articleDetail.setIsPraise(praiseState);
            mBottomBar.setPraiseInfo(articleDetail.getPraiseCount(), praiseState, articleDetail.getOpenPraise());
            StateEvent stateEvent = new StateEvent();
            stateEvent.setPraiseCount(articleDetail.getPraiseCount());
            stateEvent.setId(articleDetail.getId());
            stateEvent.setPraiseState(praiseState);
            EventBus.getDefault().post(stateEvent);
        }
    }

    private void showReplyDialog(String username, String commentId, String firstCommentId) {
        ReplyDialog replyDialog = new ReplyDialog(context, username);
        replyDialog.setReplyListener((view, content) -> onReplyConfirm(commentId, firstCommentId, view, content));
        replyDialog.show();
    }

    /**
     * The referring page is whatever page info was attached to the parcelled item, or null when
     * the screen was opened by id.
     */
    private void reportPageStats() {
        PageInfoBean pageInfoBean = buildPageInfo();
        PageInfoBean referPageInfo = newsItemBean != null ? newsItemBean.getPageInfoBean() : null;
        StatisticsUtils.trackPageView(pageInfoBean, referPageInfo);
    }

    /**
     * praiseState 1 means the article is already praised, so the tap cancels; any other value
     * adds. For example, praiseState 0 gives isPraise true, plays the animation and posts the
     * count and integral events at once, while the bottom bar changes only when the presenter's
     * result arrives.
     */
    private void praiseArticle(int praiseState) {
        final boolean isPraise = (praiseState != 1);
        if (praiseState == 1) {
            presenter.cancelPraise(addPraiseParams);
        } else {
            presenter.addPraise(addPraiseParams);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddCountEvent(contentId, 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, 2));

            if (articleDetail != null) {
                AnalyticsManager.getInstance().trackNewsPraise(
                        articleDetail.getId(),
                        articleDetail.getTitle(),
                        articleDetail.getUrl(),
                        articleDetail.getChannelId(),
                        articleDetail.getChannelName());
            }
        }
        if (articleDetail != null) {
            StatisticsUtils.trackPraise(isPraise, buildPageInfo());
        }
    }

    /**
     * 发表评论
     */
    private void submitComment(String commentId, String replyContent, String firstCommentId) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(replyContent)) {
                    ToastUtils.show(getString(R.string.comment_empty_prompt));
                } else {
                    AddCommentParams addCommentParams = new AddCommentParams();
                    addCommentParams.setTxt(replyContent);
                    // articleDetail must be non-null here; the bottom bar path checks it, and the
                    // later null check only guards analytics.
                    addCommentParams.setContentId(articleDetail.getId());
                    addCommentParams.setReplyId(commentId);
                    addCommentParams.setFirstCommentId(firstCommentId);
                    commentManager.addNormalComment(addCommentParams);
                    StatisticsUtils.trackComment(buildPageInfo());

                    if (articleDetail != null) {
                        AnalyticsManager.getInstance().trackCommentWithSource(
                                articleDetail.getId(),
                                articleDetail.getChannelId(),
                                articleDetail.getChannelName(),
                                articleDetail.getTitle(),
                                articleDetail.getUrl());
                    }
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    @Override
    public void addCommentSuccess(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addCommentFailure(int reCode, String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Hides the keyboard; when comments are shielded only the toast shows, with no count change
     * and no list insertion. A reply is put at the head of its parent's child preview, anything
     * else at the head of the list.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, String dataId) {
        ToastUtils.show(msg);
        toggleSoftInput(false);
        if (articleDetail != null && articleDetail.getIsShield() == 1) {
            return;
        }
        commentCount += 1;
        mBottomBar.setCommentNum(commentCount);
        if (!TextUtils.isEmpty(commentBean.getFirstCommentId())) {
            //回复评论
            for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                CommentBean commentResult = (CommentBean) commentAdapter.getItems().get(i);
                if (TextUtils.equals(commentResult.getId(), commentBean.getFirstCommentId())) {
                    int itemChildCount = commentResult.getChildNum();
                    // The preview keeps at most two children: with children [A, B] and childNum 2,
                    // B is removed, the reply goes first giving [reply, A], and childNum becomes 3
                    // while the preview stays at two entries.
                    if (itemChildCount >= 2) {
                        //超过上限移除最后一条评论
                        commentResult.getList().remove(1);
                    }
                    itemChildCount += 1;
                    commentResult.getList().add(0, commentBean);
                    commentResult.setChildNum(itemChildCount);
                    commentAdapter.notifyItemChanged(i);
                }
            }
        } else {
            // 列表为空时,显示recyclerViewComment,隐藏暂无评论item
            if (commentAdapter.getItems().size() == 0) {
                recyclerViewComment.setVisibility(View.VISIBLE);
                noComment.setVisibility(View.GONE);
            }
            commentAdapter.addItemAt(0, commentBean);
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both praise callbacks mark the matching comment, 1 for praised and 0 for not praised; type
     * is not used.
     */
    @Override
    public void praiseSuccess(int praiseNum, int type, String commentId) {
        updateCommentPraise(commentId, praiseNum, 1);
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int type, String commentId) {
        updateCommentPraise(commentId, praiseNum, 0);
    }

    /**
     * Called with one page of top-level comments. When pageNum has reached the page count,
     * load-more stops: with pages 3 and pageNum 3, paging ends and pageNum becomes 4. Page 1
     * replaces the list and later pages append, and an empty page keeps existing items visible.
     */
    @Override
    public void handleNormalComments(CommentListResult normalCommentResult) {
        if (articleDetail != null) {
            commentAdapter.setShowPraise(articleDetail.getIsComment());
        }
        mRefreshLayout.finishLoadMore();
        if (pageNum >= normalCommentResult.getPages()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setEnableLoadMore(false);
        }
        if (normalCommentResult.getList() != null && normalCommentResult.getList().size() > 0) {
            recyclerViewComment.setVisibility(View.VISIBLE);
            noComment.setVisibility(View.GONE);
            commentAdapter.updateItems(pageNum == 1, normalCommentResult.getList());
            if (pageNum == 1) {
                mRefreshLayout.finishRefresh();
            }
        } else {
            if (commentAdapter.getItemCount() > 0) {
                noComment.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.VISIBLE);
            } else {
                recyclerViewComment.setVisibility(View.GONE);
                noComment.setVisibility(View.VISIBLE);
            }
        }
        // The visibility check runs 100 ms later instead of at once, and pageNum is advanced even
        // when the page was empty.
        llCommentContainer.postDelayed(this::updateCommentLayout, 100L);
        pageNum += 1;
    }

    @Override
    public void handleNormalChildComments(CommentListResult normalCommentResult) {

    }

    /**
     * 更新评论点赞信息
     */
    private void updateCommentPraise(String commentId, int praiseNum, int praiseState) {
        // Each item whose id matches is updated; the inner index i is mapped through the wrapper
        // because header rows shift its positions.
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            CommentBean resultBean = (CommentBean) commentAdapter.getItems().get(i);
            if (TextUtils.equals(resultBean.getId(), commentId)) {
                resultBean.setIsPraise(praiseState);
                resultBean.setPraiseNum(praiseNum);
                commentLoadMoreAdapter.notifyItemChanged(commentLoadMoreAdapter.getAdapterPosition(false, i), 1);//使用payloads局部刷新
            }
        }
    }

    /**
     * Errors are routed by the failing logic class name, compared without case: a detail failure
     * turns the empty layout into a network error with retry, collect, comment and praise failures
     * show the message, a comment-list failure shows the "no comments" label, and a related-list
     * failure hides that section.
     */
    @Override
    public void handleError(boolean isLoadMore, String logicName, int errorType, String message) {
        if (logicName.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(logicName) || CancelCollectLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.show(message);
        } else if (AddCommentLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.show(message);
        } else if (logicName.equalsIgnoreCase(NewsAddPraiseLogic.class.getName()) || logicName.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.show(message);
        } else if (logicName.equalsIgnoreCase(RequestCommentListLogic.class.getName())) {
            noComment.setVisibility(View.VISIBLE);
        } else if (logicName.equalsIgnoreCase(GetRelatedRecomListLogic.class.getName())) {
            tvRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleErrorMsg(int errorType, String message) {
        ToastUtils.show(message);
    }

    /**
     * Needs articleDetail set; the collect and cancel results set both the bottom bar and the
     * detail so later reads agree.
     */
    @Override
    public void handleAddCollect(CommonResponse dataBean) {
        mBottomBar.setIsCollect(1);
        articleDetail.setIsCollect(1);

        ToastUtils.show(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
        EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, 16));
    }

    @Override
    public void handleCancelCollect(CommonResponse dataBean) {
        mBottomBar.setIsCollect(0);
        articleDetail.setIsCollect(0);

        ToastUtils.show(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(contentId));
    }

    @Override
    public void handleAddPraise(NewsPraiseBean dataBean) {
        updatePraiseState(1, true);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean dataBean) {
        updatePraiseState(0, false);
    }

    @Override
    public void handleFollowMedia(CommonResponse response) {
        follow_btn.setFollowed(true);
    }

    @Override
    public void handleDelMedia(CommonResponse response) {
        follow_btn.setFollowed(false);
    }

    /**
     * Applies only to the media shown in this article's header. When this activity is on top its
     * own follow result already reached handleFollowMedia, so the event is ignored; otherwise the
     * follow state is read from the local database, followed meaning a row exists for the media
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (articleDetail != null && articleDetail.getMediaInfoApiVo() != null && TextUtils.equals(articleDetail.getMediaInfoApiVo().getMediaId(), event.getMediaId())) {
            if (isTopActivity()) {
                return;
            }
            MediaFollowDao pwdVerDao = AppDataBase.getInstance(context).getLivePwdVerDao();
            boolean isSubscribe = pwdVerDao.findById(event.getMediaId()) != null;
            follow_btn.setFollowed(isSubscribe);
        }
    }

    @Override
    public void handleRelatedContent(NewsContentResult relatedContentResult) {
        showRelatedNews(relatedContentResult.getList());
    }

    /**
     * Share and follow need articleDetail, and follow also needs a logged-in user and media info.
     * Follow or unfollow is chosen from the subscribe flag as loaded with the detail, and the
     * button changes only when handleFollowMedia or handleDelMedia runs.
     */
    @OnClick({R.id.left_btn, R.id.iv_audio_detail_share, R.id.follow_btn})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_btn) {
            onBackPressed();
        } else if (R.id.iv_audio_detail_share == viewId) {
            if (articleDetail == null) {
                return;
            }
            handleShare();
        } else if (R.id.follow_btn == viewId) {
            if (NewsRouter.isNotLoggedIn()) {
                return;
            }
            if (articleDetail == null) {
                return;
            }
            if (articleDetail.getMediaInfoApiVo() == null) {
                return;
            }
            MediaPGCDetailData mediaData = articleDetail.getMediaInfoApiVo();
            FollowMediaParams params = new FollowMediaParams();
            params.mediaId = mediaData.getMediaId();
            params.userId = UserInfoManager.getInstance().getUserId();
            if (mediaData.getIsSubScribe() == 0) {
                presenter.requestFollowMedia(params);
            } else {
                presenter.requestDelMedia(params);
            }
            StatisticsUtils.trackFollow(mediaData.getIsSubScribe() == 0, 1, mediaData.getMediaId());
        }
    }

    /**
     * Comment praise changes made on other screens are applied to this list through the same path
     * as this screen's own results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    /**
     * Also rerun by onNewIntent. The order matters: the empty layout shows loading, the ARouter
     * injection fills contentId and contentType from the current intent, initRelatedNews also
     * creates the comment views and manager, loadFromIntent may override the ids and starts the
     * requests, and only then is paging wired up.
     */
    @Override
    protected void initView2() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        ARouter.getInstance().inject(this);
        presenter.setContentType(1);

        initRelatedNews();
        loadFromIntent();
        initRefresh();

        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2));

        emptyView.setOnLayoutClickListener(this::onEmptyViewRetry);
        mBottomBar.setBottomClickListener(new BottomBar.BottomClickListener() {
            @Override
            public void addCommentListener(String comment) {
                if (articleDetail == null) {
                    return;
                }
                submitComment("", comment, "");
            }

            @Override
            public void skipToCommentList() {

            }

            @Override
            public void share() {
                if (articleDetail == null) {
                    return;
                }
                handleShare();
            }

            @Override
            public void collectClickListener(int newsState) {
                if (articleDetail == null) {
                    return;
                }
                if (newsState == 0) {
                    presenter.addCollect(addCollectParams);
                    StatisticsUtils.trackCollect(buildPageInfo());
                } else {
                    presenter.cancelCollect(cancelCollectParams);
                }

                // Track collect event
                if (articleDetail != null) {
                    AnalyticsManager.getInstance().trackCollect(
                            newsState == 0,
                            articleDetail.getId(),
                            articleDetail.getTitle(),
                            articleDetail.getUrl(),
                            articleDetail.getChannelId(),
                            articleDetail.getChannelName());
                }
            }

            @Override
            public void commentIconListener() {
                if (articleDetail == null) {
                    return;
                }
                // The comment screen gets the local commentCount, which can be higher than the
                // detail's count after comments were added here.
                openCommentList();
            }

            @Override
            public void praiseClickListener(int praiseState) {
                if (articleDetail == null) {
                    return;
                }
                praiseArticle(praiseState);
            }
        });
    }

    /**
     * Before the detail loads this returns an empty PageInfoBean, so statistics sent early, such
     * as on exit from a page that never loaded, carry no article fields.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (articleDetail != null) {
            pageInfoBean.setChannelId(articleDetail.getChannelId());
            pageInfoBean.setId(articleDetail.getId());
            pageInfoBean.setTitle(articleDetail.getTitle());
            pageInfoBean.setUrl(articleDetail.getUrl());
            pageInfoBean.setPublishTime(articleDetail.getPublishTime());
            pageInfoBean.setContentType(articleDetail.getContentType());
            pageInfoBean.setSourceName(AppConstants.emptyString);
        }
        return pageInfoBean;
    }

    /**
     * On the first load and after onNewIntent articleDetail is still null here, so requestComments
     * only shows the "no comments" state; the first real comment request comes from
     * refreshBottomBar once the detail arrives.
     */
    private void requestNewsDetail() {
        NewsDetailParams contentdetailParams = new NewsDetailParams();
        contentdetailParams.setId(contentId);
        contentdetailParams.setContentType(contentType);
        presenter.requestNewsDetailResult(contentdetailParams);
        requestComments();
    }

    /**
     * pageNum and pageSize are inherited fields; the page number used is whatever
     * handleNormalComments last advanced it to.
     */
    private void requestComments() {
        // 详情未加载或评论已屏蔽
        if (articleDetail == null || articleDetail.getIsShield() != 0) {
            noComment.setVisibility(View.VISIBLE);
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            recyclerViewComment.setVisibility(View.GONE);

            if (llCommentContainer != null && articleDetail != null) {
                // The same rule as updateCommentLayout, applied at once: hidden only when comments
                // are closed and shielded.
                llCommentContainer.setVisibility(articleDetail.getIsComment() == 0 && articleDetail.getIsShield() == 1 ? View.GONE : View.VISIBLE);
            }
        } else {
            GetFirstCommentListParams commentlist = new GetFirstCommentListParams();
            commentlist.setId(contentId);
            commentlist.setPageNum(pageNum);
            commentlist.setPageSize(pageSize);
            commentManager.requestNormalComments(commentlist);
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * A parcelled item overrides the injected ids before initParams copies them. Without an item,
     * without a play URL or for paid content (payAmount above 0) the screen keeps loading until
     * the detail arrives; otherwise the title, time and player are filled from list data first.
     * Both paths request the detail.
     */
    private void loadFromIntent() {
        NewsArticleBean articleBean = null;
        newsItemBean = getIntent().getParcelableExtra("newsItemBean");
        if (newsItemBean != null) {
            articleBean = newsItemBean.getArticleBean();
            contentId = newsItemBean.getId();
            contentType = newsItemBean.getContentType();
        }

        initParams();

        if (newsItemBean == null
                || articleBean == null
                || TextUtils.isEmpty(articleBean.getPlayUrl())
                || articleBean.getPayAmount() > 0.0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestNewsDetail();
            return;
        }

        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        tvTitle.setText(TextFormatUtils.formatText(articleBean.getLongTitle()));

        String origin = articleBean.getSourceName();
        String time = DateUtils.formatDate(articleBean.getPublishTime(), "yyyy-MM-dd HH:mm:ss");
        // The source and time are joined by two spaces, so "City News" gives "City News  "
        // followed by the time, and an empty source shows the time alone.
        String text = !TextUtils.isEmpty(origin) ? (origin + "  " + time) : time;
        tvTime.setText(text);

        // The partial detail carries only cover, video path, duration and channel id; the full
        // detail replaces none of the player setup because videoPreloaded is set next.
        ArticleDetailResult articleDetailResult = new ArticleDetailResult();
        articleDetailResult.setMCoverImg_s(articleBean.getCoverImg_s());
        articleDetailResult.setMoVideoPath(articleBean.getPlayUrl());
        articleDetailResult.setDuration(articleBean.getDuration());
        articleDetailResult.setChannelId(articleBean.getChannelId());
        setupVideoPlayer(articleDetailResult);
        videoPreloaded = true;

        requestNewsDetail();
    }

    /**
     * Launches with contentType 4; the injector reads contentId and contentType back out of these
     * extras.
     */
    public static void startAction(Context context, String webUrl, String id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("contentId", id);
        intent.putExtra("contentType", 4);
        context.startActivity(intent);
    }

    /**
     * getSimpleName gives the runtime class's name, so a subclass would get its own play tag.
     */
    private String getClassTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Records in onPause whether any video was playing, so onResume resumes only what the pause
     * stopped.
     */
    private boolean wasPlayingBeforePause = false;

    /**
     * Pauses the shared player only when it is playing and tagged for this page, so a video from
     * another screen or the floating window keeps going; the advert video pauses too, and
     * page-stay tracking closes with false.
     */
    @Override
    public void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager curPlay = VideoManager.getInstance();
        wasPlayingBeforePause = curPlay.isPlaying();
        if (wasPlayingBeforePause && curPlay.getPlayTag().equals(getPlayTag())) {
            VideoManager.pauseVideo();
        }
        viewAdvert.pauseVideo();

        if (articleDetail != null) {
            AnalyticsManager.getInstance().trackPageStay(
                    false,
                    articleDetail.getId(),
                    articleDetail.getTitle(),
                    articleDetail.getUrl(),
                    articleDetail.getChannelId(),
                    articleDetail.getChannelName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when playback was running at pause time and the shared player still belongs
        // to this page.
        if (wasPlayingBeforePause && VideoManager.getInstance().getPlayTag().equals(getPlayTag())) {
            VideoManager.resumeVideo();
        }
        viewAdvert.resumeVideo();

        if (articleDetail != null) {
            AnalyticsManager.getInstance().trackPageStay(
                    true,
                    articleDetail.getId(),
                    articleDetail.getTitle(),
                    articleDetail.getUrl(),
                    articleDetail.getChannelId(),
                    articleDetail.getChannelName());
        }
    }

    /**
     * VideoManager gets the first chance to consume back; if it does not, the page's video is
     * released unless the floating window is showing, since the float keeps playing after this
     * activity closes.
     */
    @Override
    public void onBackPressed() {
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        if (!FloatWindowUtils.isShowing()) {
            if (TextUtils.equals(VideoManager.getInstance().getPlayTag(), getClassTag())) {
                VideoManager.releaseVideo();
            }
        }
        super.onBackPressed();
    }

    protected String getPlayTag() {
        return getClassTag();
    }

    @Override
    public void setPresenter(DetailWrapper.Presenter presenter) {
        this.presenter = (NewsDetailPresenter) presenter;
    }

    /**
     * 请求相关推荐新闻
     */
    private void requestRelatedNews() {
        if (articleDetail.getRelateNews() != null && !articleDetail.getRelateNews().isEmpty()) {
            showRelatedNews(articleDetail.getRelateNews());
        } else {
            GetRelatedRecomListParams params = new GetRelatedRecomListParams();
            params.setSiteId(AppThemeInstance.getInstance().getAppTheme().getSiteId());
            params.setKeyword("");
            params.setDeviceId(DeviceIdUtils.getDeviceId());
            params.setSize(5);
            params.setUserId(UserInfoManager.getInstance().getUserId());
            params.setContentId(contentId);
            presenter.requestRelatedContent(params);
        }
    }

    /**
     * 打开评论列表
     */
    private void openCommentList() {
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setArticleDetailResult(articleDetail);
        commentActionBean.setId(articleDetail.getId());
        commentActionBean.setIsComment(articleDetail.getIsComment());
        commentActionBean.setIsShield(articleDetail.getIsShield());
        commentActionBean.setCommentTotal(commentCount);
        NewsRouter.openNewsComments(commentActionBean, activity, buildPageInfo());
    }

    /**
     * Null or empty input hides both the header and the list; otherwise the items replace whatever
     * was shown.
     */
    private void showRelatedNews(List<NewsItemBean> items) {
        if (items != null && items.size() > 0) {
            tvRelatedContent.setVisibility(View.VISIBLE);
            recyclerviewAbout.setVisibility(View.VISIBLE);
            relatedNewsAdapter.updateItems(true, items);
        } else {
            tvRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the screen from the server detail. A media header is shown when mediaContent is "1",
     * moving the time under the media name and hiding the follow button for the user's own media;
     * otherwise the source and time go in the time label. commentCount is set before
     * refreshBottomBar, whose requestComments now passes the null check and asks for the first
     * comment page.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult resultBeans) {
        articleDetail = resultBeans.getArticleDetailResult();
        if (newsItemBean != null) {
            // The list item's channel name replaces the server's, so analytics from this page use
            // the channel the user came from.
            articleDetail.setChannelName(newsItemBean.getChannelName());
        }
        String time = DateUtils.formatDate(articleDetail.getPublishTime(), "yyyy-MM-dd HH:mm:ss");
        //以下展示专用作者信息
        final MediaPGCDetailData mediaInfo = articleDetail.getMediaInfoApiVo();
        if (mediaInfo != null && TextUtils.equals(mediaInfo.getMediaContent(), "1")) {
            ll_subscribe_info.setVisibility(View.VISIBLE);
            ll_subscribe_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsRouter.openMediaById(mediaInfo.getMediaId());
                }
            });
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, iv_subscribe_logo, mediaInfo.getMediaLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            tv_subscribe_name.setText(mediaInfo.getMediaName());
            tv_subscribe_sign.setText(time);
            tvTime.setVisibility(View.GONE);
            //自己的用户栏目不允许关注
            if (!UserInfoManager.getInstance().containsMediaId(mediaInfo.getMediaId())) {
                follow_btn.setVisibility(View.VISIBLE);
                follow_btn.setFollowed(mediaInfo.getIsSubScribe() == 1);
            } else {
                follow_btn.setVisibility(View.GONE);
            }
        } else {
            //初始化原来位置的作者显示
            String origin = articleDetail.getSourceName();
            String text = !TextUtils.isEmpty(origin) ? (origin + "  " + time) : time;
            tvTime.setText(text);
        }
        commentCount = articleDetail.getCommentCount();

        mBottomBar.setCommentInfo(commentCount, false, articleDetail.getIsShield(), articleDetail.getIsComment());
        initReporters();
        requestRelatedNews();

        tvTitle.setText(articleDetail.getLongTitle());
        if (!TextUtils.isEmpty(articleDetail.getDescription())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(articleDetail.getDescription());
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        // tally is split on commas with no trimming, so the tag shows only when an entry exactly
        // equals the localized "original" string and the build is not the main edition:
        // "news,<original>" matches, but a leading space on that entry would not.
        String tally = articleDetail.getTally();
        if (!SiteFeatureUtils.isMainEdition()
                && !TextUtils.isEmpty(tally)
                && Arrays.asList(tally.split(",")).contains(getString(R.string.original))) {
            tvOriginalTag.setTextColor(AppThemeInstance.getInstance().getThemeColorInt());
            tvOriginalTag.setVisibility(View.VISIBLE);
        } else {
            tvOriginalTag.setVisibility(View.GONE);
        }

        viewAdvert.setAdvertData(AdvertManager.getInstance().getContentDetailAdvert(articleDetail.getChannelId()));
        if (!videoPreloaded) {
            // 播放器未用列表数据预先设置时，在此设置
            setupVideoPlayer(articleDetail);
        }

        // Paid content (payAmount above 0) hides the share icon.
        if (articleDetail.getPayAmount() > 0.0) {
            iv_audio_detail_share.setVisibility(View.GONE);
        } else {
            iv_audio_detail_share.setVisibility(View.VISIBLE);
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mBottomBar.setPraiseInfo(articleDetail.getPraiseCount(), articleDetail.getIsPraise(), articleDetail.getOpenPraise());
        refreshBottomBar();
        reportPageStats();

        if (articleDetail != null) {
            AnalyticsManager.getInstance().trackPageStay(
                    true,
                    articleDetail.getId(),
                    articleDetail.getTitle(),
                    articleDetail.getUrl(),
                    articleDetail.getChannelId(),
                    articleDetail.getChannelName());
        }

        NewsItemBean bean = new NewsItemBean(articleDetail.getId(), articleDetail.getContentType());
        NewsPropertiesUtils.onNewsClick(bean);
    }

    /**
     * 刷新底部bottombar
     */
    private void refreshBottomBar() {
        // Needs articleDetail set; the comment request is issued from here, after articleDetail
        // has been stored.
        mBottomBar.setIsCollect(articleDetail.getIsCollect());
        mBottomBar.setCommentNum(commentCount);
        requestComments();
        toggleSoftInput(false);
    }

    /**
     * Paging and refresh indicators are closed so the list can load again, and the list or "no
     * comments" label shows depending on whether items already exist.
     */
    @Override
    public void handleRequestError(String message, int errorType) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.show(message);
        if (commentAdapter.getItemCount() > 0) {
            noComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        } else {
            recyclerViewComment.setVisibility(View.GONE);
            noComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs articleDetail set; both callers return early when it is null.
     */
    public void handleShare() {
        ShareInfo shareInfo = ShareInfo.getShareInfo(articleDetail);
        ShareHelper.getInstance().showShareWithFlag(this, shareInfo, false);
    }

    @Override
    protected String getStatusBarColorHex() {
        return "#000000";
    }

    /**
     * The activity is reused for a new item: page, detail and preload flag are reset and initView2
     * runs again, re-injecting ids from the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pageNum = 1;
        articleDetail = null;
        videoPreloaded = false;
        initView2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10002 for request 10001 with data is handled. The returned total replaces
        // the local and detail counts, and when a comment comes back its children, child count and
        // praise state are copied into each matching list item. articleDetail must be non-null
        // here.
        if (10001 == requestCode) {
            if (10002 == resultCode && data != null) {
                CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");

                if (commentActionBean == null) {
                    return;
                }

                commentCount = commentActionBean.getCommentTotal();
                articleDetail.setCommentCount(commentCount);
                mBottomBar.setCommentNum(commentCount);

                CommentBean commentBean = commentActionBean.getCommentBean();
                if (commentBean == null) {
                    return;
                }

                if (commentAdapter != null && commentAdapter.getItems().size() > 0) {
                    for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                        CommentBean itemComment = (CommentBean) commentAdapter.getItems().get(i);
                        if (TextUtils.equals(itemComment.getId(), commentBean.getId())) {
                            itemComment.setList(commentBean.getList());
                            itemComment.setChildNum(commentBean.getChildNum());
                            itemComment.setIsPraise(commentBean.getIsPraise());
                            itemComment.setPraiseNum(commentBean.getPraiseNum());
                            commentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Exit statistics use buildPageInfo, which is empty if the detail never loaded; the page's
     * video is released unless the floating window holds it, and the comment manager is destroyed
     * and cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Track page exit
        StatisticsUtils.trackPageExit(buildPageInfo(), 1.0, enterTime);

        if (!FloatWindowUtils.isShowing()) {
            if (TextUtils.equals(VideoManager.getInstance().getPlayTag(), getClassTag())) {
                VideoManager.releaseVideo();
            }
        }
        if (commentManager != null) {
            commentManager.destroy();
            commentManager = null;
        }
    }
}
