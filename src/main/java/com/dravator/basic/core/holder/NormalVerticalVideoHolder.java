/*
 * Binds one news item to a vertical video player row, forwarding the player's button actions to
 * the adapter's listener with the row position. It sets the play URL lazily, loads a cover and
 * updates a progress view from playback callbacks. When preparation starts it also records a
 * list-click event and posts a count event. Cached article detail from the adapter's praise cache
 * refreshes the comment and shield flags, and can open the comment sheet by itself. Each bindData
 * overwrites videoPlayer and mPositionId, so the public update methods act on the most recently
 * bound item, and only when the id passed in equals that item's id.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.analytics.AnalyticsManager;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.VerticalVideoAdapter;
import com.dravator.basic.core.widget.comment.CommentBottomSheet;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 新闻视频（竖屏）ViewHolder
 */
public class NormalVerticalVideoHolder extends BaseItemBinder<VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Null until the first bindData and replaced on every bind. Most public methods below use it
     * without a null check, so they must only be called after a bind.
     */
    private XYVerticalPlayer videoPlayer;
    private CommentBottomSheet mCommentPop;
    /**
     * Id of the last bound item. It is the key every id-taking public method compares against
     * before it touches the player.
     */
    private String mPositionId;

    public NormalVerticalVideoHolder(VerticalVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean bean, final int position) {
        mPositionId = bean.getId();
        videoPlayer = (XYVerticalPlayer) holder.getView(R.id.video_view);
        videoPlayer.setShowChannelHomeBtn(getAdapter().isAllowPause());
        videoPlayer.setShowAlreadyPraiseBtn(getAdapter().isAllowSeek());
        videoPlayer.setItemId(bean.getId());
        videoPlayer.setLooping(true);
        // Together with setPlayPosition below, the item id as play tag lets the shared GSY video
        // manager tell this row's player apart from the others in the list.
        videoPlayer.setPlayTag(bean.getId());

        // With an empty play URL no source is set up here. setUpLazy defers the real preparation
        // until playback starts.
        if (!TextUtils.isEmpty(bean.getPlayUrl())) {
            videoPlayer.setUpLazy(bean.getPlayUrl(), true, null, null, null);
        }
        // The bound item is stored on the player view so it can be read back from the view later.
        videoPlayer.setTag(bean);
        videoPlayer.setDetailed(false);
        videoPlayer.bindNewsItem(bean);
        String coverUrl;
        // Subscribe-type content takes its cover from the media bean and all other types take it
        // from the article bean. The matching bean is assumed to be present.
        if (NewsItemBean.isSubscribe(bean.getContentType())) {
            coverUrl = bean.getMediaBean().getCoverImg_s();
        } else {
            coverUrl = bean.getArticleBean().getCoverImg_s();
        }
        // An empty cover URL gives placeholder 0, meaning no placeholder resource. Any other URL
        // shows the 9:16 default image while it loads.
        videoPlayer.loadCoverGlide(coverUrl, TextUtils.isEmpty(coverUrl) ? 0 : R.drawable.vc_default_image_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.setViewClickActionInterface(new XYVerticalPlayer.ViewClickActionListener() {
            // The field is copied when the listener is created, so a later rebind that replaces
            // the holder's field does not redirect this listener to another player.
            private final XYVerticalPlayer videoPlayer = NormalVerticalVideoHolder.this.videoPlayer;

            @Override
            public void startTracking() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().startTracking();
                }
            }

            @Override
            public void stopTracking() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().stopTracking();
                }
            }

            @Override
            public void afterReleaseStopTracking(long time) {
                // A time of 0 or less skips the seek report. For example, a release at 0 only
                // reports the share and toggles playback.
                if (time > 0 && getAdapter().getListener() != null) {
                    getAdapter().getListener().onSeek(time, position);
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShare(bean.getId(), videoPlayer);
                }
                // A synthetic start-button click toggles playback once the drag has been reported.
                videoPlayer.getStartButton().performClick();
            }

            @Override
            public void alreadyPraiseClick(final View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onAlreadyPraiseClick(position);
                }
            }

            @Override
            public void channelHomeClick(final View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onChannelHomeClick(position);
                }
            }

            @Override
            public void backClick(final View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onBackClick(position);
                }
            }

            @Override
            public void mediaClick(final View v) {
                if (getAdapter().getListener() != null) {
                    // Passes the current playback position from the player's GSY manager along
                    // with the row position.
                    getAdapter().getListener().onMediaClick(position, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }
            }

            @Override
            public void followClick(final View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFollowClick(position);
                }
            }

            @Override
            public void praiseClick(final View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPraiseClick(position);
                }
            }

            @Override
            public void commentClick(final View view) {
                // Unlike the other actions, comments are handled here and do not depend on an
                // adapter listener being set.
                gotoCommentDetail(bean.getArticleBean(), holder);
            }

            @Override
            public void shareClick(final View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShareClick(position);
                }
            }

            @Override
            public void oneClick() {
                // Does the same as the end of afterReleaseStopTracking, without any seek report.
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShare(bean.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            // Pinned at creation for the same reason as the action listener's copy above.
            private final XYVerticalPlayer videoPlayer = NormalVerticalVideoHolder.this.videoPlayer;

            @Override
            public void onStartPrepared(final String url, final Object... objects) {
                super.onStartPrepared(url, objects);
                Logger.info(hashCode() + "onStartPrepared: ");
                // Analytics and the count event fire every time preparation starts for this row.
                onVideoStart(holder, bean, videoPlayer);
            }

            @Override
            public void onPrepared(final String url, final Object... objects) {
                Logger.info(hashCode() + "onPrepared: ");
                if (videoPlayer.getProgress() != null) {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onAutoComplete(final String url, final Object... objects) {
                Logger.info(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickResume(final String url, final Object... objects) {
                Logger.info(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStop(final String url, final Object... objects) {
                super.onClickStop(url, objects);
                Logger.info(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartIcon(final String url, final Object... objects) {
                Logger.info(hashCode() + "onClickStartIcon: ");
                // The progress view follows whether the shared manager reports playing at the
                // moment this callback fires: visible if playing, hidden if not.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }

            }

            @Override
            public void onClickStartError(final String url, final Object... objects) {
                super.onClickStartError(url, objects);
                Logger.info(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);

            }

            @Override
            public void onClickStartThumb(final String url, final Object... objects) {
                Logger.info(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickBlank(final String url, final Object... objects) {
                Logger.info(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onPlayError(final String url, final Object... objects) {
                Logger.info(hashCode() + "onPlayError: ");
            }
        });
        // Interaction views are hidden first, then any cached article detail is applied on top of
        // them.
        videoPlayer.hideInteractionViews();
        bindDetailData(holder, bean);
    }

    @Override
    public void bindDataPayloads(final XYBaseViewHolder holder,
                                 final NewsItemBean item, int position, final List<Object> payloads) {
        // The base payload binding always runs, whatever the payloads contain.
        super.bindDataPayloads(holder, item, position, payloads);
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it must be an Integer, or the cast throws. For
            // example, a payload of 100 re-applies the cached detail without a full rebind, and
            // any other number does nothing further here.
            final int order = (int) payloads.get(0);
            if (order == 100) {
                bindDetailData(holder, item);
            }
        }
    }

    /**
     * Applies an ArticleDetailResult cached under the item id. A missing cache, a missing key or
     * another value type leaves the row untouched.
     */
    private void bindDetailData(XYBaseViewHolder holder, NewsItemBean item) {
        HashMap<String, Object> mPraiseCache = getAdapter().getPraiseCache();
        if (mPraiseCache != null) {
            if (mPraiseCache.containsKey(item.getId())) {
                Object detail = mPraiseCache.get(item.getId());
                if (detail instanceof ArticleDetailResult) {
                    ArticleDetailResult articleDetailResult = (ArticleDetailResult) detail;
                    int isComment = articleDetailResult.getIsComment();
                    int isShield = articleDetailResult.getIsShield();
                    // The item's own article bean is updated too, so a comment sheet opened later
                    // gets the cached flags.
                    if (item.getArticleBean() != null) {
                        NewsArticleBean articleBean = item.getArticleBean();
                        articleBean.setIsComment(isComment);
                        articleBean.setIsShield(isShield);
                    }
                    // The player is looked up from the holder's view cache rather than taken from
                    // the field, so it belongs to this holder.
                    XYVerticalPlayer player = (XYVerticalPlayer) holder.findCachedView(R.id.video_view);
                    player.setArticleDetail(articleDetailResult);

                    // Opens the comment sheet by itself for sign type 2, unless comments are off
                    // and shielded. For example, isComment 0 with isShield 1 skips it, while
                    // isComment 1 with isShield 1 opens it. Both a full bind and payload 100 reach
                    // this, so it can open again on each such bind while the cache keeps the
                    // entry.
                    if (item.getSignType() == 2 && !(isComment == 0 && isShield == 1)) {
                        XYVerticalPlayer.ViewClickActionListener viewClickActionInterface = player.getViewClickActionInterface();
                        if (viewClickActionInterface != null) {
                            viewClickActionInterface.commentClick(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Overridable hook called from onStartPrepared. The base version tracks the list click and
     * posts an AddCountEvent for the item.
     */
    protected void onVideoStart(final XYBaseViewHolder holder, final NewsItemBean item, final GSYBaseVideoPlayer player) {
        AnalyticsManager.getInstance().trackNewsListClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
        EventBus.getDefault().post(new AddCountEvent(item.getId(), item.getContentType(), 0));
    }


    /**
     * Any previous sheet is dismissed first, so at most one is held. Nothing opens when the
     * article is null.
     */
    private void gotoCommentDetail(final NewsArticleBean article, final XYBaseViewHolder holder) {
        if (article == null) {
            return;
        }
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        // The sheet gets the article id, its comment and shield flags, and page info built from
        // the same article.
        mCommentPop = CommentBottomSheet.newInstance(article.getId(), article.getIsComment(), article.getIsShield(),
                pageInfoBean(article));
        mCommentPop.setDismissListener(count -> {
            // The change is added to the article's stored count, which is itself never updated.
            // For example, a base of 10 and a count of 3 shows 13. The player is the one of this
            // holder.
            int commentCount = article.getCommentCount() + count;
            ((XYVerticalPlayer) holder.getView(R.id.video_view)).updateCommentCount(commentCount);
        });
        // Shown through the host activity's support fragment manager.
        mCommentPop.showDialog(holder.getActivity().getSupportFragmentManager());
    }

    /**
     * Copies the article's identifying and channel fields into page info. A null article gives an
     * empty PageInfoBean.
     */
    private PageInfoBean pageInfoBean(NewsArticleBean article) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (article != null) {
            pageInfoBean.setContentType(article.getContentType());
            pageInfoBean.setContentId(article.getId());
            pageInfoBean.setTitle(article.getTitle());
            pageInfoBean.setUrl(article.getUrl());
            pageInfoBean.setPublishTime(article.getPublishTime());
            pageInfoBean.setChannelId(article.getChannelId());
            pageInfoBean.setChannelName(article.getChannelName());
        }
        return pageInfoBean;
    }


    /**
     * 关注、取消关注订阅号，对同一id的视频播放器设置关注状态
     *
     * @param isFollow 关注状态
     * @param id       订阅号id
     */
    public void changeFollowState(final boolean isFollow, final String id) {
        // TextUtils.equals also matches two nulls, so a null id updates the player when no item id
        // has been bound.
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.setFollowState(isFollow);
        }
    }

    /**
     * 更新点赞状态和点赞数
     *
     * @param id        元素id
     * @param praiseNum 点赞数量
     * @param isPraise  是否点赞
     */
    public void changePraise(final String id, final int isPraise, final int praiseNum) {
        // Updates only when the id matches the bound item. The count and the flag are passed to
        // the player in swapped order.
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.updatePraise(praiseNum, isPraise);
        }
    }

    /**
     * 初始化评论数和状态
     *
     * @param id        元素id
     * @param commentNum 评论数量
     * @param isComment  是否允许评论
     */
    public void initComment(final String id, final int isComment, final int commentNum, int isShield) {
        // The state is applied only for the matching bound item.
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.updateCommentState(isComment, commentNum, isShield);
        }
    }

    /**
     * 初始化分享数和状态
     *
     * @param id       元素id
     */
    public void initShare(final int isPraise, final String id) {
        if (TextUtils.equals(id, mPositionId)) {
            // The isPraise value is passed on as given to updateShareCount.
            videoPlayer.updateShareCount(isPraise);
        }
    }

    /**
     * 根据网络类型更新当前播放器的状态
     *
     * @param netType 网络类型
     */
    public void setVideoNetStatus(final String id, final String netType) {
        // This is the only update method that tolerates a missing player. An empty id returns as
        // well.
        if (videoPlayer == null || TextUtils.isEmpty(id)) {
            return;
        }
        if (!TextUtils.equals(id, mPositionId)) {
            return;
        }
        // WIFI hides the network background. MOBILE shows it. Any other value changes nothing.
        if (TextUtils.equals(netType, "WIFI")) {
            videoPlayer.setNetworkBgStatus(View.GONE);
        } else if (TextUtils.equals(netType, "MOBILE")) {
            // The check is on the global VideoManager, not on this player. If anything is playing,
            // a start-button click toggles it: in the fullscreen window player when fullscreen,
            // otherwise inline. The progress timer is then restarted.
            if (VideoManager.getInstance().isPlaying()) {
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoControlView gsyVideoControlView = videoPlayer.getFullWindowPlayer();
                    // In fullscreen with no window player, no click happens, but the network
                    // background is still shown.
                    if (gsyVideoControlView != null) {
                        gsyVideoControlView.getStartButton().performClick();
                        videoPlayer.startProgressTimer();
                    }
                } else {
                    videoPlayer.getStartButton().performClick();
                    videoPlayer.startProgressTimer();
                }
            }
            videoPlayer.setNetworkBgStatus(View.VISIBLE);
        }
    }

    /**
     * 展示UI隐藏时的控制层
     */
    public void showUI() {
        // No null check here, so this must run after a bind.
        videoPlayer.setContainersVisible(View.VISIBLE);
    }

    /**
     * 获取当前holder的播放器
     *
     * @return 播放器实例
     */
    @Nullable
    public XYVerticalPlayer getVideoPlayer() {
        // Returns null before the first bind.
        return videoPlayer;
    }

}
