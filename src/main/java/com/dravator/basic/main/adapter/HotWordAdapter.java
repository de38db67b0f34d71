/*
 * Lists hot words as text or HTML in tv_title. The heat icon comes from the holder's layout
 * position: the first three get ic_heat_1 to ic_heat_3, the rest get a dot.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;

public class HotWordAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {

    public HotWordAdapter() {
        super(R.layout.list_item_hot_word);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, String item) {
        ImageView iconImageView =helper.getView(R.id.iv_heat);
        helper.setHtmlOrText(R.id.tv_title,item);
        // Layout position counts any header views ahead of the data, so with one header the first
        // word would get index 1 and ic_heat_2.
        int position=helper.getLayoutPosition();
        if (position==0){
            iconImageView.setImageResource(R.drawable.ic_heat_1);
        }else if (position==1){
            iconImageView.setImageResource(R.drawable.ic_heat_2);
        }else if (position==2){
            iconImageView.setImageResource(R.drawable.ic_heat_3);
        }else {
            iconImageView.setImageResource(R.drawable.dot_4_d8);
        }
    }
}
