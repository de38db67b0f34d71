/*
 * Binds a top-news header whose item data is a list of news beans, shown in a nested RecyclerView
 * with the style 3 row layout and 12 dp spacing between rows. The divider is added once per
 * RecyclerView. The adapter is rebuilt on every bind, and a tap opens the tapped news item through
 * NewsRouter.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsTopAdapter;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.List;

public class TopNewsStyle3Holder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyle3Holder(MiddleNavAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<NewsItemBean> newsBeans = (List<NewsItemBean>) item.getItemData();
        RecyclerView rvTopNews = holder.findCachedView(R.id.rv_top_news);
        // avoid stacking the divider on every rebind
        if (rvTopNews.getItemDecorationCount() == 0) {
            // The 12 dp spacing is converted to pixels for the current screen density.
            rvTopNews.addItemDecoration(new ItemDivider.Builder(holder.getContext()).size(SizeUtils.dp2px(12.0F)).build());
        }
        NewsTopAdapter newsAdapter = new NewsTopAdapter(R.layout.news_item_top_news_style_3, newsBeans);
        // A new adapter replaces the old one on every bind, while the divider added earlier stays
        // on the RecyclerView.
        rvTopNews.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener((adapter, view, pos) -> {
            NewsItemBean newsItemBean = newsBeans.get(pos);
            NewsRouter.openNewsItem(holder.getContext(), newsItemBean);
        });
    }
}
