/*
 * Binds a topic item: its title, an optional channel row, and a two-column grid of the topic's
 * content that opens a swipeable list when tapped.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.ShortVideoImgAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.ArrayList;

public class TopicChannelHolder extends BaseItemBinder<NewsItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public TopicChannelHolder(NewsItemAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsTopicBean newsTopicBean = item.getTopicBean();
        holder.setHtmlOrText(R.id.tv_name, newsTopicBean.getTitle());
        holder.setViewVisible(R.id.ll_topic_channel, !newsTopicBean.isHideChannel());
        // A null or empty content list hides the grid rather than leaving the previous item's
        // images in the recycled view.
        if (newsTopicBean.getContentList() == null || newsTopicBean.getContentList().isEmpty()) {
            holder.setViewVisible(R.id.recycler_view, false);
        } else {
            holder.setViewVisible(R.id.recycler_view, true);
            RecyclerView recyclerView = (RecyclerView) holder.findCachedView(R.id.recycler_view);
            // Each bind sets a new two-column grid manager and a new image adapter, so nothing
            // from the previous item is kept.
            recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(),2));
            ShortVideoImgAdapter imgAdapter = new ShortVideoImgAdapter(holder.getContext());
            recyclerView.setAdapter(imgAdapter);
            // A tap opens the adapter's full item list at the tapped position, labelled with the
            // outer item's id and title.
            imgAdapter.setItemClickListener((position1, newsItemBean, itemView) -> NewsRouter.openNewsListAt((ArrayList<NewsItemBean>) imgAdapter.getItems(), position1, item.getId(), item.getTitle()));
            imgAdapter.appendItems(newsTopicBean.getContentList());
        }

    }
}
