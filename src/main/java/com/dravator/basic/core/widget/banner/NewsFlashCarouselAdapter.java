/*
 * Binds news items into carousel pages, showing video items as an inline player and other items as
 * a cover image with title, date and summary. onBindItem does the full setup of a page; the owner
 * then sends integer payloads through onBindItemWithPayloads to recolour the page overlay or start
 * playback without a full rebind. Every player carries the shared playTag and, when playback
 * completes or fails, leaves fullscreen and releases playback through VideoManager.
 */
package com.dravator.basic.core.widget.banner;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.carousel.AbstractCarouselAdapter;
import com.dravator.carousel.ItemViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.List;

public class NewsFlashCarouselAdapter extends AbstractCarouselAdapter<NewsItemBean> {

    /**
     * Payload codes read by onBindItemWithPayloads: 0 to 2 choose the tint of vMask, 10 starts the
     * video on video items.
     */
    public static final int PAYLOAD_CLEAR_MASK = 0;
    public static final int PAYLOAD_LIGHT_MASK = 1;
    public static final int PAYLOAD_DARK_MASK = 2;
    public static final int PAYLOAD_START_PLAY = 10;

    /**
     * Tag given to every player this adapter sets up, so the players of all pages share it.
     */
    private final String playTag;

    public NewsFlashCarouselAdapter(List<NewsItemBean> dataList, String playTag) {
        super(R.layout.item_news_flash_carousel, dataList);
        this.playTag = playTag;
    }


    /**
     * Leaves fullscreen first, so the player is back in its page before the shared playback is
     * released.
     */
    protected void releaseFullscreenPlayer(GSYBaseVideoPlayer videoPlayer) {
        // 还原 FullscreenPlayer
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            videoPlayer.onBackFullscreen();
        }
        VideoManager.releaseVideo();
    }

    @Override
    protected void onBindItem(@NonNull ItemViewHolder holder, NewsItemBean item) {
        // Views are looked up on each bind so one layout serves both video and image items;
        // visibility is set on every path because holders are reused.
        XYVideoPlayer videoPlayer = holder.itemView.findViewById(R.id.iv_video);
        TextView titleText = holder.itemView.findViewById(R.id.tv_title);
        TextView dateText = holder.itemView.findViewById(R.id.tv_time);
        TextView descriptionText = holder.itemView.findViewById(R.id.tv_content);
        ImageView coverImg = holder.itemView.findViewById(R.id.iv_img);
        ImageView ivMediaFlag = holder.itemView.findViewById(R.id.ivMediaFlag);
        // Content types 5 and 15 get the audio badge; any other type hides it, so a recycled view
        // does not keep an old badge.
        if (item.getContentType() == 5 || item.getContentType() == 15) {
            ivMediaFlag.setImageResource(R.drawable.news_audio);
            ivMediaFlag.setVisibility(View.VISIBLE);
        } else {
            ivMediaFlag.setVisibility(View.GONE);
        }
        // Types 4 and 14 swap the cover image for the inline player; text and video source come
        // from the article bean or the subscription bean, whichever the item holds.
        if (item.getContentType() == 4 || item.getContentType() == 14) {
            coverImg.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.applyPlayButtonLayout(2, SizeUtils.dp2px(16f));
            videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
            if (item.isArticle()) {
                NewsArticleBean articleBean = item.getArticleBean();
                // Prefers the short title and falls back to the full title when the short one is
                // null or empty.
                titleText.setText(TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() :
                        articleBean.getShorttitle());
                dateText.setText(DateUtils.formatTime(articleBean.getPublishTime(), false));
                descriptionText.setText(articleBean.getDescription());
                videoPlayer.loadCoverWithGlide(articleBean.getMCoverImg_s(), R.drawable.vc_default_image_4_3);
                // Lazy setup only records the URL; the stream is prepared once startPlayLogic
                // runs, for example on a PAYLOAD_START_PLAY payload.
                videoPlayer.setUpLazy(articleBean.getPlayUrl(), true, null, null, null);
            } else if (item.isSubscribe()) {
                MediaBean mediaBean = item.getMediaBean();
                titleText.setText(TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() :
                        mediaBean.getShorttitle());
                dateText.setText(DateUtils.formatTime(mediaBean.getPublishTime(), false));
                descriptionText.setText(mediaBean.getDescription());
                videoPlayer.loadCoverWithGlide(mediaBean.getCoverImg_s(), R.drawable.vc_default_image_4_3);
                videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, null);
            }
            // Player settings for a small card: no back or fullscreen button, no bottom progress,
            // no touch gestures, no looping, and the cover shows while paused.
            videoPlayer.setPlayTag(playTag);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.setShowSmall(false);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.setThumbPlay(true);
            videoPlayer.setHideBottomProgress(true);
            videoPlayer.setLooping(false);
            videoPlayer.setAutoFullWithSize(true);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setReleaseWhenLossAudio(false);
            videoPlayer.setIsTouchWiget(false);
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            // Set again on every bind, so the callback acts on the player of the item bound last.
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    releaseFullscreenPlayer(videoPlayer);
                }

                @Override
                public void onPlayError(String url, Object... objects) {
                    super.onPlayError(url, objects);
                    releaseFullscreenPlayer(videoPlayer);
                }
            });
        } else {
            // Non-video items use the item's own long title, summary and cover, with the default
            // image passed to ImageLoader for both fallback slots.
            titleText.setText(item.getLongTitle());
            dateText.setText(DateUtils.formatTime(item.getPublishTime(), false));
            descriptionText.setText(item.getSummary());
            ImageLoader.loadImage(0, coverImg.getContext(), coverImg, item.getMCoverImg_s(), R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_4_3);
            coverImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindItemWithPayloads(@NonNull ItemViewHolder holder, NewsItemBean item, @NonNull List<Object> payloads) {
        super.onBindItemWithPayloads(holder, item, payloads);
        // An empty payload list carries no updates, so nothing beyond the super call applies.
        if (payloads.isEmpty()) return;
        for (Object payload : payloads) {
            // Only Integer payloads are read; several in one list are applied in order, so a later
            // mask code overrides an earlier one.
            if (payload instanceof Integer) {
                View maskView = holder.itemView.findViewById(R.id.vMask);
                int selectColorRes = AppThemeInstance.getInstance().getThemeColorRes();
                int mask = (int) payload;
                // The overlay is the theme colour at 10% alpha for the light mask and 20% for the
                // dark mask; the clear code makes it fully transparent.
                if (mask == PAYLOAD_CLEAR_MASK) {
                    maskView.setBackgroundColor(Color.TRANSPARENT);
                } else if (mask == PAYLOAD_LIGHT_MASK) {
                    maskView.setBackgroundColor(ColorUtils.setAlphaComponent(selectColorRes, 0.1f));
                } else if (mask == PAYLOAD_DARK_MASK) {
                    maskView.setBackgroundColor(ColorUtils.setAlphaComponent(selectColorRes, 0.2f));
                } else if (mask == PAYLOAD_START_PLAY) {
                    // Start requests on non-video items are ignored, since their player is hidden.
                    if (item.getContentType() == 4 || item.getContentType() == 14) {
                        XYVideoPlayer videoPlayer = holder.itemView.findViewById(R.id.iv_video);
                        videoPlayer.startPlayLogic();
                    }
                }
            }
        }
    }

}
