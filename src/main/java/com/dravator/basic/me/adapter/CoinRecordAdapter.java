/*
 * Shows virtual coin records grouped by month, but gives every header an empty layout and binds
 * nothing into it, so rows read as one flat list. An object value of 1 marks a tip, shown as a
 * negative count; anything else is a recharge with its money amount and a positive count.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

public class CoinRecordAdapter extends MonthGroupAdapter<CoinRecordBean> {

    public CoinRecordAdapter(Context context) {
        super(context);
        // Replaces the list the base constructor already created with a new empty one.
        groups = new ArrayList<>();
    }

    public CoinRecordAdapter(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> groups) {
        super(context);
        // The given list itself becomes the groups, so later additions through the adapter change
        // it.
        this.groups = groups;
    }

    @Override
    public int resolveHeaderLayout(int viewType, int groupPosition) {
        // Every header gets the empty layout, whatever showHeader is set to.
        return R.layout.item_empty;
    }

    @Override
    public void onBindHeaderViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {
        CoinRecordBean accountDetailItem = groups.get(groupPosition).getList().get(childPosition);
        holder.setText(R.id.tv_description, accountDetailItem.getObjValue() == 1 ? String.format("打赏-%s", accountDetailItem.getDes()) : String.format("虚拟币充值（¥%.2f）", accountDetailItem.getMoney()));
        holder.setText(R.id.tv_date, DateUtils.formatDateLabel(DateUtils.parseDate(accountDetailItem.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // A tip of 20 coins prints as -20 and a recharge of 20 as +20; String.valueOf covers both
        // branches, since one yields an int and the other a String.
        holder.setText(R.id.tv_coin_count, String.valueOf(accountDetailItem.getObjValue() == 1 ? -accountDetailItem.getCoinNumber() : String.format("+%d", accountDetailItem.getCoinNumber())));
        holder.setTextColor(R.id.tv_coin_count, accountDetailItem.getObjValue() == 1 ? mContext.getResources().getColor(R.color.color_tit_33_dd) : mContext.getResources().getColor(R.color.color_FE771C));
    }
}
