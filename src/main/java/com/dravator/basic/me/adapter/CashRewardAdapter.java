/*
 * Binds one received-reward row per child of the month-grouped list inherited from
 * MonthGroupAdapter, reading each bean from groups by group and child position. Each row shows the
 * sender and reward type, a display time, a signed amount in a fixed color, and hides the status
 * label. Tapping the row routes to the consumption detail screen with the bean attached as a
 * parcelable.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.user.CashRewardBean;
import com.dravator.basic.me.R;

/**
 * 收到的赏
 */

public class CashRewardAdapter extends MonthGroupAdapter<CashRewardBean> {
    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {
        CashRewardBean bean = groups.get(groupPosition).getList().get(childPosition);
        holder.get(R.id.ll_root).setOnClickListener(v -> openDetail(bean,v));
        holder.setText(R.id.tv_description, String.format("收到 %s 的 %s",bean.getUserName(),bean.getCashTypeStr()));
        holder.setText(R.id.tv_date, DateUtils.toDisplayTime(DateUtils.parseTime(bean.getCreateTime(),"yyyy-MM-dd HH:mm")));
        // The amount is always shown as a gain with two decimals, e.g. money 3 becomes "+3.00".
        holder.setText(R.id.tv_coin_count, String.format("+%.2f",bean.getMoney()));
        holder.setTextColor(R.id.tv_coin_count, context.getResources().getColor(R.color.color_FE771C));
        // Rewards carry no status, so the tv_back label that other month-group rows use is hidden.
        holder.setVisible(R.id.tv_back, View.GONE);
    }

    private void openDetail(CashRewardBean bean, View v) {
        // ARouter opens the detail page by path; the receiving screen must read the bean under the
        // key "detailBean".
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", bean)
                .navigation(context);
    }

    public CashRewardAdapter(Context context) {
        super(context);
    }
}
