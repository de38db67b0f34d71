/*
 * Binds each carousel preview page with the item's title and the live begin time formatted as a
 * day label.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.utils.DateUtils2;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.AbstractCarouselAdapter;
import com.dravator.carousel.ItemViewHolder;

import java.util.List;

/**
 * 直播预览
 */
public class LivePreviewAdapter extends AbstractCarouselAdapter<NewsItemBean> {
    public LivePreviewAdapter(List<NewsItemBean> items) {
        super(R.layout.item_live_preview, items);
    }

    @Override
    protected void onBindItem(@NonNull ItemViewHolder holder, NewsItemBean item) {

        TextView pageTitle = holder.itemView.findViewById(R.id.tv_live_title);
        // A null or empty title leaves the text view unchanged rather than clearing it.
        if (!TextUtils.isEmpty(item.getTitle())) {
            pageTitle.setText(item.getTitle());
        }

        TextView timeTv = holder.itemView.findViewById(R.id.tv_time);
        NewsLiveBean liveBean = item.getLiveBean();
        // Without a live bean the time view is left as it was.
        if (liveBean != null) {
            timeTv.setText(DateUtils2.formatDayLabel(liveBean.getBegintime()));
        }

    }
}
