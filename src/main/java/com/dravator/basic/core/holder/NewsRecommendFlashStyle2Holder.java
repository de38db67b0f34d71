/*
 * Binds a style card item of content type 20 whose entries are listed in a RecyclerView of flash
 * rows. bindData first wires the picture and "more" views to open the flash page with the card. It
 * then fills the list through a FlashListAdapter, reusing the one already on the RecyclerView when
 * there is one. Tapping a row opens that entry and logs the click to analytics.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.FlashListAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendFlashStyle2Holder extends NewsCardViewHolder {
    public NewsRecommendFlashStyle2Holder(NewsItemAdapter newsItemAdapter) {
        super(newsItemAdapter);
    }

    /**
     * Both entry views call this, so the card always travels as the "styleCardBean" parcelable
     * extra.
     */
    private void skipToNewsFlashDetail(StyleCardBean styleCardBean){
        ARouter.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", styleCardBean).navigation();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        super.bindData(holder, itemBean, position);

        if (itemBean != null && itemBean.getContentType() == 20) {

            final StyleCardBean styleCardBean = itemBean.getStyleCardBean();
            holder.getView(R.id.iv_news_pic).setOnClickListener(v -> {
                skipToNewsFlashDetail(styleCardBean);
            });
            holder.getView(R.id.tv_more).setOnClickListener(v -> {
                skipToNewsFlashDetail(styleCardBean);
            });

            // The click handlers are set before this return, so a card with no contents still
            // opens the flash page. The list is emptied of any rows it showed before.
            List<NewsItemBean> list = styleCardBean.getContentList();
            if (list == null || list.isEmpty()){
                RecyclerView emptyRecyclerView = (RecyclerView) holder.getView(R.id.rv_flash);
                if (emptyRecyclerView.getAdapter() instanceof FlashListAdapter) {
                    ((FlashListAdapter) emptyRecyclerView.getAdapter()).updateItems(true, new ArrayList<NewsItemBean>());
                }
                return;
            }
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_flash);
            BaseClickAdapter flashListAdapter;
            // An adapter left from an earlier binding is reused and cast to FlashListAdapter; a
            // new one is created and attached only when none is set yet.
            if (recyclerView.getAdapter() != null){
                flashListAdapter = (FlashListAdapter) recyclerView.getAdapter();
            }else {
                flashListAdapter = new FlashListAdapter(holder.getContext());
                recyclerView.setAdapter(flashListAdapter);
            }
            flashListAdapter.updateItems(true, list);
            // The listener is set again on every binding so it closes over the current list.
            // position1 indexes that list, which is the same list just given to the adapter.
            flashListAdapter.setItemClickListener((position1, data, view) -> {
                NewsItemBean item = list.get(position1);
                NewsRouter.openNewsItem(holder.getContext(), item);
                AnalyticsManager.getInstance().trackNewsListClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
            });

        }


    }
}
