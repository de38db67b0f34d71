/*
 * Binds a video news card for an article or subscribed-media item to an XYVideoPlayer: cover,
 * title, duration, lazy play URL, play tag and position are set on every bind. Player callbacks
 * route to onVideoStart, onVideoStop and onVideoEnd, which record analytics and are the hooks
 * subclasses override. The fields videoPlayer, mPositionId and playUrl are overwritten by each
 * bindData and then read later by network-status updates and the small-window button. Small public
 * hooks at the end let subclasses change title visibility, read-state coloring, cover rounding and
 * cover title.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.utils.ReadStateUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import app.analytics.AnalyticsManager;

import org.greenrobot.eventbus.EventBus;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class NewsVideoHolder extends NewsCardViewHolder {

    /**
     * Assigned in bindData and null before the first bind, which is why setVideoNetStatus checks
     * for null.
     */
    XYVideoPlayer videoPlayer;
    TextView rl_small_cover;
    /**
     * Holds the article or media id of the last bound item, and is matched against network-status
     * updates so only that card reacts.
     */
    private String mPositionId;
    /**
     * The last bound play URL, read later when the small-window button hands playback to a float
     * player.
     */
    String playUrl;

    public NewsVideoHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * An adapter-wide tag bean takes priority for every item. Otherwise the tag is the article id
     * or the media id, and "" for a null item, a missing bean, or a type that is neither.
     */
    public String getVideoTag(NewsItemBean item) {
        if (getAdapter().getVideoTagBean() != null) {
            return getAdapter().getVideoTagBean().getId();
        }

        if (item == null) {
            return "";
        }

        if (item.isArticle()) {
            NewsArticleBean articleBean = item.getArticleBean();
            return articleBean == null ? "" : articleBean.getId();
        } else if (item.isSubscribe()) {
            MediaBean mediaBean = item.getMediaBean();
            return mediaBean == null ? "" : mediaBean.getId();
        }

        return "";
    }

    /**
     * Records the end statistic, leaves fullscreen if active, then releases the shared player
     * through VideoManager.
     */
    protected void onVideoEnd(XYBaseViewHolder holder, NewsItemBean entry, GSYBaseVideoPlayer videoPlayer, int position) {
        onVideoStatisticEnd(entry);

        //当前是全屏切换小屏
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            videoPlayer.onBackFullscreen();
        }
        //释放播放器
        VideoManager.releaseVideo();
    }

    protected void onVideoStart(XYBaseViewHolder holder, NewsItemBean entry, GSYBaseVideoPlayer videoPlayer) {
        onVideoStatisticStart(entry);
    }

    /**
     * Channel id and name each come from the adapter, and an empty value falls back to the entry's
     * own channel; the stay event is sent with a fixed percent argument of 1.0.
     */
    protected void onVideoStatisticEnd(NewsItemBean entry) {
        String channelId = getAdapter().getChannelId();
        String channelName = getAdapter().getChannelName();
        if (TextUtils.isEmpty(channelId)) {
            channelId = entry.getChannelId();
        }

        if (TextUtils.isEmpty(channelName)) {
            channelName = entry.getChannelName();
        }


        AnalyticsManager.getInstance().trackPageStayWithPercent(false, entry.getId(), entry.getTitle(), entry.getUrl(), channelId, channelName, 1.0);
    }

    /**
     * Uses the same channel fallback as the end statistic, then logs a list click, starts a
     * page-stay record (true), and posts an AddCountEvent with 0 to count the play.
     */
    protected void onVideoStatisticStart(NewsItemBean entry) {
        String channelId = getAdapter().getChannelId();
        String channelName = getAdapter().getChannelName();
        if (TextUtils.isEmpty(channelId)) {
            channelId = entry.getChannelId();
        }

        if (TextUtils.isEmpty(channelName)) {
            channelName = entry.getChannelName();
        }

        AnalyticsManager.getInstance().trackNewsListClick(entry.getId(), entry.getTitle(), channelId, channelName);
        AnalyticsManager.getInstance().trackPageStay(true, entry.getId(), entry.getTitle(), entry.getUrl(), channelId, channelName);

        //加统计播放量
        AddCountEvent addCountEvent = new AddCountEvent(entry.getId(), entry.getContentType(), 0);
        EventBus.getDefault().post(addCountEvent);

    }

    /**
     * Only the end statistic is recorded here; unlike onVideoEnd, the player is not released.
     */
    protected void onVideoStop(XYBaseViewHolder holder, NewsItemBean entry, GSYBaseVideoPlayer videoPlayer) {
        onVideoStatisticEnd(entry);
    }



    @Override
    protected void setBottomInfo(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.setBottomInfo(holder, item, position);
        // The start button is clickable only when the paywall view is GONE. Layouts without
        // iv_paywall keep whatever clickability they already had.
        View paywall = (ImageView) holder.getViewOrNull(R.id.iv_paywall);
        if (paywall != null) {
            videoPlayer.getStartButton().setClickable(paywall.getVisibility() == View.GONE);
        }
    }

    /**
     * 网络状态 更新
     */
    public void setVideoNetStatus(String positionId, String netType) {

        // Because holders are recycled, mPositionId reflects the item bound last. An update for
        // any other id, an empty id, or a holder with no bound player is ignored.
        if (videoPlayer == null || TextUtils.isEmpty(positionId) || !TextUtils.equals(positionId, mPositionId)) {
            return;
        }
        // WIFI hides the network overlay. MOBILE first taps the start button of the active player,
        // which is the fullscreen window's player when fullscreen is on, if playback is running,
        // and then shows the overlay. Any other network type does nothing.
        if (TextUtils.equals(netType, "WIFI")) {
            videoPlayer.setNetworkBgStatus(View.GONE);
        } else if (TextUtils.equals(netType, "MOBILE")) {

            if (VideoManager.getInstance().isPlaying()) {
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoControlView fullWindowPlayer = videoPlayer.getFullWindowPlayer();
                    if (fullWindowPlayer != null) {
                        fullWindowPlayer.getStartButton().performClick();
                    }
                } else {
                    videoPlayer.getStartButton().performClick();
                }

            }

            videoPlayer.setNetworkBgStatus(View.VISIBLE);
        }
    }


    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean item, final int position) {
        super.bindData(holder, item, position);
        setBottomShareCommentPraise(holder, item, position);
        // The small-cover label is shown only when the float window is visible and its content id
        // equals this item's id. The empty click listener makes the label take taps so they do not
        // reach the player beneath it.
        this.rl_small_cover = (TextView) holder.getViewOrNull(R.id.rl_small_cover);
        if (this.rl_small_cover != null) {
            this.rl_small_cover.setOnClickListener(v -> {
            });
            // 判断小窗是否显示
            if (FloatWindowUtils.isShowing()) {
                String contentId = CoreApplication.instance().getContentId();
                if(item.getId().equals(contentId)){
                    this.rl_small_cover.setVisibility(View.VISIBLE);
                } else {
                    this.rl_small_cover.setVisibility(View.GONE);
                }
            } else {
                this.rl_small_cover.setVisibility(View.GONE);
            }
        }

        // 初始化视频控件
        videoPlayer = (XYVideoPlayer) holder.getView(R.id.video_view);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
        videoPlayer.setThumbPlay(true);// 设置可以播放小图
        videoPlayer.setContentId(item.getContentId());
        videoPlayer.setContentType(item.getContentType());
        videoPlayer.setShowSmall(true);
        videoPlayer.setDetailed(false);
        videoPlayer.setUnPlay(getAdapter().isUnPlay());
        videoPlayer.setNetworkBgStatus(View.GONE);
        videoPlayer.getSurface_container().setOnClickListener(videoPlayer);
        videoPlayer.getStartButton().setOnClickListener(videoPlayer);
        // 关闭按钮
        holder.setViewVisibility(R.id.iv_news_close, (((NewsItemAdapter)getAdapter()).listPattern == 107 && !item.isFixed())?View.VISIBLE:View.GONE);
        ImageView ivNewsClose = (ImageView) holder.getViewOrNull(R.id.iv_news_close);
        if (ivNewsClose != null) {
            ivNewsClose.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position);
                }
            });
        }

        // 封面圆角
        RCRelativeLayout container = (RCRelativeLayout) holder.getViewOrNull(R.id.container);
        // The 4dp radius applies only when the app-wide rounding setting and isCoverImageRound
        // both allow it. Otherwise the radius is reset to 0 so a recycled view keeps no stale
        // corners.
        if (container != null) {
            if (BaseApplication.instance().isRoundImg() && isCoverImageRound()) {
                container.setRadius(SizeUtils.dp2px(4.0F));
            }else{
                container.setRadius(0);
            }
        }
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);


        // Items that are neither article nor subscribe skip both branches, so mPositionId and
        // playUrl keep their previous values and setBottomInfo is not called.
        if (item.isArticle()) {
            NewsArticleBean newsArticleBean = item.getArticleBean();
            mPositionId = newsArticleBean.getId();
            // 封面图
            videoPlayer.loadCoverWithGlide(newsArticleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
            String duration = DateUtils.formatDuration(newsArticleBean.getDuration());
            videoPlayer.setCoverDurationTxt(duration);
            // 标题
            String title = item.getTitle();
            holder.setText(R.id.tv_news_title, title);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_news_title);
            holder.limitLines(tvTitle);

            if (isShowVideoCoverTitle()) {
                videoPlayer.setCoverTitle(title);
            }
            // 判断是否已经阅读
            if (isReadDistinguished()) {
                ReadStateUtils.setReadTextColor(tvTitle, newsArticleBean.getId());
            }

            // A tally containing "VR" makes taps on the surface or start button open the VR
            // activity instead of playing inline. The surface tap also copies the item's praise
            // count into the bean before passing it.
            if(!TextUtils.isEmpty(newsArticleBean.getTally())
                    && newsArticleBean.getTally().contains("VR")){
                videoPlayer.getSurface_container().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newsArticleBean.setPraiseCount(item.getPraiseCount());
                        ARouter.getInstance()
                                .build("/news/VRVideoActivity")
                                .withParcelable("data", newsArticleBean)
                                .navigation();
                    }
                });
                videoPlayer.getStartButton().setOnClickListener(v -> {
                    ARouter.getInstance()
                            .build("/news/VRVideoActivity")
                            .withParcelable("data", newsArticleBean)
                            .navigation();
                });
            }

            // Playback is only prepared lazily here. The URL is kept in playUrl for the
            // small-window handoff, and the tag and position identify this row to the player.
            videoPlayer.setUpLazy(newsArticleBean.getPlayUrl(), true, null, null, title);
            playUrl = newsArticleBean.getPlayUrl();
            videoPlayer.setPlayTag(getVideoTag(item));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            setBottomInfo(holder, item, position);
        } else if (item.isSubscribe()) {
            MediaBean mediaBean = item.getMediaBean();
            mPositionId = mediaBean.getId();
            // 标题
            String shortTitle = TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle();
            if (isShowVideoCoverTitle()) {
                videoPlayer.setCoverTitle(shortTitle);
            }
            holder.setText(R.id.tv_news_title, shortTitle);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_news_title);
            holder.limitLines(tvTitle);

            if (isReadDistinguished()) {
                ReadStateUtils.setReadTextColor(tvTitle, mediaBean.getId());
            }

            // 封面图
            videoPlayer.loadCoverWithGlide(mediaBean.getCoverImg_s(), R.drawable.vc_default_image_16_9);
            videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, shortTitle);
            String duration = DateUtils.formatDuration(mediaBean.getDuration());
            videoPlayer.setCoverDurationTxt(duration);
            playUrl = mediaBean.getPlayUrl();
            videoPlayer.setPlayTag(getVideoTag(item));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            setBottomInfo(holder, item, position);
        }

        // 头部订阅媒体的信息
        setSubscribeHeader(holder, item, position);

        ImageView iv_calendar = (ImageView) holder.getViewOrNull(R.id.iv_calendar);
        if (iv_calendar != null) {
            iv_calendar.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position);
                }
            });
        }

        videoPlayer.getTitleTextView().setVisibility(getPlayTitleVisible());

        videoPlayer.getBackButton().setVisibility(View.GONE);


        //全屏播放按钮
        final XYVideoPlayer rowPlayer = videoPlayer;
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);

        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);


        // The callback captures this bind's holder, item and position. Prepare-start maps to
        // onVideoStart, completion to onVideoStop, and both auto-completion and play errors to
        // onVideoEnd.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                onVideoStart(holder, item, videoPlayer);
            }

            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                onVideoStop(holder, item, videoPlayer);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                onVideoEnd(holder, item, videoPlayer, position);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                onVideoEnd(holder, item, videoPlayer, position);
            }
        });

        if (videoPlayer.getGSYVideoManager() != null) {
            // When the item view is not focusable and the player's manager reports playing, the
            // shared player is released during binding.
            if (!holder.itemView.isFocusable() && videoPlayer.getGSYVideoManager().isPlaying()) {
                VideoManager.releaseVideo();
            }

        }

        // Pattern 111 shows the praise count with a praised or unpraised icon. setBounds is
        // required because setCompoundDrawables draws with the drawable's own bounds.
        if (((NewsItemAdapter)getAdapter()).listPattern == 111) {
            TextView tvPraiseCount = holder.getTextView(R.id.tv_praise_count);
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(NumberFormatUtils.formatCount(item.getMediaDetailPraiseCount()));
            Drawable drawable = null;
            if (item.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }

        ImageView imageView = videoPlayer.getmIvShowSmall();
        // After the float-permission check, the current position is read before release so the
        // float player can resume there. The window is 224x126dp at x = screen width − 224dp and y
        // = screen height − 226dp; for example, with a 1080px width at density 3, x = 1080 − 672 =
        // 408px.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionHelper.checkFloatPermission(videoPlayer.getContext())) {
                    long currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition();
                    VideoManager.releaseVideo();

                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContextUtils.getContext());
                    floatPlayerView.play(playUrl, item.getId(), item.getContentType(), item.getTitle(), currentPosition);
                    FloatWindowUtils.with(AppContextUtils.getContext())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils2.dp2px(224.0F))
                            .setHeight(DensityUtils2.dp2px(126.0F))
                            .setX(DensityUtils2.getScreenWidth(AppContextUtils.getContext()) - DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContextUtils.getContext()) - DensityUtils2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowUtils.get().show();
                }
            }
        });


    }

    /**
     * By default, the title on the player stays hidden; subclasses can override this.
     */
    public int getPlayTitleVisible(){
        return View.GONE;
    }

    /**
     * Read-state title coloring is on by default; NewsVideoDarkHolder turns it off.
     */
    public boolean isReadDistinguished(){
        return true;
    }

    /**
     * Rounded covers are on by default; NewsVideoDarkHolder turns them off.
     */
    public boolean isCoverImageRound(){
        return true;
    }

    /**
     * The cover title is shown by default; when this returns false, neither bind branch sets it.
     */
    public boolean isShowVideoCoverTitle(){
        return true;
    }
}
