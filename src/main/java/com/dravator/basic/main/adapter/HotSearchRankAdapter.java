/*
 * Lists news titles as a ranking. Each row's heat icon is picked by the item's index in the data
 * list: ic_heat_1, ic_heat_2 and ic_heat_3 for the first three, and a small dot for every other
 * row.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;

public class HotSearchRankAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public HotSearchRankAdapter() {
        super(R.layout.list_item_lj_hot_search);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        ImageView iconImageView =helper.getView(R.id.iv_heat);
        helper.setText(R.id.tv_title,item.getTitle());
        // The index comes from looking the item up in the data list, not from the holder. An item
        // equal to an earlier one gets that earlier index and its icon.
        int position=getItemPosition(item);
        if (position==0){
            iconImageView.setImageResource(R.drawable.ic_heat_1);
        }else if (position==1){
            iconImageView.setImageResource(R.drawable.ic_heat_2);
        }else if (position==2){
            iconImageView.setImageResource(R.drawable.ic_heat_3);
        }else {
            // Index 3 and above, and -1 when the item is not found, take the plain dot.
            iconImageView.setImageResource(R.drawable.dot_4_d8);
        }
    }
}
