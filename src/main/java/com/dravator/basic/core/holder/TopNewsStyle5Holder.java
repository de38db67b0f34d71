/*
 * Binds a top-news header shown as a text-only news list, framed as a card when the app theme uses
 * list style 2. Unlike the other top-news styles, the nested adapter is created on the first bind
 * only, and later binds just replace its list, so the flags set at creation stay for the life of
 * the view. bindDataPayloads offers two partial updates: PAYLOAD_PROPERTIES_CHANGE pushes the
 * outer adapter's news properties into the nested list, and flag 20009 reloads the list from the
 * item. Taps open the news in the outer adapter's channel and then refresh the tapped row.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.NewsNoPicStyle5Adapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.List;

public class TopNewsStyle5Holder extends BaseItemBinder<MiddleNavAdapter, XYBaseViewHolder, ChannelHeaderData> {
    /**
     * Card margin in pixels, read lazily from resources; 0 means it has not been loaded yet.
     */
    private int horizontalMargin;

    public TopNewsStyle5Holder(MiddleNavAdapter adapter) {
        super(adapter);
    }

    private void setCardList(XYBaseViewHolder holder) {
        // Only list style 2 applies the card background and margins; other styles leave the root
        // as the layout defines it.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View rootView = holder.getViewOrNull(R.id.rl_item_root); // 根布局
            if (null == rootView) {
                return;
            }
            rootView.setBackgroundResource(R.drawable.shape_news_list_card);
            // Assumes the root's parent gives it MarginLayoutParams; otherwise this cast fails.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            layoutParams.leftMargin = horizontalMargin;
            layoutParams.rightMargin = horizontalMargin;
            rootView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        // 卡片处理
        setCardList(holder);
        RecyclerView rv_topNews = holder.findCachedView(R.id.rv_top_news);
        // 分割线
        if (rv_topNews.getItemDecorationCount() == 0) {
            rv_topNews.addItemDecoration(new ItemDivider.Builder(holder.getContext()).sizeResId(R.dimen.size_5).build());
        }
        NewsNoPicStyle5Adapter newsAdapter;
        // Setup happens once per nested RecyclerView, so whether the top tag shows is decided by
        // the item type at the first bind only.
        if (rv_topNews.getAdapter() == null) {
            newsAdapter = new NewsNoPicStyle5Adapter(holder.getContext());
            newsAdapter.setListExpanded(true);
            newsAdapter.setListType(109);
            newsAdapter.setTopTagVisible(item.getType() == 20012);
            rv_topNews.setAdapter(newsAdapter);
        } else {
            newsAdapter = (NewsNoPicStyle5Adapter) rv_topNews.getAdapter();
        }

        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) item.getItemData();
        newsAdapter.setList(newsItemBeans);
        // The listener is replaced on every bind and captures this bind's list, so positions match
        // the list just set.
        newsAdapter.setOnItemClickListener((adapter, view, pos) -> {
            NewsItemBean newsItemBean = newsItemBeans.get(pos);
            NewsRouter.openNewsItemInChannel(holder.getContext(), newsItemBean, null, getAdapter().getChannelBean());
            // Refreshes only the tapped row with a payload rather than rebinding it fully.
            adapter.notifyItemChanged(pos, NewsItemAdapter.VIEW_TYPE_EXTRA_Z);
        });
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);

        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int payloadFlag = (int) payload;
                    if (payloadFlag == NewsItemAdapter.PAYLOAD_PROPERTIES_CHANGE) {
                        //属性变化
                        RecyclerView rv_topNews = holder.findCachedView(R.id.rv_top_news);
                        // The instanceof check also covers a nested list with no adapter yet; in
                        // that case the payload is ignored.
                        if (rv_topNews.getAdapter() instanceof NewsNoPicStyle5Adapter) {
                            ((NewsNoPicStyle5Adapter) rv_topNews.getAdapter()).updateProperties(getAdapter().getNewsProperties());
                        }
                    } else if (payloadFlag == 20009) {
                        // Flag 20009 reloads the whole nested list from the item's current data
                        // without touching the card styling or the adapter settings.
                        RecyclerView rv_topNews = holder.findCachedView(R.id.rv_top_news);
                        if (rv_topNews.getAdapter() instanceof NewsNoPicStyle5Adapter) {
                            ((NewsNoPicStyle5Adapter) rv_topNews.getAdapter()).setList((List<NewsItemBean>) item.getItemData());
                        }
                    }
                }
            }
        }
    }
}
