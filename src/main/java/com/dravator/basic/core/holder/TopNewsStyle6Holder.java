/*
 * Shows a header's news list in the nested rv_top_news list and opens the tapped item. Each bind
 * casts the header's item data to a list of NewsItemBean and attaches a new NewsTopAdapter built
 * on that list.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.adapter.NewsTopAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopNewsStyle6Holder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle6Holder(MiddleNavAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<NewsItemBean> beans = (List<NewsItemBean>) data.getItemData();
        RecyclerView recyclerView = (RecyclerView) holder.findCachedView(R.id.rv_top_news);
        NewsTopAdapter adapter = new NewsTopAdapter(R.layout.news_item_top_news_style_6, beans);
        recyclerView.setAdapter(adapter);

        // position1 indexes the same beans list that was given to the adapter, so the tapped row
        // and the opened item match. After navigation starts, the click is recorded with the
        // item's id, title and channel.
        adapter.setOnItemClickListener((baseAdapter, itemView, position1) -> {
            NewsItemBean itemBean = beans.get(position1);
            NewsRouter.openNewsItem(holder.getContext(), itemBean);
            AnalyticsManager.getInstance().trackNewsListClick(itemBean.getId(), itemBean.getTitle(), itemBean.getChannelId(), itemBean.getChannelName());
        });
    }

}
