/*
 * Binds a style card item as a header plus a horizontal RecyclerView of video entries taken from
 * the card's content list. The header shows the card title and either its logo or, when the logo
 * URL is empty, a text label on a rounded background in the theme color. Tapping the header opens
 * a "more" page with the card. Each binding sets a new horizontal layout manager and a new
 * NewsMultiItemAdapter in item type 1, while the MarginCardDivider is added only once. The
 * RecyclerView is kept in a field so setScrollHor can scroll it sideways from outside.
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
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

public class NewsRecommendHorizontalVideoHolder extends NewsCardViewHolder{

    public NewsRecommendHorizontalVideoHolder(NewsItemAdapter newsItemAdapter) {
        super(newsItemAdapter);
    }

    /**
     * Assigned in bindData; until the first binding, setScrollHor does nothing.
     */
    RecyclerView recyclerView;
    @Override
    public void setScrollHor(int dx) {
        if(recyclerView != null){
            recyclerView.scrollBy(dx,0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        super.bindData(holder, itemBean, position);
        final StyleCardBean styleCardBean = itemBean.getStyleCardBean();
        holder.setHtmlOrText(R.id.tv_title, itemBean.getStyleCardBean().getTitle());
        String iconUrl = styleCardBean.getLogo();
        // A null or empty logo URL selects the text-label path. In either case one of the two
        // views is hidden so only the other shows.
        if(!TextUtils.isEmpty(iconUrl)){
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            holder.loadImageDefault32(R.id.iv_subscribe_logo, iconUrl);
        }else{
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
            int textColor = AppThemeInstance.getInstance().getThemeColorRes();
            TextView mTextView = (TextView) holder.getView(R.id.tv_label);
            mTextView.setText("视频");
            // The theme color is passed for two of the color arguments, and the corner radius is 4
            // dp converted to pixels.
            mTextView.setBackground(ColorUtils2.createRoundBackground(0, textColor, textColor, SizeUtils.dp2px(4.0F)));

        }

        holder.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card was captured when the listener was set, so this check decides whether
                // there is a card to pass as the parcelable.
                if(styleCardBean != null){
                    ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                }
            }
        });

        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A fresh layout manager and adapter replace the previous ones on every binding, so no
        // rows or scroll offset carry over from an earlier card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContextUtils.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        NewsMultiItemAdapter newsMultiItemAdapter = new NewsMultiItemAdapter(holder.getContext());
        recyclerView.setAdapter(newsMultiItemAdapter);

        /**
         * 此处item的真实数据都存在stylecard类型item的contentList中
         */
        List<NewsItemBean> listNReview = styleCardBean.getContentList();

        // Item decorations stay on the RecyclerView across bindings, so the count check stops a
        // second divider from adding margins twice.
        if(recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new MarginCardDivider(holder.context));
        }

        newsMultiItemAdapter.setItemType(1);
        newsMultiItemAdapter.updateItems(true, listNReview);
        newsMultiItemAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2(){
            @Override
            public void itemClick(int position, Object data, View view) {
                // data is the clicked entry as handed over by the adapter, so it matches the
                // tapped row without indexing the list again.
                NewsItemBean item = (NewsItemBean) data;
                NewsRouter.openNewsItem(holder.getContext(), item);
                AnalyticsManager.getInstance().trackNewsListClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
            }
        });

    }
}
