/*
 * Shows the recharge amount choices, one cell per preset. Each cell has a price, an amount, an
 * optional bonus line and a selected state. Binding reads only the bean, so the selected look
 * follows each bean's isSelect flag. selectedIndex is only stored and returned here.
 */
package com.dravator.basic.core.gift.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

import java.util.List;

public class RechargePresetAdapter extends GiftBaseRecyclerAdapter<RechargePresetBean, RechargePresetAdapter.RechargePresetViewHolder> {


    /**
     * Not read during binding; callers keep it in step with the beans' select flags.
     */
    private int selectedIndex;

    public RechargePresetAdapter(Context mContext, List<RechargePresetBean> items) {
        super(mContext, items);
        this.items = items;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.al_recharge_item;
    }

    @Override
    protected void bindItem(@NonNull RechargePresetViewHolder holder, RechargePresetBean rechargePresetBean, int position) {
        // A fixed ".00元" is appended after the number, so a money value printed as 30 shows as
        // "30.00元".
        holder.priceText.setText(String.valueOf(rechargePresetBean.getPresetMoney()) + ".00元");
        holder.integerText.setText(String.valueOf(rechargePresetBean.getPresetNumber()));
        // The bonus line needs both flags equal to 1; for example, a give number of 5 shows
        // "送5金币". INVISIBLE rather than GONE keeps the cell height the same.
        if (rechargePresetBean.getIsGive() == 1 && rechargePresetBean.getIsShow() == 1) {
            holder.giveText.setVisibility(View.VISIBLE);
            holder.giveText.setText("送" + rechargePresetBean.getPresetGiveNumber() + "金币");
        } else {
            holder.giveText.setVisibility(View.INVISIBLE);
        }
        // Both branches set the background and the tag, so a recycled cell never keeps the
        // previous preset's selected look.
        if (rechargePresetBean.isSelect()) {
            holder.recordBackground.setBackgroundResource(R.drawable.shape_gift_recharge_price_select);
            holder.selectTag.setVisibility(View.VISIBLE);
        } else {
            holder.recordBackground.setBackgroundResource(R.drawable.shape_gift_recharge_price);
            holder.selectTag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected RechargePresetViewHolder createViewHolder(View view) {
        return new RechargePresetViewHolder(view);
    }

    /**
     * Looks up the five views once per inflated cell, so binding only sets their content.
     */
    static class RechargePresetViewHolder extends RecyclerView.ViewHolder {
        private TextView priceText;
        private TextView integerText;
        private LinearLayout recordBackground;
        private TextView giveText;
        private ImageView selectTag;

        public RechargePresetViewHolder(@NonNull View itemView) {
            super(itemView);
            priceText = itemView.findViewById(R.id.tv_recharge_price);
            integerText = itemView.findViewById(R.id.tv_recharge_integer);
            recordBackground = itemView.findViewById(R.id.ll_record_bg);
            giveText = itemView.findViewById(R.id.tv_give_integer);
            selectTag = itemView.findViewById(R.id.iv_select_tag);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
