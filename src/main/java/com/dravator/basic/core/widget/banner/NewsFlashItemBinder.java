/*
 * Binds a news item into a carousel page as a static card: cover image, title, date and summary,
 * plus a badge marking video or audio content. Every bind hides the inline player, so video items
 * also show only their cover.
 */
package com.dravator.basic.core.widget.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.carousel.CarouselItemBinder;

public class NewsFlashItemBinder implements CarouselItemBinder<NewsItemBean> {


    /**
     * Returns the id of whichever bean the item holds, checking article first; a null item, a null
     * bean, or an item that is neither article nor subscription yields an empty string.
     */
    private String resolveId(NewsItemBean item) {
        if (item == null) return "";
        if (item.isArticle()) {
            NewsArticleBean articleBean = item.getArticleBean();
            if (articleBean == null) return "";
            return articleBean.getId();
        } else if (item.isSubscribe()) {
            MediaBean mediaBean = item.getMediaBean();
            if (mediaBean == null) return "";
            return mediaBean.getId();
        }
        return "";
    }

    @Override
    public int getLayoutId() {
        // Same layout as NewsFlashCarouselAdapter, so both bind the same view ids.
        return R.layout.item_news_flash_carousel;
    }

    @Override
    public void bindView(View view, NewsItemBean item) {
        XYVideoPlayer videoPlayer = view.findViewById(R.id.iv_video);
        TextView titleText = view.findViewById(R.id.tv_title);
        TextView dateText = view.findViewById(R.id.tv_time);
        TextView descriptionText = view.findViewById(R.id.tv_content);
        ImageView coverImg = view.findViewById(R.id.iv_img);
        ImageView ivMediaFlag = view.findViewById(R.id.ivMediaFlag);
        // Types 4 and 14 get the play icon, 5 and 15 the audio icon; all others hide the badge so
        // reused views do not keep an old one.
        if (item.getContentType() == 4 || item.getContentType() == 14) {
            ivMediaFlag.setImageResource(R.drawable.video_play_normal);
            ivMediaFlag.setVisibility(View.VISIBLE);
        } else if (item.getContentType() == 5 || item.getContentType() == 15) {
            ivMediaFlag.setImageResource(R.drawable.news_audio);
            ivMediaFlag.setVisibility(View.VISIBLE);
        } else {
            ivMediaFlag.setVisibility(View.GONE);
        }
        // Reads the item's own title, date, summary and cover even for article or subscription
        // items.
        titleText.setText(item.getTitle());
        dateText.setText(DateUtils.formatTime(item.getPublishTime(), false));
        descriptionText.setText(item.getSummary());
        ImageLoader.loadImage(0, coverImg.getContext(), coverImg, item.getMCoverImg_s(), R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_4_3);
        coverImg.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
    }
}
