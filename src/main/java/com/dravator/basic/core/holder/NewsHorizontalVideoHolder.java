/*
 * Binds a news or subscription item into a card with a title, publish time, source name and a 16:9
 * cover image. On each bind, bindData first moves the play icon to a corner chosen by the app
 * theme. It then picks the article or media bean by the item's type, reads its id, cover URL and
 * texts, and loads the cover. Finally it colours the title by night mode and by whether the id is
 * in the read history.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.utils.ReadHistory;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class NewsHorizontalVideoHolder extends BaseItemBinder<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHorizontalVideoHolder(NewsMultiItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
        // Rebuilds the play icon's constraints from the theme's play-button position code. Only
        // the codes 1, 3, 4 and 5 change anything.
        int viewId = R.id.iv_play;
        ImageView ivPlay = holder.getView(viewId);
        // Layouts without an iv_play view skip the repositioning entirely.
        if (ivPlay == null) {
            return;
        }
        ConstraintLayout container = holder.getView(R.id.cl_container_image);

        ConstraintSet set = new ConstraintSet();
        // Cloning copies the container's current constraints, so only the anchors changed below
        // differ when the set is applied back.
        set.clone(container);

        int playBtPosition = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
        switch (playBtPosition) {
            // Adds top and right anchors but keeps iv_play's other existing constraints. Any left
            // or bottom anchors from the layout therefore stay in force as well.
            case 1:
                set.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                break;
            case 3:
                // Clears every constraint of iv_play first, so the icon ends up pinned only to the
                // top-right corner of the container.
                set.clear(viewId);
                set.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                break;
            case 4:
                // Drops only the bottom anchor and pins the top. The horizontal placement from the
                // layout is kept, so the icon moves to the top edge.
                set.clear(viewId, ConstraintSet.BOTTOM);
                set.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                break;
            case 5:
                // Drops only the left anchor and pins the right. The vertical placement is kept,
                // so the icon moves to the right edge.
                set.clear(viewId, ConstraintSet.LEFT);
                set.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                break;
            default:
                break;
        }
        // Runs for every code, including unknown ones. With the default case the set equals the
        // clone, so the layout is unchanged.
        set.applyTo(container);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        setVideoPlayBtnPosition(holder);
        holder.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvSource = holder.getTextView(R.id.tv_source);

        // Title colour for unread items: color_22 by day, color_dd at night. The read-state check
        // at the end of the method may replace it with color_99.
        int idColor = R.color.color_22;
        if (ThemeUtils.getInstance().isNightMode()) {
            idColor = R.color.color_dd;
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }
        // id and imgUrl stay null when the item is neither an article nor a subscription, or when
        // its bean is missing. In that case the texts keep whatever the recycled view showed
        // before.
        String id = null;
        String imgUrl = null;
        if (bean.isArticle()) {
            NewsArticleBean newsArticleBean = bean.getArticleBean();
            if (newsArticleBean != null) {
                id = newsArticleBean.getId();
                imgUrl = newsArticleBean.getMCoverImg_s();
                // Prefers the short title and falls back to the full title only when the short
                // title is empty or null.
                tvTitle.setText(TextUtils.isEmpty(newsArticleBean.getShorttitle()) ? newsArticleBean.getTitle() : newsArticleBean.getShorttitle());
                tvTime.setText(DateUtils.formatTime(newsArticleBean.getPublishTime(), false));
                tvSource.setText(newsArticleBean.getSourceName());
            }
        } else if (bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean != null) {
                id = mediaBean.getId();
                imgUrl = mediaBean.getCoverImg_s();
                tvTitle.setText(TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                tvTime.setText(DateUtils.formatTime(mediaBean.getPublishTime(), false));
                tvSource.setText(mediaBean.getSourceName());
            }
        }

        RCImageView ivPic = (RCImageView) holder.findCachedView(R.id.iv_pic);
        // Rounded mode rounds only the two top corners, using the holder's radius converted from
        // dp to px. Otherwise the radius is reset to 0, so a recycled view drops any earlier
        // rounding.
        if (BaseApplication.instance().isRoundImg()) {
            ivPic.setTopLeftRadius(SizeUtils.dp2px(holder.getRoundRadius()));
            ivPic.setTopRightRadius(SizeUtils.dp2px(holder.getRoundRadius()));
        } else {
            ivPic.setRadius(0);
        }
        // 加载缩略图
        ImageLoader.loadImage(0, ivPic.getContext(), ivPic, imgUrl, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);

        // Titles whose id appears in the read history are shown in color_99 regardless of day or
        // night mode.
        if (ReadHistory.getInstance().getReadIds().contains(id)) {
            tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.color_99));
        } else {
            tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(idColor));
        }

    }

}
