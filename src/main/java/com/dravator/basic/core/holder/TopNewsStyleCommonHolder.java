/*
 * Shows one headline per channel in a nested list and rotates every row to that channel's next
 * headline as the marquee animations run. bindData keeps only channels that have headlines and
 * shows each channel's first item. A counter shared by the marquee callbacks counts animation
 * events. When the counter reaches the channel count, getNextPageNewsList advances each channel's
 * stored show index and the adapter receives the new row list.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.widget.divider.BaseItemDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.adapter.TopNewsMarqueeAdapter;
import com.dravator.basic.common.widget.MarqueeTextView;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class TopNewsStyleCommonHolder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyleCommonHolder(MiddleNavAdapter mAdapter) {
        super(mAdapter);
    }

    /**
     * Builds one row per channel by advancing that channel's stored show index by one, wrapping to
     * 0 past the end. This changes the beans themselves, so the next call continues from where
     * this one stopped. A null input gives an empty list.
     */
    private List<NewsItemBean> getNextPageNewsList(List<TopNewsInfo.SyChannelBean> channelBeanList) {
        List<NewsItemBean> newsItemBeans = new ArrayList<>();
        if (channelBeanList == null) {
            return newsItemBeans;
        }
        for (TopNewsInfo.SyChannelBean syChannelBean : channelBeanList) {
            // Example: a channel with 3 headlines and show index 2 gives 3, which is not below the
            // size 3, so the index becomes 0 and headline 0 is shown. With show index 0, the index
            // becomes 1 and headline 1 is shown.
            int currentShowIdx = syChannelBean.getCurrentShowIdx() + 1;
            List<NewsItemBean> nexList = syChannelBean.getNewsItemBeans();
            if (currentShowIdx >= nexList.size()) {
                syChannelBean.setCurrentShowIdx(0);
                newsItemBeans.add(nexList.get(0));
            } else {
                syChannelBean.setCurrentShowIdx(currentShowIdx);
                newsItemBeans.add(nexList.get(currentShowIdx));
            }
        }
        return newsItemBeans;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        // Channels with a null or empty headline list are dropped here. The rotation code
        // therefore only sees channels that have at least one headline.
        List<TopNewsInfo.SyChannelBean> sycList = (List<TopNewsInfo.SyChannelBean>) data.getItemData();
        List<TopNewsInfo.SyChannelBean> channelBeanList = new ArrayList<>();
        List<NewsItemBean> newsItemBeans = new ArrayList<>();
        if (sycList != null) {
            for (TopNewsInfo.SyChannelBean syChannelBean : sycList) {
                List<NewsItemBean> list = syChannelBean.getNewsItemBeans();
                if (list == null || list.isEmpty()) {
                    continue;
                }
                channelBeanList.add(syChannelBean);
                newsItemBeans.add(list.get(0));
            }
        }

        RecyclerView recyclerView = (RecyclerView) holder.findCachedView(R.id.rv_top_news);
        if (!channelBeanList.isEmpty()) {
            // The divider is added only when none is present, so binding the same view again does
            // not stack spacing. It gives the first row 6dp above it and the last row 6dp below
            // it. With a single row, only the first branch applies, so that row gets only the top
            // space.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new BaseItemDivider() {
                    @Override
                    public BaseItemDivider.ItemSpacing getSpacing(int position, RecyclerView parent) {
                        MutableSpacing mutableSpacing = new MutableSpacing();
                        if (position == 0) {
                            mutableSpacing.top = SizeUtils.dp2px(6.0F);
                            mutableSpacing.bottom = 0;
                        } else if (position == parent.getAdapter().getItemCount() - 1) {
                            mutableSpacing.top = 0;
                            mutableSpacing.bottom = SizeUtils.dp2px(6.0F);
                        } else {
                            mutableSpacing.top = 0;
                            mutableSpacing.bottom = 0;
                        }
                        return mutableSpacing;
                    }
                });
            }
        } else {
            // With no channels to show, the divider added by an earlier bind is removed so that
            // stale spacing does not remain.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
        }
        // The marquee adapter also gets the outer list's background.
        TopNewsMarqueeAdapter adapter = new TopNewsMarqueeAdapter(R.layout.news_item_top_news_common, getAdapter().getRecyclerView().getBackground(), newsItemBeans);
        // A one-element array lets both anonymous callbacks update the same counter. Each bind
        // starts a new counter at 0.
        final int[] index = {0};
        adapter.setMarqueeListener(new MarqueeTextView.OnMarqueeListener() {
            @Override
            public void onMarqueeEnd() {
                // Every marquee end and every marquee start adds one. Example: with 3 channels,
                // the third event resets the counter to 0 and loads the next headline of every
                // channel.
                index[0]++;
                if (index[0] == channelBeanList.size()) {
                    index[0] = 0;
                    List<NewsItemBean> readyNewsBeans = getNextPageNewsList(channelBeanList);
                    adapter.setList(readyNewsBeans);
                }
            }

            @Override
            public void onMarqueeStart() {
                index[0]++;
                if (index[0] == channelBeanList.size()) {
                    index[0] = 0;
                    List<NewsItemBean> readyNewsBeans = getNextPageNewsList(channelBeanList);
                    adapter.setList(readyNewsBeans);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

}
