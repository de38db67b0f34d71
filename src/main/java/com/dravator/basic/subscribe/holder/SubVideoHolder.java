/*
 * Binds a media video item into a list row that embeds an XYVideoPlayer: it sets the title, sizes
 * the player and its cover, loads the cover, then hands the item's play URL and id to the player.
 * Player options are applied again on every bind because the row's player view is reused across
 * items. As in the small-picture row, the divider is hidden first and shown again only for media
 * positions 1 and 2, while positions 1 to 4 choose the root background.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.adapter.NewsContentAdapter;

/**
 * description: 视频item
 */
public class SubVideoHolder extends BaseItemBinder<NewsContentAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Player of the most recently bound row; later binds replace it, so the fullscreen callback
     * uses a captured copy instead of this field.
     */
    XYVideoPlayer videoPlayer;
    public SubVideoHolder(NewsContentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        holder.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        videoPlayer = (XYVideoPlayer) holder.getView(R.id.video_view);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
        // The imported R is the core module's, so this module's own ids and drawables are written
        // fully qualified.
        holder.setViewVisibility(com.dravator.basic.subscribe.R.id.line, View.GONE);
        ImageSizeHelper.getInstance().setVideoPlayerRatio16x9(holder.getContext(), videoPlayer,40);
        ImageSizeHelper.getInstance().adjustImageViewSize(holder.getContext(), videoPlayer.getmCoverImage(), 2, 40);
        MediaBean mediaBean = item.getMediaBean();
        holder.setHtmlOrText(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
        // The app-wide round-image setting decides whether the cover goes through ImageLoader or
        // Glide; both fall back to the 16:9 default image.
        if (BaseApplication.instance().isRoundImg()) {
            videoPlayer.loadCoverWithImageLoader(mediaBean.getCoverImg(),R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.loadCoverWithGlide(mediaBean.getCoverImg(),R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, null);
        videoPlayer.setPlayTag(mediaBean.getId());
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Captured as a final local so the fullscreen click opens this row's player even after
        // another bind has reassigned the field.
        final XYVideoPlayer rowPlayer = videoPlayer;
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);
        // This is the media bean's own position field, not the adapter position passed to
        // bindData.
        if (mediaBean.getPosition() == 1) {
            holder.getView(com.dravator.basic.subscribe.R.id.ll_root).setBackgroundResource(com.dravator.basic.subscribe.R.drawable.bg_subs_gather_top);
            holder.setViewVisibility(com.dravator.basic.subscribe.R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 2) {
            holder.getView(com.dravator.basic.subscribe.R.id.ll_root).setBackgroundResource(com.dravator.basic.subscribe.R.color.white);
            holder.setViewVisibility(com.dravator.basic.subscribe.R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 3) {
            holder.getView(com.dravator.basic.subscribe.R.id.ll_root).setBackgroundResource(com.dravator.basic.subscribe.R.drawable.bg_subs_gather_bottom);
        } else if (mediaBean.getPosition() == 4) {
            holder.getView(com.dravator.basic.subscribe.R.id.ll_root).setBackgroundResource(com.dravator.basic.subscribe.R.drawable.bg_subs_gather);
        }
    }
}
