/*
 * Groups gifted rewards by the month of their start time and binds each one as a child row showing
 * its title, a start-to-end time range and a positive price. addItems walks the incoming beans and
 * files each into the month group with the same date string, or into a new group appended at the
 * end, then refreshes once. Tapping a row opens the present list screen with the bean as a
 * parcelable.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.user.CoinRewardBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已赠送的赏列表
 */

public class PresentListAdapter extends MonthGroupAdapter<CoinRewardBean> {
    public PresentListAdapter(Context context, ArrayList<GoldListMonthBean<CoinRewardBean>> list) {
        super(context);
        // Uses the caller's list object as groups, so later changes made on either side are seen
        // by both.
        groups = list;
    }

    public PresentListAdapter(Context context) {
        super(context);
        // Starts empty so addItems can append groups.
        groups = new ArrayList<>();
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {
        CoinRewardBean bean = groups.get(groupPosition).getList().get(childPosition);
        holder.get(R.id.ll_root).setOnClickListener(v -> openDetail(bean,v));
        holder.setText(R.id.tv_description, bean.getTitle());

        // Both ends use the same parse pattern and display formatter, joined with " - ".
        holder.setText(R.id.tv_date, String.format("%s - %s",DateUtils.toDisplayTime(DateUtils.parseTime(bean.getStartTime(),"yyyy-MM-dd HH:mm")),
                DateUtils.toDisplayTime(DateUtils.parseTime(bean.getEndTime(),"yyyy-MM-dd HH:mm"))));
        // The price is formatted as an integer, e.g. 50 becomes "+50".
        holder.setText(R.id.tv_coin_count, String.format("+%d",bean.getPresentPrice()));
        holder.setTextColor(R.id.tv_coin_count, context.getResources().getColor(R.color.color_FE771C));
    }
    @Override
    public void addItems(List<CoinRewardBean> data) {
        // With headers on, an empty list first gets a group with no date, placed ahead of any
        // month groups.
        if (showHeader&&groups.size() == 0){
            groups.add(new GoldListMonthBean<CoinRewardBean>());
        }
        for (CoinRewardBean bean : data) {
            String month = formatMonth(bean.getStartTime());
            boolean hasGroup = false;
            // Scans groups from last to first, since new months are added at the end; hasGroup
            // records whether any group had this month.
            for (int i = groups.size() - 1; i >= 0 ; i--) {
                GoldListMonthBean<CoinRewardBean> monthBean = groups.get(i);
                if (TextUtils.equals(monthBean.getDate(), month)){
                    monthBean.getList().add(bean);
                    hasGroup = true;
                }
            }
            // Example: groups for months A and B exist and a bean from month C arrives, so a new
            // group C is appended after B.
            if (!hasGroup){
                GoldListMonthBean<CoinRewardBean> monthBean = new GoldListMonthBean<>();
                monthBean.setDate(month);
                monthBean.getList().add(bean);
                groups.add(monthBean);
            }
        }
        // Refreshes once after the whole batch rather than once per bean.
        notifyDataChanged();
    }
    private void openDetail(CoinRewardBean bean, View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/me/activity/account/PresentListActivity")
                .withParcelable("detailBean", bean)
                .navigation(context);
    }
}
