/*
 * Binds a style card: a header with either a logo or a theme-coloured label, and a horizontal list
 * of topics. Tapping the card opens a "more" screen, and tapping a topic opens it and records the
 * click. The list bound most recently is kept so that setScrollHor can move it sideways.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.widget.divider.MarginCardDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.TopicAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

public class TopicNoPicHolder extends NewsCardViewHolder {

    /**
     * Holds the list from the most recent bindData, so setScrollHor acts on that view only. It
     * stays null until a card with content has been bound.
     */
    private RecyclerView recyclerView;
    private TopicAdapter styleRecyclerAdapter;

    public TopicNoPicHolder(NewsItemAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void setScrollHor(int scrollHor) {
        //设置横向偏移量
        if (recyclerView != null) {
            // Scrolls by a relative amount in pixels, not to an absolute position.
            recyclerView.scrollBy(scrollHor, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // Without a card or content list, only the base card binding is applied, and the rest of
        // the view is left unchanged.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }

        String logo = styleCardBean.getLogo();
        // With no logo, the text label is shown on a theme-coloured background with 4dp rounded
        // corners. Otherwise the logo image is loaded in its place.
        if (TextUtils.isEmpty(logo)) {
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.GONE);
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            TextView label = (TextView) holder.getView(R.id.tv_label);
            label.setBackground(ColorUtils2.createRoundDrawable(0, color, color, SizeUtils.dp2px(4.0F)));
        } else {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.VISIBLE);
            holder.loadImageDefault32(R.id.iv_topic_more_logo, logo);
        }

        holder.setHtmlOrText(R.id.tv_topic_more_title, styleCardBean.getTitle());
        recyclerView = (RecyclerView) holder.getView(R.id.rv_topic);
        // A new horizontal manager and a new adapter are set on each bind, so the list always
        // reflects the current card.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContextUtils.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        styleRecyclerAdapter = new TopicAdapter(styleCardBean.getContentList());
        recyclerView.setAdapter(styleRecyclerAdapter);
        // The margin divider is added only when none exists, which keeps spacing from growing when
        // the view is rebound.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MarginCardDivider(holder.context));
        }
        // Opens the route "/main/styleCardMoreActivity" through ARouter, passing the whole card as
        // a parcelable under "styleCardBean".
        holder.setOnClickListener(R.id.topic_style_card_root, v -> {
            if (styleCardBean != null) {
                ARouter.getInstance()
                        .build("/main/styleCardMoreActivity")
                        .withParcelable("styleCardBean", styleCardBean)
                        .navigation();

            }
        });
        // A topic tap opens the item with the holder's context, then records the click with its
        // id, title and channel.
        styleRecyclerAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(NewsItemBean bean) {
                NewsRouter.openNewsItem(holder.getContext(), bean);
                AnalyticsManager.getInstance().trackNewsListClick(bean.getId(), bean.getTitle(),
                        bean.getChannelId(), bean.getChannelName());
            }
        });
    }
}
