/*
 * Binds a video advert row to an AdvertVideoPlayer. The container's corner radius follows the
 * app's round-image setting. The player is set up lazily with the advert's cover and video, loops,
 * hides its title, fullscreen and back buttons, and is tagged with getVideoTag and the row
 * position. Taps on the video surface are forwarded to the adapter's item click listener. The
 * label defaults to "广告".
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public class NewsAdvertVideoHolder extends BaseItemBinder<NewsItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsAdvertVideoHolder(NewsItemAdapter adapter) {
        super(adapter);
    }


    /**
     * Picks the play tag in order: the adapter channel's id when a channel is set; otherwise the
     * article id or media id, depending on the item kind. Anything else, or a missing bean, gives
     * an empty string.
     */
    public String getVideoTag(NewsItemBean newsItemBean) {
        if (getAdapter().getChannel() != null) {
            return getAdapter().getChannel().getId();
        }
        if (newsItemBean == null) {
            return "";
        }
        if (newsItemBean.isArticle()) {
            NewsArticleBean articleBean = newsItemBean.getArticleBean();
            return articleBean == null ? "" : articleBean.getId();
        } else if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            return mediaBean == null ? "" : mediaBean.getId();
        } else {
            return "";
        }
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {

        // Runs before the advert check, so every row gets its radius set: 4dp when round images
        // are on, else 0. A reused container therefore does not keep an earlier radius.
        RCRelativeLayout container = holder.getViewOrNull(R.id.container);
        if (container != null) {
            if (BaseApplication.instance().isRoundImg()) {
                container.setRadius(SizeUtils.dp2px(4.0F));
            } else {
                container.setRadius(0);
            }
        }

        AdvertBean advertBean = item.getAdvertBean();
        if (advertBean == null) return;
        AdvertVideoPlayer videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setPlayButtonPosition(2);
        // The forwarded click reports the position captured at this bind.
        videoPlayer.getSurface_container().setOnClickListener(v -> {
            if (getAdapter().getOnItemClickListener() != null) {
                getAdapter().getOnItemClickListener().onItemClick(getAdapter(), v, position);
            }
        });

        videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setDetailed(false);
        videoPlayer.setUnPlay(getAdapter().isSubscribed());
        videoPlayer.setNetworkBgStatus(View.GONE);

        videoPlayer.loadCoverWithGlide(advertBean.getCoverPath(), R.drawable.vc_default_image_16_9);
        // Lazy setup with cache-while-playing on and no cache path, headers or title.
        videoPlayer.setUpLazy(advertBean.getVideoUrl(), true, null, null, null);

        videoPlayer.setLooping(true);
        // The tag and position identify this row's player to the video manager.
        videoPlayer.setPlayTag(getVideoTag(item));
        videoPlayer.setPlayPosition(position);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        videoPlayer.setShowPauseCover(true);

        videoPlayer.setReleaseWhenLossAudio(true);
        // If this row's view is not focusable and the manager reports playback, the playing video
        // is released.
        if (videoPlayer.getGSYVideoManager() != null) {
            if (!holder.convertView.isFocusable()) {
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    VideoManager.releaseVideo();
                }
            }
        }

        // An empty label falls back to the default text.
        String label = advertBean.getLabel();
        if (TextUtils.isEmpty(label)) {
            label = "广告";
        }
        holder.setHtmlOrText(R.id.tv_label, label);
    }
}
