/*
 * Shows reading-history news items with one layout for every row. Each item's title and formatted
 * read time are bound into that row.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;

public class HistoryAdapter extends BaseClickAdapter<NewsItemBean, XYBaseViewHolder> {

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.news_item_no_pic;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, NewsItemBean newsItemBean) {
        // A null item leaves the row's views exactly as the holder already has them.
        if (newsItemBean != null) {
            holder.setHtmlOrText(R.id.tv_news_title, NumberFormatUtils.formatText(newsItemBean.getTitle()));
            // parseTime only reads readTime when it is in the yyyy-MM-dd HH:mm:ss format.
            holder.setHtmlOrText(R.id.tv_news_time, DateUtils.formatTime(DateUtils.parseTime(newsItemBean.getReadTime(), "yyyy-MM-dd HH:mm:ss"), true));
        }

    }

    @Override
    public int resolveViewType(int position) {
        // Only one view type exists, so every position maps to 0.
        return 0;
    }

}
