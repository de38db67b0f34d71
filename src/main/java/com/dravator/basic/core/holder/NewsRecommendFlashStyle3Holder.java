/*
 * Binds a style card item of content type 20 as a card with a fixed icon in iv_hot, two views that
 * open a detail page with the card, and a vertical RecyclerView showing at most three of the
 * card's entries. The list is hidden when the card has no contents. The layout manager and the
 * adapter are each created only once per RecyclerView and kept across bindings, while the rows are
 * replaced on every binding. Item clicks read the entry back from the adapter, so they act on the
 * row that is shown.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.GuiYangHotAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.ImageLoadUtils;

import java.util.List;

public class NewsRecommendFlashStyle3Holder extends NewsCardViewHolder {
    public NewsRecommendFlashStyle3Holder(NewsItemAdapter newsItemAdapter) {
        super(newsItemAdapter);
    }

    /**
     * Tapping either the "more" label or the item root opens this page, with the card passed as
     * the "styleCardBean" extra.
     */
    private void skipMore(StyleCardBean styleCardBean){
        ARouter.getInstance().build("/news/JiaXiuGuiYangHotDetailActivity").withParcelable("styleCardBean", styleCardBean).navigation();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {

        if (itemBean != null && itemBean.getContentType() == 20) {

            final StyleCardBean styleCardBean = itemBean.getStyleCardBean();
            ImageView ivHot = holder.getView(R.id.iv_hot);
            ImageLoadUtils.loadNavIcon(ivHot, "icon_jia_xiu_gui_yang_hot.png");
            holder.getView(R.id.tv_more).setOnClickListener(v -> {
                skipMore(styleCardBean);
            });
            holder.getView(R.id.rl_item_root).setOnClickListener(v -> {
                skipMore(styleCardBean);
            });

            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
            List<NewsItemBean> list = styleCardBean.getContentList();
            // Hiding the list does not clear it, so the adapter keeps its old rows until a later
            // binding with a non-empty list replaces them.
            if (list == null || list.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                }
                // The adapter is created once, and its rows are reloaded on every binding.
                if (recyclerView.getAdapter() == null) {
                    BaseQuickAdapter newsFlashAdapter = new GuiYangHotAdapter();
                    // The listener reads the item from the adapter rather than from a captured
                    // list, because it is set only once while the data changes on each binding.
                    newsFlashAdapter.setOnItemClickListener((adapter, view, position1) -> {
                        NewsItemBean item = (NewsItemBean) adapter.getItem(position1);
                        NewsRouter.openNewsItem(holder.getContext(), item);
                        AnalyticsManager.getInstance().trackNewsListClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
                    });
                    recyclerView.setAdapter(newsFlashAdapter);
                }
                BaseQuickAdapter newsFlashAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
                // show at most the first three items
                if (list.size() > 3){
                    // subList returns a view backed by the card's list; for example, five entries
                    // show the entries at indexes 0 to 2.
                    newsFlashAdapter.replaceData(list.subList(0, 3));
                }else {
                    newsFlashAdapter.replaceData(list);
                }
            }
        }


    }
}
