/*
 * Binds a top-news header whose item data is a list of news beans, shown in a nested RecyclerView
 * with the style 1 row layout. Each bind installs a new NewsTopAdapter over that list, and a tap
 * opens the tapped news item through NewsRouter.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsTopAdapter;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopNewsStyle1Holder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle1Holder(MiddleNavAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<NewsItemBean> newsBeans = (List<NewsItemBean>) item.getItemData();
        RecyclerView rvTopNews = holder.findCachedView(R.id.rv_top_news);
        NewsTopAdapter newsAdapter = new NewsTopAdapter(R.layout.news_item_top_news_style_1, newsBeans);
        rvTopNews.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // Indexes into the list the adapter was built from, so the tapped position maps to the
            // row that was shown.
            NewsItemBean newsItemBean = newsBeans.get(pos);
            NewsRouter.openNewsItem(holder.getContext(), newsItemBean);
        });
    }
}
