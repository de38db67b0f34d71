/*
 * Draws a vertical timeline of news items, each with a time, a title, a dot and connecting lines
 * in the theme color. The first row hides the line above its dot and the last row hides the line
 * below, so the timeline has open ends. A single-item list hides both.
 */
package com.dravator.basic.core.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class TopicTimelineAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * The theme color is read once when the adapter is created, so a later theme change needs a
     * new adapter.
     */
    private int themeColor = AppThemeInstance.getInstance().getThemeColorRes();

    public TopicTimelineAdapter() {
        super(R.layout.news_item_topic_timeline);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getPublishTime(), true));
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView ovalView = holder.getView(R.id.v_oval);
        View topLine = holder.getView(R.id.v_divider_top);
        View bottomLine = holder.getView(R.id.v_divider_bottom);
        ovalView.setColorFilter(themeColor);
        topLine.setBackgroundColor(themeColor);
        bottomLine.setBackgroundColor(themeColor);
        // The position comes from looking the item up in the data, not from the bind position.
        int position = getItemPosition(item);
        // Both lines are reset to visible first, because a recycled view may still hide one from
        // its previous position.
        topLine.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            topLine.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            bottomLine.setVisibility(View.GONE);
        }
    }
}
