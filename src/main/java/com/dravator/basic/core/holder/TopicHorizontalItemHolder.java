/*
 * Binds one card of a horizontal topic strip: a top image with square bottom corners, a title, and
 * an optional time and source. Text colours follow night mode. On sites where
 * SiteFeatureUtils.isSiteXOrU is true, the time and source are hidden. Subclasses choose the card
 * background by overriding getItemBgRes.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class TopicHorizontalItemHolder extends BaseItemBinder<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Read once when the binder is created, so the site check is not repeated on each bind.
     */
    private final boolean isZssm = SiteFeatureUtils.isSiteXOrU();

    public TopicHorizontalItemHolder(NewsMultiItemAdapter mAdapter) {
        super(mAdapter);
    }

    /**
     * Picks the rounded or the square-cornered background drawable, based on the application's
     * round-image setting.
     */
    public int getItemBgRes() {
        if (BaseApplication.instance().isRoundImg()) {
            return R.drawable.shape_horizontal_video_bg;
        }
        return R.drawable.shape_horizontal_video_bg_corners_0;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvSource = holder.getTextView(R.id.tv_source);
        // Both branches set all three colours, so a recycled view never keeps the colours from the
        // other theme.
        if (ThemeUtils.getInstance().isNightMode()) {
            tvTitle.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_dd));
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_22));
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }
        holder.getView(R.id.recommend_layout).setBackgroundResource(getItemBgRes());
        holder.setViewVisibility(R.id.iv_play, View.GONE);
        holder.loadImageAdaptive(R.id.iv_pic, item.getCarouselImgUrl(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        RCImageView ivPic = (RCImageView) holder.getView(R.id.iv_pic);
        // Setting the two bottom radii to 0 keeps the image's top corners rounded while its bottom
        // edge meets the text area flush.
        ivPic.setBottomLeftRadius(0);
        ivPic.setBottomRightRadius(0);

        holder.setHtmlOrText(R.id.tv_title, item.getTitle());
        // On these sites the time is hidden. On other sites it is shown with the publish time
        // formatted by DateUtils.
        if (isZssm) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_time, DateUtils.formatTime(item.getPublishTime(), false));
        }
        String source = item.getSourceName();
        // The source is hidden either on these sites or when the source is null or empty.
        // Otherwise it is made visible again, because a recycled view may have hidden it.
        if (isZssm || TextUtils.isEmpty(source)) {
            tvSource.setVisibility(View.GONE);
        } else {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(source);
        }
    }
}
