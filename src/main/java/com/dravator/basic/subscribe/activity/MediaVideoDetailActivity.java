/*
 * Shows one media-account video item: the player, author header, description, related and topic
 * lists, a reward area and a paged comment list. initView2 injects the intent extras, builds the
 * lists and CommentManager, and asks the presenter for the detail. handleContentDetail then
 * replaces mediaBean with the response and fills every section, including the first comment
 * request. User actions go to the presenter or CommentManager, and their results return through
 * the View and listener callbacks, which update mediaBean and the views. Comment paging uses the
 * inherited pageNum, advanced after each page response, and playback runs in the shared
 * VideoManager, matched to this page by a class-name play tag.
 */
package com.dravator.basic.subscribe.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.utils.pay.PayController;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.dao.MediaFollowDao;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.RwdUserBean;
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 媒体号视频详情
 */
@Route(path = "/subscribe/videoDetailActivity")
public class MediaVideoDetailActivity extends BaseActivity<MediaContentDetailPresenter> implements MediaContentDetailWrapper.View, CommentManager.MAddCommentListener, CommentManager.MCommentListener, CommentManager.PraiseListener, OnRefreshLoadMoreListener {

    @BindView(R.id.scrollView)
    CustomerScrollView scrollView;
    @BindView(R.id.video_player)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.iv_audio_detail_share)
    ImageView iv_audio_detail_share;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    FolderTextView tvDesc;
    /**
     * 相关文章
     */
    @BindView(R.id.rlRelatedContent)
    RelativeLayout rlRelatedContent;
    @BindView(R.id.rlSpecialLayout)
    RelativeLayout rlSpecialLayout;
    @BindView(R.id.recyclerviewAbout)
    LRecyclerView recyclerviewAbout;
    @BindView(R.id.recyclerViewTopic)
    LRecyclerView recyclerViewTopic;
    /*******************
     * 评论相关
     ********************/
    /**
     * 评论列表容器
     **/
    @BindView(R.id.llCommentContainer)
    LinearLayout llCommentContainer;
    @BindView(R.id.recyclerViewComment)
    LRecyclerView recyclerViewComment;
    /**
     * 评论加载更多
     **/
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvNoComment)
    TextView tvNoComment;

    @BindView(R.id.emptyView)
    EmptyLayout emptyView;

    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.ll_subscribe_info)
    LinearLayout ll_subscribe_info;
    @BindView(R.id.iv_subscribe_logo)
    ImageView iv_subscribe_logo;
    @BindView(R.id.iv_v_logo)
    ImageView mIvVipLogo;
    @BindView(R.id.tv_subscribe_name)
    TextView tv_subscribe_name;
    @BindView(R.id.tv_subscribe_sign)
    TextView tv_subscribe_sign;
    /**
     * Created only in setupRewardView for a rewardable item, so it stays null otherwise; the
     * reward click and onDestroy both check it.
     */
    private PayController rewardHelper;
    /**
     * Set first from the intent extra, then replaced by the server response in
     * handleContentDetail; several handlers dereference it directly, so they rely on a bean being
     * present.
     */
    @Autowired(name = "live_media_bean")
    MediaBean mediaBean;
    /**
     * 底部TitleBar
     **/
    @BindView(R.id.mBottomBar)
    BottomBar mBottomBar;
    @BindView(R.id.left_btn)
    ImageButton left_btn;

    /**
     * 关注 作者
     **/
    @BindView(R.id.follow_btn)
    FollowButton follow_btn;
    @BindView(R.id.rl_reward)
    RelativeLayout rl_reward;
    @BindView(R.id.appreciates_layout)
    AppreciatesLayout appreciates_layout;
    @BindView(R.id.appreciates_tv)
    TextView appreciates_tv;
    @BindView(R.id.base_appreciates_layout)
    LinearLayout base_appreciates_layout;
    @BindView(R.id.lottie_animation_view)
    LottieAnimationView lottieAnimationView;
    private CommentAdapter2 commentListAdapter;
    private CommentManager commentManager;
    private LRecyclerViewAdapter aboutWrapperAdapter;
    private LRecyclerViewAdapter topicWrapperAdapter;
    private LRecyclerViewAdapter commentWrapperAdapter;
    private NewsListAdapter aboutListAdapter;
    private NewsListAdapter topicListAdapter;
    /**
     * Recorded in onPause so that onResume resumes only playback that was running when the page
     * went to the background.
     */
    private boolean wasPlayingOnPause = false;
    //是不是回复 二级评论
    private boolean isReplyToChild;
    /**
     * Keeps the video integral to at most one request per activity instance, on the first prepare
     * callback.
     */
    private boolean isPreparedReported;
    /**
     * Count shown on the bottom bar: seeded from the detail, raised by one for each child reply,
     * overwritten by the comment screen's result and passed to the comment screens.
     */
    private int commentTotal;
    /**
     * One divider instance, added to both the related and the topic list.
     */
    private com.github.jdsjlzx.ItemDecoration.DividerDecoration listDecoration;
    /**
     * Passed through unchanged as setCId in the detail request.
     */
    @Autowired(name = "cId")
    String cId;


    @OnClick({R.id.left_btn, R.id.follow_btn, R.id.iv_subscribe_logo, R.id.tv_reward, R.id.iv_audio_detail_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            onBackPressed();
        } else if (R.id.follow_btn == view.getId()) {
            if (NewsRouter.isNotLoggedIn()) {
                return;
            }
            if (mediaBean == null) {
                return;
            }
            FollowMediaParams followMediaParams = new FollowMediaParams();
            followMediaParams.mediaId = mediaBean.getMediaId();
            followMediaParams.userId = UserInfoManager.getInstance().getUserId();
            // Follow state flips locally before the request returns; handleFollowMedia and
            // handleDelMedia set it again and update the button when the server answers.
            if (mediaBean.getIsSubScribe() == 0) {
                presenter.requestFollowMedia(followMediaParams);
                mediaBean.setIsSubScribe(1);
            } else {
                mediaBean.setIsSubScribe(0);
                presenter.requestDelMedia(followMediaParams);
            }
            // Read after the flip, so the first argument is true when this click unfollowed the
            // account.
            StatisticsUtils.trackFollow(mediaBean.getIsSubScribe() == 0, 1, mediaBean.getMediaId());
        } else if (R.id.iv_subscribe_logo == view.getId()) {
            NewsRouter.openMediaWithType(mediaBean.getMediaId(), mediaBean.getSourceType());
        } else if (view.getId() == R.id.tv_reward) {
            // Does nothing until setupRewardView has run for an item that allows rewards.
            if (rewardHelper != null) {
                rewardHelper.onRewardClick();
            }
        } else if (R.id.iv_audio_detail_share == view.getId()) {
            if (mediaBean == null) return;
            handleShare();
        }
    }

    @Override
    protected String getStatusBarColorHex() {
        return "#000000";
    }

    @Override
    protected void initView2() {
        // The loading layout stays until handleContentDetail hides it or handleError switches to
        // the network error layout.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // This must run before requestContentDetail, which reads mediaBean.getId() and cId from
        // the "live_media_bean" and "cId" intent extras. A missing bean extra leaves mediaBean
        // null there.
        ARouter.getInstance().inject(this);
        // The lists and CommentManager must exist before any response arrives, because
        // handleContentDetail and the comment callbacks fill them.
        initLists();
        requestContentDetail();
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2));
        // Tapping the empty layout resets paging and repeats the detail request, which reloads
        // comments once it succeeds.
        emptyView.setOnLayoutClickListener(this::onEmptyRetry);

        mBottomBar.setBottomClickListener(new BottomBar.BottomClickListener() {
            @Override
            public void collectClickListener(int type) {
                MediaAddCollectParams addCollectParams = new MediaAddCollectParams();
                addCollectParams.setUserId(UserInfoManager.getInstance().getUserId());
                addCollectParams.setContentId(mediaBean.getId());
                addCollectParams.setMediaId(mediaBean.getMediaId());
                // type 0 means not yet collected, so it adds; any other value removes. The bar's
                // collect state changes only later, in handleAddCollect or handleDelCollect.
                if (type == 0) {
                    StatisticsUtils.trackCollect(buildPageInfo());
                    presenter.mediaAddCollect(addCollectParams);
                } else {
                    presenter.mediaDelCollect(addCollectParams);
                }
                if (mediaBean != null) {
                    AnalyticsManager.getInstance().trackCollect(type == 0, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
                }
            }

            @Override
            public void commentIconListener() {
                if (mediaBean == null) return;

                // Opens the separate comment list screen with the current total and the fuller
                // page info.
                openCommentList();
            }

            @Override
            public void skipToCommentList() {

            }

            @Override
            public void addCommentListener(String comment) {
                // A comment from the bottom bar is always first-level, so the reply flag is
                // cleared and both reply ids are empty strings.
                isReplyToChild = false;
                submitComment("", comment, "");
            }


            @Override
            public void praiseClickListener(int type) {
                // type is the current praise flag; togglePraise removes the praise when it is 1
                // and adds one otherwise.
                MediaVideoDetailActivity.this.togglePraise(type);
            }

            @Override
            public void share() {
                if (mediaBean == null) return;

                handleShare();
            }


        });
        // This activity serves both pull-to-refresh, which restarts at page 1, and load-more,
        // which asks for the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 媒体号关注 通知处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent mediaFollowEvent) {
        // Runs on the main thread for each MediaFollowEvent; events for another media account are
        // skipped, and so is any event while isTopActivity() returns true.
        if (mediaBean == null) {
            return;
        }
        if (!TextUtils.equals(mediaBean.getMediaId(), mediaFollowEvent.getMediaId())) {
            return;
        }
        if (isTopActivity()) {
            return;
        }
        // The state comes from the local follow table rather than from the event: a row with this
        // media id means followed.
        MediaFollowDao mediaFollowDao = AppDataBase.getInstance(context).getLivePwdVerDao();
        follow_btn.setFollowed(mediaFollowDao.findById(mediaFollowEvent.getMediaId()) != null);
    }

    private void onEmptyRetry(View view) {
        // Paging restarts so the comments loaded after the new detail begin at page 1.
        pageNum = 1;
        requestContentDetail();

    }

    private void onAboutItemClick(int itemPosition, Object item, View view) {
        NewsRouter.openNewsItem(context, (NewsItemBean) item);
    }

    private void onTopicItemClick(int itemPosition, Object item, View view) {
        NewsRouter.openNewsItem(context, (NewsItemBean) item);
    }

    private void onCommentItemClick(BaseClickAdapter adapter, View view, int position) {
        // Each row is a first-level comment; the clicked view id chooses between replying, opening
        // its replies and praising it.
        MNewsCommentResponse newsCommentResponse = (MNewsCommentResponse) commentListAdapter.getItems().get(position);
        if (R.id.iv_comment_action == view.getId()) {
            // The flag must be set before the dialog submits, because submitComment reads it;
            // reply id and first-comment id are both this row's id, so the reply goes directly
            // under it.
            isReplyToChild = true;
            showReplyDialog(newsCommentResponse.getUserName(), newsCommentResponse.getId(), newsCommentResponse.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            //跳转到二级评论详情页
            CommentActionBean commentActionBean = new CommentActionBean();
            commentActionBean.setPosition(position);
            commentActionBean.setMediaBean(mediaBean);
            commentActionBean.setCommentTotal(commentTotal);
            commentActionBean.setMNewsCommentResponse(newsCommentResponse);
            // The reply detail screen gets the row position, the bean, the current total and the
            // clicked comment.
            NewsRouter.openCommentsDetail(commentActionBean, activity, buildPageInfo());
        } else if (R.id.tv_comment_praise == view.getId()) {
            MCommentPraiseParams praiseParams = new MCommentPraiseParams();
            praiseParams.setLevel(newsCommentResponse.getLevel());
            praiseParams.setId(newsCommentResponse.getId());
            // isPraise 0 means not yet praised, so the click adds; praiseSuccess or
            // delPraiseSuccess updates the row once the request succeeds.
            if (newsCommentResponse.getIsPraise() == 0) {
                commentManager.setMCommentPraise(true, praiseParams);
            } else {
                commentManager.setMCommentPraise(false, praiseParams);
            }
        }

    }


    private void onReplySubmit(String replyId, String firstCommentId, View view, String comment) {
        // Reorders the dialog's values into submitComment's order of reply id, text, first-comment
        // id.
        submitComment(replyId, comment, firstCommentId);
    }

    /**
     * isPraise adjusts the count through addPraise; praiseFlag is the 0/1 flag shown on the bottom
     * bar.
     */
    private void updatePraiseState(boolean isPraise, int praiseFlag) {
        // Called only from the add and delete praise response handlers, so the count and flag
        // change after the server accepted the action.
        mediaBean.addPraise(isPraise);
        mediaBean.setIsPraise(praiseFlag);
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), praiseFlag, mediaBean.getOpenPraise());
    }

    private void showRewardUsers() {
        // The section shows for any loaded bean; the avatar row and supporter text appear only
        // when the reward user list has entries.
        if (mediaBean != null) {
            rl_reward.setVisibility(View.VISIBLE);
            if (mediaBean.getRwdUserList() != null && mediaBean.getRwdUserList().size() > 0) {
                base_appreciates_layout.setVisibility(View.VISIBLE);
                List<String> urls = new ArrayList<>();
                for (RwdUserBean user : mediaBean.getRwdUserList()) {
                    urls.add(user.getHeadImg());
                }

                appreciates_layout.setUrls(urls);
                int rwdTotal = mediaBean.getRewardCount();
                String rwdText;
                // Above 10000 the count is shown in units of 10000 with one decimal: 12345 gives
                // format(1.2345), which is "1.2", plus the suffix; exactly 10000 takes the else
                // branch and shows "10000" plus its suffix.
                if (rwdTotal > 10000) {
                    rwdText = format((double) (rwdTotal / 10000.0)) + "万人已支持";
                } else {
                    rwdText = rwdTotal + "人已支持";
                }
                appreciates_tv.setText(rwdText);
            }
        }
    }

    private void showReplyDialog(String userName, String replyId, String commentId) {
        ReplyDialog replyDialog = new ReplyDialog(context, userName);
        // replyId and commentId are captured by the lambda, so each dialog submits against the
        // comment it was opened from.
        replyDialog.setReplyListener((view, comment) -> MediaVideoDetailActivity.this.onReplySubmit(replyId, commentId, view, comment));
        replyDialog.show();
    }

    private void togglePraise(int praise) {
        // praise is the current flag: 1 asks the presenter to remove the praise, anything else
        // adds one. The bar changes only in handleAddPraise or handleDelPraise; the animation and
        // integral event fire at click time, only for adds.
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(mediaBean.getId());
        params.setUserId(UserInfoManager.getInstance().getUserId());
        if (praise == 1) {
            presenter.mediaDelPraise(params);
        } else {
            presenter.mediaAddPraise(params);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));

            if (mediaBean != null) {
                AnalyticsManager.getInstance().trackNewsPraise(mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
            }
        }
        // The first argument is true for an add and false for a removal.
        StatisticsUtils.trackPraise(praise != 1, buildPageInfo());
    }

    private void submitComment(String replyId, String comment, String firstCommentId) {

        // Checks run in order: no login opens the login page and drops the text, no bound phone
        // opens phone binding, empty text shows a prompt; only then does CommentManager send the
        // request.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(activity);
        } else {
            if (!UserInfoManager.getInstance().isPhoneBound()) {
                ARouter.getInstance().build("/me/bindPhone").navigation();
                return;
            }
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.showToast(getString(R.string.comment_empty_prompt));
            } else {
                // For a child comment, replyId and firstCommentId come from the dialog that was
                // opened on a row.
                if (isReplyToChild) {
                    MAddChildCommentParams addChildCommentParams = new MAddChildCommentParams();
                    addChildCommentParams.setContent(comment);
                    addChildCommentParams.setContentId(mediaBean.getId());
                    addChildCommentParams.setReplyId(replyId);
                    addChildCommentParams.setFirstCommentId(firstCommentId);
                    commentManager.addMChildComment(addChildCommentParams);
                } else {
                    MAddFirstCommentParams addFirstCommentParams = new MAddFirstCommentParams();
                    addFirstCommentParams.setContent(comment);
                    addFirstCommentParams.setContentId(mediaBean.getId());
                    commentManager.addMComment(addFirstCommentParams);
                }
                StatisticsUtils.trackComment(buildPageInfo());
                if (mediaBean != null) {
                    AnalyticsManager.getInstance().trackCommentWithSource(mediaBean.getId(), mediaBean.getChannelId(), mediaBean.getChannelName(), mediaBean.getTitle(), mediaBean.getUrl());
                }
            }
        }
    }

    private void updateCommentPraise(String commentId, int praiseCount, int isPraise) {
        // Every row whose id matches gets the new flag and count; the inner index is mapped to the
        // wrapper adapter's position before notifying, and payload 2 is handed to the adapter's
        // bind for a partial update.
        for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
            MNewsCommentResponse newsCommentResponse = (MNewsCommentResponse) commentListAdapter.getItems().get(i);
            if (TextUtils.equals(newsCommentResponse.getId(), commentId)) {
                newsCommentResponse.setIsPraise(isPraise);
                newsCommentResponse.setPraiseNum(praiseCount);
                commentWrapperAdapter.notifyItemChanged(commentWrapperAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    private void loadComments() {
        // Without a bean, or when getIsShield() is non-zero, no request is sent: the empty text
        // shows and both indicators are finished so they stop spinning.
        if (mediaBean == null || mediaBean.getIsShield() != 0) {
            tvNoComment.setVisibility(View.VISIBLE);
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            // Requests the inherited pageNum and pageSize; the answer arrives in handleMComments,
            // a failure in handleRequestError.
            MQueryCommentsParams queryCommentsParams = new MQueryCommentsParams();
            queryCommentsParams.setId(mediaBean.getId());
            queryCommentsParams.setPageNum(pageNum);
            queryCommentsParams.setPageSize(pageSize);
            commentManager.requestMComments(queryCommentsParams);
        }
    }

    /***************
     * 获取详情数据
     **************/
    private void requestContentDetail() {
        // Reads mediaBean.getId(), so a bean from the intent or from an earlier response must be
        // present; the answer goes to handleContentDetail and a failure to handleError.
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(mediaBean.getId());
        params.setCId(cId);
        presenter.requestContentDetail(params);

    }

    private PageInfoBean buildFullPageInfo() {
        // Same fields as buildPageInfo plus the fixed channel name; used when opening the comment
        // list, and empty when mediaBean is null.
        PageInfoBean mPageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            mPageInfoBean.setContentId(mediaBean.getId());
            mPageInfoBean.setContentType(mediaBean.getContentType());
            mPageInfoBean.setTitle(mediaBean.getTitle());
            mPageInfoBean.setUrl(mediaBean.getUrl());
            mPageInfoBean.setPublishTime(mediaBean.getPublishTime());
            mPageInfoBean.setMediaId(mediaBean.getMediaId());
            mPageInfoBean.setChannelName(AppConstants.PAGE_CHANNEL_NAME);

        }
        return mPageInfoBean;
    }

    private PageInfoBean buildPageInfo() {
        // Page info for statistics and the comment screens; with a null mediaBean an empty bean is
        // returned.
        PageInfoBean mPageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            mPageInfoBean.setContentId(mediaBean.getId());
            mPageInfoBean.setUrl(mediaBean.getUrl());
            mPageInfoBean.setTitle(mediaBean.getTitle());
            mPageInfoBean.setPublishTime(mediaBean.getPublishTime());
            mPageInfoBean.setMediaId(mediaBean.getMediaId());
            mPageInfoBean.setContentType(mediaBean.getContentType());
        }
        return mPageInfoBean;
    }

    private void requestRelatedContent() {
        GetRelatedRecomListParams params = new GetRelatedRecomListParams();
        params.setSiteId(AppThemeInstance.getInstance().getSiteId());
        params.setKeyword("");
        params.setDeviceId(DeviceIdUtils.getDeviceId());
        params.setPageSize(5);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        params.setContentId(mediaBean.getId());
        presenter.requestRelatedContent(params);
    }

    private void openCommentList() {
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setMediaBean(mediaBean);
        commentActionBean.setCommentTotal(commentTotal);
        NewsRouter.openComments(commentActionBean, activity, buildFullPageInfo());
    }

    private void showRelatedContent(List<NewsItemBean> relatedContentList) {
        // Shows or hides the related section by whether the list has entries, then re-checks the
        // comment container's visibility from the bean 100 ms later.
        if (relatedContentList != null && relatedContentList.size() > 0) {
            rlRelatedContent.setVisibility(View.VISIBLE);
            recyclerviewAbout.setVisibility(View.VISIBLE);
            aboutListAdapter.updateItems(true, relatedContentList);
        } else {
            rlRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
        }
        llCommentContainer.postDelayed(() -> MediaVideoDetailActivity.this.updateCommentVisibility(), 100);
    }

    private void showTopicContent(List<NewsItemBean> topicContentList) {
        // For a non-empty list the topic RecyclerView is set up again with its adapter, divider
        // and layout manager; the adapter receives the list in both branches, even when it is
        // null.
        if (topicContentList != null && topicContentList.size() > 0) {
            rlSpecialLayout.setVisibility(View.VISIBLE);
            recyclerViewTopic.setAdapter(topicWrapperAdapter);
            recyclerViewTopic.addItemDecoration(listDecoration);
            recyclerViewTopic.setNoMore(true);
            recyclerViewTopic.setPullRefreshEnabled(false);
            recyclerViewTopic.setLayoutManager(new LinearLayoutManager(this));
        } else {
            rlSpecialLayout.setVisibility(View.GONE);
        }
        topicListAdapter.updateItems(true, topicContentList);
    }

    public String format(double f) {
        // One decimal place in the default locale's formatting, so 1.2345 becomes "1.2".
        return String.format("%.1f", f);
    }

    /***************
     * 文章打赏
     ***************/
    private void setupRewardView() {
        // Builds the PayController for this item's content type and id, then draws the current
        // supporters; called only from handleContentDetail, after mediaBean was replaced.
        rewardHelper = new PayController(this, new PayController.PayCallback() {
            @Override
            public void onCheckResult(CommonResponse result, boolean isSuccess) {
                // On a successful reward the current user's entry is put at index 0 of a copied
                // supporter list, the reward count rises by one and the section is redrawn.
                ToastUtils.showToast(MediaVideoDetailActivity.this.getResources().getString(R.string.string_appreciate_success));
                if (mediaBean != null) {
                    List<RwdUserBean> temp = new ArrayList<>();
                    if (mediaBean.getRwdUserList() != null) {
                        temp.addAll(mediaBean.getRwdUserList());
                    }
                    if (temp.size() > 0) {
                        for (int i = 0; i < temp.size(); i++) {
                            if (TextUtils.equals(UserInfoManager.getInstance().getUserId(), temp.get(i).getUserId())) {
                                temp.remove(i);
                            }
                        }
                        // With more than six entries left, the first five are kept: seven entries
                        // become five, and adding the user makes six.
                        if (temp.size() > 6) {
                            temp = temp.subList(0, 5);
                        }
                    }
                    RwdUserBean rwdUserBean = new RwdUserBean();
                    rwdUserBean.setHeadImg(UserInfoManager.getInstance().getUserInfo().getHeadimg());
                    rwdUserBean.setUserId(UserInfoManager.getInstance().getUserId());
                    temp.add(0, rwdUserBean);
                    mediaBean.setRwdUserList(temp);
                    mediaBean.setRewardCount(mediaBean.getRewardCount() + 1);
                    MediaVideoDetailActivity.this.showRewardUsers();
                }
            }

            @Override
            public void showMessage(String message, boolean isSuccess) {
                ToastUtils.showToast(message);
            }
        }, mediaBean.getContentType(), mediaBean.getId(), false);
        showRewardUsers();
    }

    private void initLists() {
        // Each list is an inner adapter wrapped in an LRecyclerViewAdapter with pull-to-refresh
        // turned off; the related and topic lists also have no more pages.
        listDecoration = ItemDecorationUtils.createListDivider(this);
        aboutListAdapter = new NewsListAdapter(context);
        aboutListAdapter.displayMode = 2;
        aboutWrapperAdapter = new LRecyclerViewAdapter(aboutListAdapter);
        recyclerviewAbout.setAdapter(aboutWrapperAdapter);
        recyclerviewAbout.addItemDecoration(listDecoration);
        recyclerviewAbout.setNoMore(true);
        recyclerviewAbout.setPullRefreshEnabled(false);
        recyclerviewAbout.setLayoutManager(new LinearLayoutManager(context));

        aboutWrapperAdapter.removeFooterView();
        aboutListAdapter.setItemClickListener(this::onAboutItemClick);
        topicListAdapter = new NewsListAdapter(context);
        topicListAdapter.displayMode = 3;
        topicWrapperAdapter = new LRecyclerViewAdapter(topicListAdapter);
        recyclerViewTopic.setAdapter(topicWrapperAdapter);
        recyclerViewTopic.addItemDecoration(listDecoration);
        recyclerViewTopic.setNoMore(true);
        recyclerViewTopic.setPullRefreshEnabled(false);
        recyclerViewTopic.setLayoutManager(new LinearLayoutManager(context));

        topicWrapperAdapter.removeFooterView();
        topicListAdapter.setItemClickListener(this::onTopicItemClick);


        //评论列表
        commentListAdapter = new CommentAdapter2(context);
        commentListAdapter.setCommentType(21);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewComment.addItemDecoration(new DividerItemDecoration2(activity));
        commentWrapperAdapter = new LRecyclerViewAdapter(commentListAdapter);
        recyclerViewComment.setAdapter(commentWrapperAdapter);
        recyclerViewComment.setPullRefreshEnabled(false);
        // The comment RecyclerView neither refreshes nor loads by itself; paging is driven by the
        // surrounding SmartRefreshLayout.
        recyclerViewComment.setLoadMoreEnabled(false);
        commentListAdapter.setItemViewClickListener(this::onCommentItemClick);
        // CommentManager reports back through the three listener interfaces this activity
        // implements.
        commentManager = new CommentManager(activity);
        commentManager.setMAddCommentListener(this);
        commentManager.setMCommentListener(this);
        commentManager.setPraiseListener(this);

    }

    @Override
    public void handleContentDetail(MediaBean resultData) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The response replaces the intent's bean, so every later read sees server data.
        mediaBean = resultData;
        // Load-more follows the comment container's current visibility; handleMComments
        // re-evaluates it for every page.
        mRefreshLayout.setEnableLoadMore(llCommentContainer.getVisibility() == View.VISIBLE);
        StatisticsUtils.trackPageView(buildPageInfo());
        commentTotal = mediaBean.getCommentCount();

        mIvVipLogo.setVisibility(mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);

        // When UserInfoManager.containsMediaId knows this media id the follow button is hidden;
        // otherwise it shows only if fromSameSite() is true and starts followed when
        // getIsSubScribe() is 1.
        if (!UserInfoManager.getInstance().containsMediaId(resultData.getMediaId())) {
            follow_btn.setVisibility(resultData.fromSameSite() ? View.VISIBLE : View.GONE);
            follow_btn.setFollowed(mediaBean.getIsSubScribe() == 1);
        } else {
            follow_btn.setVisibility(View.GONE);
        }
        mBottomBar.setIsCollect(mediaBean.getIsCollect());
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), mediaBean.getIsPraise(), mediaBean.getOpenPraise());
        mBottomBar.setCommentInfo(commentTotal, false, mediaBean.getIsShield(), mediaBean.getIsComment());

        ll_subscribe_info.setVisibility(View.VISIBLE);

        // The local copy is what the fullscreen click listener below captures.
        Context context = MediaVideoDetailActivity.this.context;
        ImageLoader.display(ImageLoader.TYPE_CIRCLE, context, iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tv_subscribe_name.setText(mediaBean.getSourceName());
        tv_subscribe_sign.setText(mediaBean.getPublishTime());
        tvTitle.setText(mediaBean.getLongTitle());
        tvDesc.setText(mediaBean.getDescription());

        // Player and cover are both sized to 16:9 before the video URL is set.
        ImageSizeHelper.getInstance().setVideoPlayerRatioSize(context, videoPlayer, 1, "16:9", 0.0F);
        ImageSizeHelper.getInstance().applyRatioSize(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);

        videoPlayer.setThumbPlay(true);
        // The class name identifies this page's playback in the shared VideoManager; onPause,
        // onResume and onDestroy act only when the current tag matches.
        videoPlayer.setPlayTag(getPlayTag());
        videoPlayer.setShowSmall(true);
        videoPlayer.loadCoverWithGlide(mediaBean.getCoverImg_s(), R.drawable.vc_default_image_2_1);
        // Lazy setup stores the URL; nothing plays until the user starts it or startPlayLogic
        // below runs.
        videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getShareImg().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share icon stays hidden in fullscreen as well.
                videoPlayer.getShareImg().setVisibility(View.GONE);
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                // Only the first prepare in this activity instance requests the video integral;
                // later replays do not.
                if (!isPreparedReported) {
                    isPreparedReported = true;
                    IntegralUtils.addVideoIntegral(MediaVideoDetailActivity.this, mediaBean.getId());
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // When playback ends, fullscreen is left first and then the shared player is
                // released.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoManager.releaseVideo();
            }
        });

        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without float-window permission the click does nothing. With it, inline playback
                // is released and a floating player continues from the current position in a 224
                // by 126 dp window, flush with the screen's right edge and with its top 226 dp
                // above the bottom; the page then finishes.
                if (PermissionHelper.checkFloatPermission(videoPlayer.getContext())) {
                    VideoManager.releaseVideo();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContextUtils.getAppContext());
                    floatPlayerView.play(mediaBean.getPlayUrl(), mediaBean.getId(),mediaBean.getContentType(),mediaBean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition());
                    FloatWindowUtils.with(AppContextUtils.getAppContext()).setView(floatPlayerView).setWidth(DensityUtils2.dp2px(224.0F)).setHeight(DensityUtils2.dp2px(126.0F)).setX(DensityUtils2.getScreenWidth(AppContextUtils.getAppContext()) - DensityUtils2.dp2px(224.0F)).setY(DensityUtils2.getScreenHeight(AppContextUtils.getAppContext()) - DensityUtils2.dp2px(226.0F)).setGravity(2).setDraggable(false).show();
                    FloatWindowUtils.getInstance().dismiss();
                    MediaVideoDetailActivity.this.finish();
                }
            }
        });

        // When the content id stored on CoreApplication equals this item, the floating window is
        // cleared and inline playback starts at the position stored there.
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId()) && CoreApplication.instance().getContentId().equals(mediaBean.getId())) {
            FloatWindowUtils.clearFloatWindow();
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
            videoPlayer.startPlayLogic();
        }

        // Both branches re-check the comment container's visibility 100 ms later.
        if (mediaBean.getRelatedContentList() == null || mediaBean.getRelatedContentList().isEmpty()) {
            rlRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
            llCommentContainer.postDelayed(() -> MediaVideoDetailActivity.this.refreshCommentVisibility(), 100);
        } else {
            showRelatedContent(mediaBean.getRelatedContentList());
        }

        // The topic list is passed on even when null, and showTopicContent hides the section in
        // that case.
        showTopicContent(mediaBean.getRelatedTopicList());

        // Comments are requested with the current pageNum; onEmptyRetry and onNewIntent set it to
        // 1 before this runs.
        loadComments();
        // Rewards show only when the item allows them and the site's pay ability is non-zero, and
        // only then is the PayController created.
        if (mediaBean.getIsReward() == 0 || AppThemeInstance.getInstance().getPayAbility() == 0) {
            rl_reward.setVisibility(View.GONE);
        } else {
            rl_reward.setVisibility(View.VISIBLE);
            setupRewardView();
        }
        NewsPropertiesUtils.onNewsClick(new NewsItemBean(mediaBean.getId(), mediaBean.getContentType()));

    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        // The bottom bar's praise count and flag change only here and in handleDelPraise, after
        // the server answered.
        updatePraiseState(true, 1);

    }

    @Override
    public void handleDelPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseState(false, 0);
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse) {
        // Repeats the state the click already set, so the button follows the server-confirmed
        // value.
        mediaBean.setIsSubScribe(1);
        follow_btn.setFollowed(true);
    }

    @Override
    public void handleDelMedia(CommonResponse commonResponse) {
        mediaBean.setIsSubScribe(0);
        follow_btn.setFollowed(false);
    }

    @Override
    public void handleAddCollect(CommonResponse commonResponse) {
        // Other screens learn of the change through the posted events; the integral event is
        // skipped when there is no bean.
        mBottomBar.setIsCollect(1);
        ToastUtils.showToast(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
        if (mediaBean == null) {
            return;
        }
        EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 16));
    }

    @Override
    public void handleDelCollect(CommonResponse commonResponse) {
        mBottomBar.setIsCollect(0);
        ToastUtils.showToast(getString(R.string.coll_cancel));
        // The cancel event carries this item's id.
        EventBus.getDefault().post(new CancelCollectionEvent(mediaBean.getId()));
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {

    }

    @Override
    public void handleMComments(MNewsCommentListResponse newsCommentListResponse) {
        // Runs for each requested page while pageNum still holds that page. Example: pages = 3 and
        // pageNum = 3 ends loading with no more data; pageNum = 1 keeps load-more on if the
        // container is visible.
        if (mediaBean != null) {
            commentListAdapter.setShowPraise(mediaBean.getIsComment());
        }
        mRefreshLayout.finishLoadMore();
        if (pageNum >= newsCommentListResponse.getPages()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            // More pages remain, as after a refresh once the last page was reached.
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.setEnableLoadMore(llCommentContainer.getVisibility() == View.VISIBLE);
        }
        if (newsCommentListResponse.getList() != null && newsCommentListResponse.getList().size() > 0) {
            recyclerViewComment.setVisibility(View.VISIBLE);
            tvNoComment.setVisibility(View.GONE);
            // The first argument is true only for page 1, the same flag the empty branch uses to
            // clear rows.
            commentListAdapter.updateItems(pageNum == 1, newsCommentListResponse.getList());
            if (pageNum == 1) {
                mRefreshLayout.finishRefresh();
            }
        } else {
            // An empty first page (a refresh that finds every comment gone) clears the rows; an
            // empty later page keeps the rows from earlier pages on screen.
            commentListAdapter.updateItems(pageNum == 1, null);
            if (commentListAdapter.getItemCount() > 0) {
                tvNoComment.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.VISIBLE);
            } else {
                recyclerViewComment.setVisibility(View.GONE);
                tvNoComment.setVisibility(View.VISIBLE);
            }
        }
        // Advanced after every response, empty or not, so the next load-more asks for the
        // following page.
        pageNum++;
    }

    @Override
    public void handleRelatedContent(NewsContentResult newsContentResult) {
        showRelatedContent(newsContentResult.getList());
    }

    @Override
    public void handleError(boolean isError, String logicName, int errorStatus, String errorMsg) {
        // Only a detail-load failure changes the page, to the network error layout whose tap
        // retries through onEmptyRetry; collect, comment and praise failures show the message, and
        // other logic names are ignored.
        if (logicName.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.showToast(errorMsg);

        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.showToast(errorMsg);

        } else if (AddCommentLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.showToast(errorMsg);

        } else if (logicName.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils.showToast(errorMsg);
        } else if (logicName.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.showToast(errorMsg);
        }
    }

    @Override
    public void handleErrorMsg(int errorStatus, String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void praiseSuccess(int praiseCount, int isPraise, String id) {
        // The stored flag is 1 here and 0 in delPraiseSuccess, taken from which callback ran
        // rather than from the isPraise argument.
        updateCommentPraise(id, praiseCount, 1);
    }

    @Override
    public void delPraiseSuccess(int praiseCount, int isPraise, String id) {
        updateCommentPraise(id, praiseCount, 0);
    }

    @Override
    public void addMCommentSuccess(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    public void addMChildCommentSuccess(String content, String id, MNewsCommentResponse newsCommentEntity) {
        ToastUtils.showToast(content);
        // A reply raises the total at once and updates the bottom bar.
        commentTotal++;
        mBottomBar.setCommentNum(commentTotal);
        for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
            MNewsCommentResponse newsCommentResponse = (MNewsCommentResponse) commentListAdapter.getItems().get(i);
            if (TextUtils.equals(newsCommentResponse.getId(), id)) {
                List<MNewsCommentResponse> temp = newsCommentResponse.getList();
                int count = newsCommentResponse.getChildNum();
                // The row keeps a short preview of replies: with at least two replies the second
                // preview entry is dropped before the new one goes first. Example: preview [A, B]
                // with childNum 5 becomes [new, A] with childNum 6.
                if (count >= 2) {
                    temp.remove(1);
                }
                count++;
                temp.add(0, newsCommentEntity);
                newsCommentResponse.setList(temp);
                newsCommentResponse.setChildNum(count);
                commentListAdapter.notifyItemChanged(i);
            }
        }

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse newsCommentListResponse, String parentId) {

    }

    @Override
    public void addMCommentFailure(int errorStatus, String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void addMCommentSuccess(String content, MNewsCommentResponse newsCommentEntity) {
        ToastUtils.showToast(content);
        // For a shielded item the new comment is not inserted into the list.
        if (mediaBean.getIsShield() == 1) return;
        if (commentListAdapter.getItems().isEmpty()) {
            recyclerViewComment.setVisibility(View.VISIBLE);
            tvNoComment.setVisibility(View.GONE);
        }

        // The new comment goes to the top, the whole list is redrawn and the container's
        // visibility is re-checked from the bean.
        commentListAdapter.addItemAt(0, newsCommentEntity);
        commentListAdapter.notifyDataSetChanged();
        updateCommentVisibility();
    }

    @Override
    public void handleRequestError(String msg, int status) {
        // Both indicators stop and the list or the empty text is chosen from the rows already
        // held; pageNum is not advanced, so the next attempt asks for the same page.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.showToast(msg);
        if (commentListAdapter.getItemCount() > 0) {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        } else {
            recyclerViewComment.setVisibility(View.GONE);
            tvNoComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_video_detail;
    }

    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
        // The cast requires the concrete MediaContentDetailPresenter type.
        this.presenter = (MediaContentDetailPresenter) presenter;
    }

    protected String getPlayTag() {
        // Uses the running instance's class name, so a subclass gets its own tag.
        return this.getClass().getName();
    }

    public void handleShare() {
        // Builds the share data from the current bean; both callers return early when mediaBean is
        // null.
        ShareInfo model = ShareInfo.getShareInfo(mediaBean);
        ShareHelper.getInstance().showShareWithFlag(this, model, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled: the returned total replaces the local
        // one, and when a first-level comment comes back, the matching row takes its replies,
        // reply count and praise state.
        if (10001 == requestCode && 10002 == resultCode) {
            if (data != null) {
                CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");
                if (commentActionBean == null) {
                    return;
                }
                commentTotal = commentActionBean.getCommentTotal();
                mediaBean.setCommentCount(commentTotal);
                mBottomBar.setCommentNum(commentTotal);

                //获取返回的二级评论实体
                MNewsCommentResponse newsCommentEntity = commentActionBean.getMNewsCommentResponse();
                if (newsCommentEntity == null) {
                    return;
                }

                if (this.commentListAdapter != null && this.commentListAdapter.getItems().size() > 0) {
                    for (int i = 0; i < this.commentListAdapter.getItems().size(); i++) {
                        MNewsCommentResponse listedComment = (MNewsCommentResponse) this.commentListAdapter.getItems().get(i);
                        if (TextUtils.equals(listedComment.getId(), newsCommentEntity.getId())) {
                            //返回当前一级评论的二级评论列表供刷新
                            listedComment.setList(newsCommentEntity.getList());
                            listedComment.setChildNum(newsCommentEntity.getChildNum());
                            listedComment.setIsPraise(newsCommentEntity.getIsPraise());
                            listedComment.setPraiseNum(newsCommentEntity.getPraiseNum());
                            this.commentListAdapter.notifyItemChanged(i);
                        }
                    }
                }

            }
        }
    }


    @Override
    public void onBackPressed() {
        // When VideoManager.handleBackPressed returns true the press is consumed and the page
        // stays; otherwise playback is released and the stay since enterTime is recorded before
        // leaving.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        VideoManager.releaseVideo();
        StatisticsUtils.trackPageLeave(buildPageInfo(), 1d, enterTime);
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardHelper != null) {
            rewardHelper.release();
        }
        if (commentManager != null) {
            commentManager.destroy();
        }
        //销毁播放器
        if (VideoManager.getInstance().getPlayTag().equals(getPlayTag())) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses pageNum as advanced by the previous handleMComments.
        loadComments();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // This re-runs the whole view setup, including list creation, listeners and the detail
        // request, for the newly delivered intent; its comments start again from the first page.
        pageNum = 1;
        initView2();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when something is playing and the shared player carries this page's tag;
        // wasPlayingOnPause keeps the playing state even when the tag differs, and onResume checks
        // the tag again.
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager videoManager = VideoManager.getInstance();
        wasPlayingOnPause = videoManager.isPlaying();
        if (wasPlayingOnPause && videoManager.getPlayTag().equals(getPlayTag())) {
            VideoManager.pauseVideo();
        }
        //埋点代码
        if (mediaBean != null) {
            // false here and true in onResume mark leaving and returning to the page.
            AnalyticsManager.getInstance().trackPageStay(false, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so handleMComments replaces the rows instead of
        // appending.
        pageNum = 1;
        loadComments();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPlayingOnPause && VideoManager.getInstance().getPlayTag().equals(getPlayTag())) {
            VideoManager.resumeVideo();
        }
        //埋点代码
        if (mediaBean != null) {
            AnalyticsManager.getInstance().trackPageStay(true, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
    }

    private void refreshCommentVisibility() {
        if (llCommentContainer != null && mediaBean != null) {
            // The container is hidden only when getIsComment() is 0 and getIsShield() is 1; any
            // other combination shows it.
            llCommentContainer.setVisibility(mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    private void updateCommentVisibility() {
        this.refreshCommentVisibility();
    }

}
