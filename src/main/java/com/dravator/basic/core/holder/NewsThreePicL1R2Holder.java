/*
 * Variant of the three-picture row that leaves the image views at their layout size. bindUar loads
 * the three UAR covers without the theme ratio sizing, and resetView replaces the parent reset
 * entirely.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;

public class NewsThreePicL1R2Holder extends NewsThreePicHolder {
    public NewsThreePicL1R2Holder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindUar(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        UarDataBean uarDataBean = entity.getUarDataBean();
        // No UAR data means no images are loaded for the row.
        if (uarDataBean == null) {
            return;
        }

        helper.loadImageDefault32(R.id.iv_news_pic1, uarDataBean.getmCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, uarDataBean.getmCoverImg2_s());
        helper.loadImageDefault32(R.id.iv_news_pic3, uarDataBean.getmCoverImg3_s());

    }


    @Override
    protected void resetView(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        // super.resetView is not called, so neither the base reset nor NewsThreePicHolder's ratio
        // sizing runs. Only the rounding and these visibility rules apply.
        helper.setRoundRadius(3);
        helper.setViewVisibility(R.id.iv_play_news, View.GONE);
        helper.setViewVisibility(R.id.iv_news_close, getAdapter().listPattern == 107 && !entity.isFixed() ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(helper.getView(R.id.iv_news_close), position);
        helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
    }
}
