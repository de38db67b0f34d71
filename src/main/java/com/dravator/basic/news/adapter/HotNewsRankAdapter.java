/*
 * Binds ranked hot-news rows: each row shows its title and a rank number worked out from its
 * position, and the first three ranks use a different color.
 */
package com.dravator.basic.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

public class HotNewsRankAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {

    public HotNewsRankAdapter() {
        super(R.layout.item_jia_xiu_gui_yang_hot_news);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvRank = helper.getView(R.id.tv_rank);
        // rank is the 1-based position without header rows
        int bindingAdapterPosition = helper.getBindingPosition() + 1 - getHeaderLayoutCount();
        tvRank.setText(String.valueOf(bindingAdapterPosition));
        // With one header row, the item at binding position 1 gets rank 1 + 1 - 1 = 1. Ranks 1 to
        // 3 use color_yellow_ff5d00 and every later rank uses color_yellow_ffa828.
        if (bindingAdapterPosition == 1 || bindingAdapterPosition == 2 || bindingAdapterPosition == 3) {
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ff5d00));
        } else {
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ffa828));
        }
    }
}
