/*
 * Binds a style card item as a header plus a horizontal RecyclerView of short-video entries. The
 * binding steps match the horizontal video card, but the adapter uses item type 2 and the label
 * text comes from a string resource. Each binding attaches a new horizontal layout manager and a
 * new NewsMultiItemAdapter, adds the margin divider only once, and fills the adapter from the
 * card's content list. Tapping a row opens the short-video detail with the whole content list and
 * the tapped position. The RecyclerView field lets setScrollHor scroll the list sideways.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendVerticalVideoHolder extends NewsCardViewHolder{

    public NewsRecommendVerticalVideoHolder(NewsItemAdapter newsItemAdapter) {
        super(newsItemAdapter);
    }

    /**
     * Assigned in bindData; until then, setScrollHor has nothing to scroll.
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

        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // Replacing the layout manager on every binding resets the row layout for the new card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContextUtils.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is created here but attached only after the header is set up. A new one
        // replaces the previous adapter on each binding.
        NewsMultiItemAdapter newsMultiItemAdapter = new NewsMultiItemAdapter(holder.getContext());
        holder.setHtmlOrText(R.id.tv_title, itemBean.getStyleCardBean().getTitle());

        String iconUrl = styleCardBean.getLogo();
        // An empty or null logo URL shows the text label instead of the logo image; exactly one of
        // the two views stays visible.
        if(!TextUtils.isEmpty(iconUrl)){
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            holder.loadImageDefault32(R.id.iv_subscribe_logo, iconUrl);
        }else{
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
            int textColor = AppThemeInstance.getInstance().getThemeColorRes();
            TextView mTextView = (TextView) holder.getView(R.id.tv_label);
            mTextView.setText(holder.getContext().getString(R.string.small_video));
            // The label background uses the theme color for two of the color arguments, with a 4
            // dp corner radius converted to pixels.
            mTextView.setBackground(ColorUtils2.createRoundBackground(0, textColor, textColor, SizeUtils.dp2px(4.0F)));
        }
        holder.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card captured by this listener is the one passed on as the parcelable; a
                // null card makes the tap do nothing.
                if(styleCardBean != null){
                    ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                }
            }
        });

        recyclerView.setAdapter(newsMultiItemAdapter);

        /**
         * 此处item的真实数据都存在stylecard类型item的contentList中
         */
        List<NewsItemBean> listNReview = styleCardBean.getContentList();

        // Decorations persist across bindings, so the count check keeps the divider from being
        // added again each time the holder is reused.
        if(recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new MarginCardDivider(holder.context));
        }

        newsMultiItemAdapter.setItemType(2);
        newsMultiItemAdapter.updateItems(true, listNReview);
        newsMultiItemAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2(){
            @Override
            public void itemClick(int position, Object data, View view) {
                // The content list is cast to ArrayList, so the card must hold an ArrayList or the
                // tap throws ClassCastException. position indexes into that same list, and the
                // fixed numbers and the card id are passed to the router unchanged.
                NewsRouter.openShortVideoDetail((ArrayList<NewsItemBean>)styleCardBean.getContentList(), position, styleCardBean.getChannelId(),
                        styleCardBean.getFromChannelName(), false, 10, 1, 4, styleCardBean.getId());
            }
        });
    }
}
