/*
 * Binds one picture item inside a topic: the cover image, the title, the creation time and the
 * source line. Which of these are shown depends on the site flags from SiteFeatureUtils and on the
 * item's data. Text colors follow dark mode, and the read state tints the title.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.ReadStateUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class TopicWithPicContentHolder extends BaseItemBinder<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Fixed when the holder is constructed, so a site change only takes effect for holders created
     * afterwards.
     */
    private final boolean isZssm;

    public TopicWithPicContentHolder(NewsMultiItemAdapter adapter) {
        super(adapter);
        isZssm = SiteFeatureUtils.isSiteXOrU();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // Items without a topic are skipped, which leaves any views from a recycled binding
        // untouched.
        if (item.getTopicBean() == null) return;
        NewsTopicBean topicBean = item.getTopicBean();
        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvSource = holder.getTextView(R.id.tv_source);
        // Both the time and the source lines are recolored on every bind, so switching between
        // dark and light mode is picked up when the item is rebound.
        if (ThemeUtils.getInstance().isDarkMode()) {
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }
        if (topicBean != null) {
            // The time is hidden on the X/U sites and on the L site. Everywhere else it shows the
            // creation time formatted by DateUtils.
            if (isZssm || SiteFeatureUtils.isSiteL()){
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtils.formatDate(topicBean.getCreatetime(), false));
            }
            String sourceName = topicBean.getSourceName();
            // The source is hidden on the X/U sites, or whenever the topic has no source name.
            if (isZssm || TextUtils.isEmpty(sourceName)){
                tvSource.setVisibility(View.GONE);
            } else {
                tvSource.setVisibility(View.VISIBLE);
                tvSource.setText(sourceName);
            }

            holder.loadImageWithPlaceholder(R.id.iv_pic, topicBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
            RCImageView ivPic = (RCImageView) holder.getView(R.id.iv_pic);
            // Squares off the bottom corners so the picture joins the content below it without a
            // rounded gap.
            ivPic.setBottomLeftRadius(0);
            ivPic.setBottomRightRadius(0);

            // Uses the short title when there is one, otherwise the full title. The read-state
            // color is keyed by the topic id.
            String title = TextUtils.isEmpty(topicBean.getShorttitle()) ? topicBean.getTitle() : topicBean.getShorttitle();
            holder.setHtmlOrText(R.id.tv_title, title);
            ReadStateUtils.setReadTextColor((TextView) holder.getView(R.id.tv_title), topicBean.getId());
        }
    }
}
