/*
 * Binds a topic card for content type 6: a label icon, a title header that opens the topic, and a
 * nested list of the topic's cover items. Cover style 1 lays that list out vertically with the
 * parent list's configuration. Any other style uses a horizontal strip. bindData stores the nested
 * list in a field first, and the two layout helpers read that field. Payload updates for this card
 * are passed on to a vertical nested list.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.widget.divider.MarginCardDivider;
import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.utils.TagBitmapUtils;

import java.util.List;

public class TopicStyleHolder extends NewsCardViewHolder {

    /**
     * Set in bindData before either layout helper runs, because both helpers use it without
     * looking it up.
     */
    RecyclerView recyclerView;

    public TopicStyleHolder(NewsItemAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);

        // Other content types get only the base card binding, and the same applies when the topic
        // bean is null.
        if (bean.getContentType() == 6) {
            final NewsTopicBean topicBean = bean.getTopicBean();
            if(topicBean == null) return;

            // 修改标签
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            ImageView labelView = (ImageView) holder.findCachedView(R.id.iv_logo);
            // On main or secondary sites with cover style 1 or 2, a fixed icon is tinted with the
            // theme colour. In every other case, a tag layout is inflated, given a rounded theme
            // background and drawn into a bitmap.
            if (SiteFeatureUtils.isMainOrSecondary() && (topicBean.getCoverStyle() == 1 || topicBean.getCoverStyle() == 2 )) {
                labelView.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_yw_topic));
                labelView.setColorFilter(color);
            } else {
                View topicStyleView = LayoutInflater.from(holder.getContext()).inflate(R.layout.news_item_topic_tag, null);
                TextView label = topicStyleView.findViewById(R.id.tv_label);
                if (label != null) {
                    label.setBackground(ColorUtils2.createRoundDrawable(0, color, color, SizeUtils.dp2px(4.0F)));
                }
                if (labelView != null) {
                    // A transparent filter leaves the bitmap's colours unchanged and replaces the
                    // theme tint that the other branch may have set on this recycled view.
                    labelView.setColorFilter(0);
                    labelView.setImageBitmap(TagBitmapUtils.viewToBitmap(topicStyleView));
                }
            }

            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            // A non-empty title is parsed as HTML. An empty or null title is set as it is.
            if (!TextUtils.isEmpty(topicBean.getTitle())) {
                tvTitle.setText(Html.fromHtml(topicBean.getTitle()));
            } else {
                tvTitle.setText(topicBean.getTitle());
            }
            holder.getView(R.id.ll_header).setOnClickListener(v -> {
                // The topic id is stored in AppConstants.emptyString before navigation starts. The
                // item is opened within the parent adapter's channel id and name.
                AppConstants.emptyString = topicBean.getId();
                NewsRouter.openNewsItemInChannelById(holder.getContext(), bean, null, getAdapter().getChannelId(), getAdapter().getChannelName());
            });

            recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // Only style 1 is vertical. Style 2 and any other value take the horizontal path.
            if (topicBean.getCoverStyle() == 1) {
                // 垂直
                handleVerticalStyle(holder, bean);
            } else if (topicBean.getCoverStyle() == 2) {
                // 水平
                handleHorizontalStyle(holder, bean);
            } else {
                handleHorizontalStyle(holder, bean);
            }
        }
    }

    /**
     * Item type given to the horizontal strip's adapter. A subclass can override it to render the
     * cover cards with another item type.
     */
    protected int getAdapterType() {
        return 3;
    }

    /**
     * Builds a new horizontal strip of the topic's cover items on each bind. The margin divider is
     * added only to a list without decorations. On a tap, the topic id is stored, then the item is
     * opened and the click recorded.
     */
    protected void handleHorizontalStyle(XYBaseViewHolder holder, NewsItemBean toBean) {
        final NewsTopicBean topicBean = toBean.getTopicBean();
        List<NewsItemBean> beans = topicBean.getCoverList();
        NewsMultiItemAdapter adapter = new NewsMultiItemAdapter(holder.getContext());
        adapter.setItemType(getAdapterType());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MarginCardDivider(holder.context));
        }
        recyclerView.setAdapter(adapter);
        adapter.updateItems(true, beans);

        adapter.setItemClickListener((position, obj, itemView) -> {
            AppConstants.emptyString = topicBean.getId();
            NewsItemBean newsItemBean = (NewsItemBean) obj;
            NewsRouter.openNewsItem(holder.getContext(), newsItemBean);
            AnalyticsManager.getInstance().trackNewsListClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        });
    }

    /**
     * Builds a vertical list of the cover items that uses the parent adapter's properties map and
     * channel, so the rows render like the outer feed. The divider is themed when the list style
     * is 2 and plain otherwise. It is added only once per list view.
     */
    protected void handleVerticalStyle(XYBaseViewHolder holder, NewsItemBean toBean) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        final NewsTopicBean topicBean = toBean.getTopicBean();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                recyclerView.addItemDecoration(ItemDecorationUtils.createThemeDivider(holder.getContext()));
            } else {
                recyclerView.addItemDecoration(new DividerItemDecoration2(holder.getContext()));
            }
        }
        NewsItemAdapter adapter = new NewsItemAdapter(holder.getContext());
        adapter.setPropertiesMap(getAdapter().getPropertiesMap());
        adapter.setChannel(getAdapter().getChannel());
        recyclerView.setAdapter(adapter);
        adapter.setSubscribed(true);
        adapter.updateItems(true, topicBean.getCoverList());

        adapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object obj, View itemView) {
                AppConstants.emptyString = topicBean.getId();
                NewsItemBean itemBean = (NewsItemBean) obj;
                NewsRouter.clickNewsItemById(itemView, holder.getContext(), itemBean, null, null, null);
                AnalyticsManager.getInstance().trackNewsListClick(itemBean.getId(), itemBean.getTitle(), itemBean.getChannelId(), itemBean.getChannelName());
            }

        });

        // Item-view clicks are passed to the parent adapter's listener, if one is set, with the
        // child adapter as the source.
        adapter.setItemViewClickListener((clickAdapter, itemView, position) -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(adapter, itemView, position);
            }
        });

        // The v_divider view is optional in the layout. Without it, nothing more is done.
        View divider = holder.getViewOrNull(R.id.v_divider);
        if (divider == null) return;
        // The divider gets the card background colour unless the list style is 2, in which case it
        // gets 0, which is fully transparent.
        divider.setBackgroundColor(AppThemeInstance.getInstance().getAppTheme().getListStyle() != 2 ? holder.getContext().getResources().getColor(R.color.color_card_bg) : 0);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);

        //如果刷新了需要通知二级列表进行刷新
        RecyclerView childList = (RecyclerView) holder.getViewOrNull(R.id.recyclerView);
        if (childList != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (childList.getAdapter() instanceof NewsItemAdapter) {
                    NewsItemAdapter childAdapter = (NewsItemAdapter) childList.getAdapter();
                    childAdapter.notifyItemRangeChanged(0, childAdapter.getItemCount(), payload);
                }
            }
        }
    }
}
